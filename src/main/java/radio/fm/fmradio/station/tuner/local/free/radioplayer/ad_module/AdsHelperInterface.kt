/*
 * Declares the ad operations that callers reach through Koin: interstitial, rewarded, app-open,
 * banner and native ads, plus an online check.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.ad_module

import android.app.Activity
import android.app.Application
import android.widget.FrameLayout
import androidx.lifecycle.LiveData

interface AdsHelperInterface {
    val adEventLiveData : LiveData<Boolean>
    suspend fun showInterstitial(activity: Activity, probability: Int = 0,adClose: () -> Unit )
    suspend fun showInterWhenLoaded(context: Activity,action: (isLoaded : Boolean) -> Unit )
    /**
     * This differs from showInterstitial because it takes a separate adFail callback in addition
     * to adClose.
     */
    suspend fun showInterstitialWithListener(activity: Activity,probability: Int = 0,adFail: () -> Unit ,adClose: () -> Unit )

    suspend fun showAd(frequency:Int =0):Boolean
    suspend fun requestReward(activity: Activity, action: (Boolean) -> Unit)
    fun isOnline():Boolean
    /**
     * Takes an AdsHelperInterface even though it is itself a member of one, and returns the
     * AppOpenAds it sets up, with actionBefore and actionAfter passed in as callbacks.
     */
    suspend fun initOpenAds(
        myApplication: Application,
        adsServiceInterface: AdsHelperInterface,
        actionBefore: () -> Unit,
        actionAfter: () -> Unit
    ): AppOpenAds

    suspend fun showBanner(activity: Activity, view : FrameLayout , show: Boolean? = null)
    suspend fun showNative(activity: Activity, view : FrameLayout, show : Boolean? = null, small: Boolean, isNativeFirst : Boolean = false)
}
