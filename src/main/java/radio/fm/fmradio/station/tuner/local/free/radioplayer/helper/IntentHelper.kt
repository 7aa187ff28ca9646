package radio.fm.fmradio.station.tuner.local.free.radioplayer.helper

import android.app.Activity
import android.content.Intent
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.ScreenMain
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.activity.MainActivity
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.onboarding.OnBoardingActivity

object IntentHelper {
    /**
     * Int extra with the ScreenMain number MainActivity opens its tabs on.
     */
    const val EXTRA_START_SCREEN =
        "radio.fm.fmradio.station.tuner.local.free.radioplayermain_start_screen_data"

    /**
     * Widget action MainActivity does not list; its fallback branch shows the premium offer in
     * its after-splash mode.
     */
    const val ACTION_AFTER_SPLASH = "ACTION_AFTER_SPLASH"

    fun navigateOnBoarding(activity: Activity) {
        activity.startActivity(Intent(activity, OnBoardingActivity::class.java))
    }

    /**
     * With isClearTask the main screen starts a new task, so Back from it leaves the app.
     */
    fun startMainActivity(activity: Activity, screen: Int, isClearTask: Boolean = false) {
        val intent = Intent(activity, MainActivity::class.java)
            .putExtra(EXTRA_START_SCREEN, screen)
        if (isClearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        activity.startActivity(intent)
    }

    /**
     * Leaves onboarding for the main screen, which then offers premium.
     */
    fun navigateOnContinue(activity: Activity) {
        val intent = Intent(activity, MainActivity::class.java)
            .putExtra(EXTRA_START_SCREEN, ScreenMain.GENERAL.number)
            .putExtra(MainActivity.EXTRA_WIDGET_ACTION, ACTION_AFTER_SPLASH)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }
}
