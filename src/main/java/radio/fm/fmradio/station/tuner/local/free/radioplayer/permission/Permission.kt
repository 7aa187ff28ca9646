/*
 * Checks two runtime permissions against the given context. It requests the notification
 * permission when it is missing and reports whether exact alarms may be scheduled.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.permission

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class Permission(private val context: Context) {

    companion object {
        const val REQUEST_CODE_NOTIFICATION = 1001
    }

    /**
     * Notifications need a runtime grant from API 33 (TIRAMISU); earlier they are always allowed.
     */
    fun checkAndRequestNotification(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // The request is only started here: the answer arrives later in the activity's
            // onRequestPermissionsResult with REQUEST_CODE_NOTIFICATION.
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                REQUEST_CODE_NOTIFICATION
            )
        }
    }

    /**
     * canScheduleExactAlarms exists only from API 31, so callers must check the version before
     * calling.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    fun isAlarmPermission(): Boolean {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        return alarmManager.canScheduleExactAlarms()
    }
}
