package radio.fm.fmradio.station.tuner.local.free.radioplayer.utils

import android.app.Activity
import com.tordazo.supremo.supremo.base.Supremo
import radio.fm.fmradio.station.tuner.local.free.radioplayer.App

/**
 * Interstitials at the app's break points. Premium users see none and go straight on; others go
 * through the ad first. Either way `then` runs exactly once.
 */
object AdsSupport {
    private const val KEY_INTER = "Radio2_inter"
    private const val KEY_INTER_SPLASH = "Radio2_inter_splash"
    private const val KEY_INTER_BACK = "Radio2_inter_back"
    private const val KEY_INTER_PLAYER = "Radio2_inter_player"

    fun showInter(activity: Activity, then: () -> Unit) = show(activity, KEY_INTER, then)

    fun showSplashInter(activity: Activity, then: () -> Unit) = show(activity, KEY_INTER_SPLASH, then)

    fun showInterBack(activity: Activity, then: () -> Unit) = show(activity, KEY_INTER_BACK, then)

    fun showInterPlayer(activity: Activity, then: () -> Unit) = show(activity, KEY_INTER_PLAYER, then)

    private fun show(activity: Activity, key: String, then: () -> Unit) {
        if (App.isPremiumUser()) {
            then()
        } else {
            Supremo.showInter(activity, key, then)
        }
    }
}
