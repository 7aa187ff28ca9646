/*
 * Builds an anchored adaptive banner and loads it into a given container. showBanner sizes the ad
 * from the container's width, adds a new AdView to the container and then sets the unit id and
 * size before it requests an ad.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.ad_module

import android.app.Activity
import android.util.DisplayMetrics
import android.widget.FrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class BannerUtil {

    private fun getAdSize(activity: Activity, adContainerView: FrameLayout): AdSize {
        val windowManager = activity.windowManager
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density
        var adWidthPixels = adContainerView.width.toFloat()
        // A container that has not been laid out yet reports a width of 0, so the full screen
        // width is used instead.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // The adaptive size takes dp, so for example 1080 px at density 2.75 gives 392.7, which is
        // truncated to 392 dp.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    private fun loadBanner(adView: AdView, uid: String, adSize: AdSize) {
        adView.adUnitId = uid
        adView.setAdSize(adSize)
        val adRequest: AdRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    fun showBanner(activity: Activity, adContainer: FrameLayout) {
        val adSize: AdSize = getAdSize(activity, adContainer)
        val adView = AdView(activity)
        adContainer.addView(adView)
        loadBanner(adView, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adSize)
    }

}
