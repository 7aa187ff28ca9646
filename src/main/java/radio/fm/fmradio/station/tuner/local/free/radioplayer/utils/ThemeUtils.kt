package radio.fm.fmradio.station.tuner.local.free.radioplayer.utils

import android.app.Activity
import androidx.appcompat.app.AppCompatDelegate

/**
 * The app follows the system's dark setting. Called before super.onCreate so the first frame
 * already uses it.
 */
fun setNightMode(activity: Activity) {
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
}

/**
 * Puts the screen back on the system theme; nothing changes when it already follows it.
 */
fun setSystemTheme(activity: Activity) {
    if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }
}
