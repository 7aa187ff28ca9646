/*
 * Builds an AlertDialog entirely in its constructor, so callers only create and show it. It has a
 * title, a message, a positive button that opens this app's page in the system settings, and a
 * negative button that only closes the dialog.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.appcompat.app.AlertDialog

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R

/**
 * Shown after a permission was refused for good: the only way left is the app's settings page.
 */
class DialogPermissionDenied(activity: Activity) : AlertDialog(activity) {

    init {
        setTitle(R.string.permission_denied_title)
        setMessage(activity.getString(R.string.permission_denied_message))
        // The package URI names this app, so the settings screen opens on this app's own entry.
        setButton(BUTTON_POSITIVE, activity.getString(R.string.permission_denied_settings)) { _, _ ->
            activity.startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.packageName, null)
                )
            )
        }
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.permission_denied_cancel)) { _, _ -> }
    }
}
