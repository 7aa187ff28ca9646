package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.dialog

import android.app.Activity

import androidx.appcompat.app.AlertDialog

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils

/**
 * Explains the player's controls. The info button shows it at any time; checkAndShow shows it
 * only the first time the player is opened.
 */
class DialogPlayerOnboarding(activity: Activity) : AlertDialog(activity) {

    init {
        setTitle(R.string.player_onboarding_title)
        setMessage(activity.getString(R.string.player_onboarding_message))
        setButton(BUTTON_POSITIVE, activity.getString(R.string.player_ok)) { _, _ -> }
    }

    companion object {
        private const val KEY_SHOWN =
            "radio.fm.fmradio.station.tuner.local.free.radioplayerPLAYER_ONBOARDING_SHOWN"

        fun checkAndShow(activity: Activity) {
            if (PreferenceUtils.getInt(KEY_SHOWN, 0) == 0) {
                PreferenceUtils.setInt(KEY_SHOWN, 1)
                DialogPlayerOnboarding(activity).show()
            }
        }
    }
}
