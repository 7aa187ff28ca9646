package radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.permissions

import android.content.pm.PackageManager

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Asks for runtime permissions and reports one of three outcomes. It registers its result launcher
 * in the constructor, so it must be created before the activity is started (a field initializer).
 */
class PermissionBuilder(private val activity: ComponentActivity) {

    private var permissions: Array<String> = emptyArray()
    private var listener: PermissionResultListener? = null

    private val launcher = activity.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { onResult() }

    fun setPermissions(vararg permissions: String): PermissionBuilder {
        this.permissions = arrayOf(*permissions)
        return this
    }

    fun setPermissionListener(listener: PermissionResultListener): PermissionBuilder {
        this.listener = listener
        return this
    }

    /**
     * Already granted permissions report at once; otherwise the system dialog is shown.
     */
    fun request() {
        if (isAllGranted()) {
            listener?.onPermissionGranted()
        } else {
            launcher.launch(permissions)
        }
    }

    /**
     * A refused permission for which the system no longer wants a rationale was refused with
     * "don't ask again": the dialog will not be shown again.
     */
    private fun onResult() {
        when {
            isAllGranted() -> listener?.onPermissionGranted()
            permissions.any { !isGranted(it) && !activity.shouldShowRequestPermissionRationale(it) } ->
                listener?.onDoNotAskAgain()

            else -> listener?.onPermissionDenied()
        }
    }

    private fun isAllGranted() = permissions.all { isGranted(it) }

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    interface PermissionResultListener {
        fun onPermissionGranted()
        fun onPermissionDenied()
        fun onDoNotAskAgain()
    }
}
