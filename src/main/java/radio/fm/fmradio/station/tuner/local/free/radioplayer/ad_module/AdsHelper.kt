/*
 * Wraps the Google Mobile Ads SDK for the app. On construction it initializes DroidNet and
 * MobileAds, then starts loading an interstitial, a rewarded interstitial and a native ad so later
 * requests can use them. A loaded interstitial is kept in a field, while the rewarded and native
 * results sit in CompletableDeferred holders that the show methods await; after an ad is used, a
 * new load is started. The decision to show goes through showAd, which combines a connectivity
 * check with a one-in-frequency random draw. The companion flag interIsShowing is set while an
 * interstitial shown here is on screen and cleared when it is dismissed or fails to show.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.ad_module

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View
import android.view.View.VISIBLE
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.droidnet.DroidNet
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import java.util.Random
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every ad load uses the context given at construction, and the init block issues three ad
 * requests as soon as an instance is built.
 */
class AdsHelper(private val context: Context) : AdsHelperInterface {

    companion object {
        /**
         * Lives in the companion, so it is shared by all instances and readable without one.
         */
        var interIsShowing: Boolean = false
    }

    private val cm: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Null until a load succeeds, after a failed load, and after the shown ad is dismissed or
     * fails to show.
     */
    private var interstitialAd: InterstitialAd? = null

    private val bannerUtil = BannerUtil()
    /**
     * The Main dispatcher lets initAdEvents assign LiveData.value, which must happen on the main
     * thread.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * Receives one connectivity value at start-up; nothing else in this class writes to it.
     */
    private val _adEventLiveData = MutableLiveData<Boolean>()

    override val adEventLiveData: LiveData<Boolean>
        get() = _adEventLiveData
    private val mDroidNet: DroidNet

    /**
     * Replaced on every loadReward call and awaited by requestReward.
     */
    private var rewardedAd: CompletableDeferred<RewardedInterstitialAd?>? = CompletableDeferred()
    /**
     * Replaced on every preloadNativeAd call and completed with the ad, or with null on failure.
     */
    private var preloadUnifiedNativeAd: CompletableDeferred<NativeAd?> = CompletableDeferred()

    /**
     * The SDKs are initialized before any load is issued; the three loads then run at the same
     * time and report through their callbacks.
     */
    init {
        DroidNet.init(context)
        mDroidNet = DroidNet.getInstance()
        MobileAds.initialize(context) {}
        initAdEvents()
        loadInter()
        loadReward()
        preloadNativeAd()
    }

    private fun initAdEvents() {
        scope.launch {
            // Runs in a launched coroutine, so the value is set after the constructor returns.
            _adEventLiveData.value = isOnline()
        }
    }

    /**
     * Only a successful load stores the ad. Nothing here retries after a failure, so the next load
     * comes only after a shown ad is dismissed or fails to show.
     */
    private fun loadInter() {
        InterstitialAd.load(
            context,
            "YOUR_INTERSTITIAL_AD_UNIT_ID",
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    interstitialAd = null
                }
            })
    }

    private fun loadReward() {
        // A new deferred per load; a failed load completes it with null.
        val deferred = CompletableDeferred<RewardedInterstitialAd?>()
        rewardedAd = deferred
        RewardedInterstitialAd.load(
            context,
            "YOUR_REWARDED_AD_UNIT_ID",
            AdRequest.Builder().build(),
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    deferred.complete(ad)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    deferred.complete(null)
                }
            })
    }

    /**
     * Builds a new AppOpenAds on every call and passes the callbacks through unchanged; no
     * reference to it is kept here.
     */
    override suspend fun initOpenAds(
        myApplication: Application,
        adsServiceInterface: AdsHelperInterface,
        actionBefore: () -> Unit,
        actionAfter: () -> Unit,
    ): AppOpenAds {
        return AppOpenAds(
            myApplication,
            adsServiceInterface,
            actionBefore,
            actionAfter,
        )
    }

    /**
     * Any exception from the network lookup is reported as offline.
     */
    override fun isOnline(): Boolean {
        return try {
            val networkInfo = cm.activeNetworkInfo
            networkInfo != null && networkInfo.isConnectedOrConnecting
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Binds the ad's assets to views found by id in the inflated layout. The headline and body are
     * cast to TextView and the icon to ImageView, so a layout missing those views, or using other
     * types, throws at the casts. setNativeAd runs last, after every asset view is registered.
     */
    private fun populateUnifiedNativeAdView(
        nativeAd: NativeAd,
        adView: NativeAdView,
    ) {
        val callToActionButton = adView.findViewById<View>(R.id.nativeButton)
        val callToActionTextView = adView.findViewById<TextView>(R.id.callToActionText)
        val headlineView = adView.findViewById<View>(R.id.nativeHeadline)
        val descriptionView = adView.findViewById<View>(R.id.nativeBody)
        val imageView = adView.findViewById<View>(R.id.nativeIcon)
        val mediaView: MediaView? = adView.findViewById<MediaView>(R.id.nativeMedia)
        // The call-to-action text is set only if the layout has this view.
        callToActionTextView?.text = nativeAd.callToAction
        adView.callToActionView = callToActionButton
        adView.headlineView = headlineView
        adView.bodyView = descriptionView
        adView.imageView = imageView
        // The media view is optional; when present it is cropped to fill.
        if (mediaView != null) {
            adView.mediaView = mediaView
            adView.mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        }
        (adView.headlineView as TextView).text = nativeAd.headline
        // A null body hides the view but keeps its space, whereas a missing image removes the
        // icon's space with GONE.
        if (nativeAd.body == null) {
            adView.bodyView.visibility = View.INVISIBLE
        } else {
            adView.bodyView.visibility = VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        // Only the first image is used.
        if (nativeAd.images.isNotEmpty()) {
            (adView.imageView as ImageView).setImageDrawable(nativeAd.images[0].drawable)
            (adView.imageView as ImageView).clipToOutline = true
            adView.imageView.visibility = VISIBLE
        } else {
            adView.imageView.visibility = View.GONE
        }
        adView.setNativeAd(nativeAd)
    }

    /**
     * A fresh deferred is put in the field before the request, so earlier awaits keep the old one
     * and later awaits get this one. Both callbacks complete whichever deferred the field holds at
     * the moment they fire.
     */
    private fun preloadNativeAd(native: Boolean = false): CompletableDeferred<NativeAd?> {
        preloadUnifiedNativeAd = CompletableDeferred()
        val adLoader = AdLoader.Builder(context, "YOUR_NATIVE_AD_UNIT_ID")
            .forNativeAd {
                preloadUnifiedNativeAd.complete(it)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    preloadUnifiedNativeAd.complete(null)
                }
            }).build()

        adLoader.loadAd(AdRequest.Builder().build())

        return preloadUnifiedNativeAd
    }

    /**
     * With native true, a new load replaces the pending deferred first, so this call waits for
     * that fresh ad rather than the preloaded one. done runs only after an ad arrived and was
     * bound. In both branches another preload is started, so the next call has a request pending.
     */
    private suspend fun createNativeAd(
        adView: NativeAdView,
        native: Boolean = false,
        done: () -> Unit,
    ) {
        if (native) preloadNativeAd(native)
        val nativeAd = preloadUnifiedNativeAd.await()
        if (nativeAd != null) {
            populateUnifiedNativeAdView(nativeAd, adView)
            done()
            preloadNativeAd(native)
        } else {
            preloadNativeAd(native)
        }
    }

    /**
     * Zero means show whenever online. Otherwise nextInt picks from 0 to frequency−1 and only 0
     * passes; frequency 3 gives a one-in-three chance. Connectivity is checked only after the draw
     * passes, and a negative frequency makes nextInt throw.
     */
    override suspend fun showAd(frequency: Int): Boolean {
        return if (frequency == 0) {
            isOnline()
        } else {
            (Random().nextInt(frequency) == 0 && isOnline())
        }
    }

    /**
     * Loads a new interstitial instead of using the preloaded one and races it against a
     * six-second timer. If the timer fires first, it calls action(true) and clears show, so an ad
     * that loads later is not shown. action gets true on timeout or failure, and false after a
     * normal dismissal or when offline.
     */
    override suspend fun showInterWhenLoaded(activity: Activity, action: ((Boolean) -> Unit)?) {
        val shouldShow = showAd(0)
        var show = true
        if (shouldShow) {
            // The added Job replaces the caller's job in this context, so the timer ends only by
            // finishing or through jobWait.cancel.
            val jobWait = CoroutineScope(currentCoroutineContext() + Job()).launch {
                delay(6000)
                action?.invoke(true)
                show = false
            }
            InterstitialAd.load(
                activity,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        if (show) {
                            interstitialAd.show(activity)
                            interstitialAd.fullScreenContentCallback =
                                object : FullScreenContentCallback() {
                                    override fun onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent()
                                        interIsShowing = false
                                        action?.invoke(false)
                                    }

                                    // Once the ad is on screen the timer is cancelled, so the
                                    // timeout action cannot fire as well.
                                    override fun onAdShowedFullScreenContent() {
                                        interIsShowing = true
                                        jobWait.cancel()
                                        super.onAdShowedFullScreenContent()
                                    }

                                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                        super.onAdFailedToShowFullScreenContent(adError)
                                        interIsShowing = false
                                        jobWait.cancel()
                                        action?.invoke(true)
                                    }
                                }
                        }
                    }

                    // A load failure reports true, the same signal as a timeout.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        jobWait.cancel()
                        action?.invoke(true)
                    }
                })
        } else {
            if (show) {
                action?.invoke(false)
            }
        }
    }

    /**
     * Returns true only when the gate passes, a preloaded ad exists and show does not throw. The
     * ad is shown here, before the callers attach their fullScreenContentCallback.
     */
    private suspend fun requestNewInterstitial(activity: Activity, frequency: Int): Boolean {
        if (!showAd(frequency)) return false
        try {
            if (interstitialAd == null) return false
            interstitialAd?.show(activity)
            return true
        } catch (e: Throwable) {
            return false
        }
    }

    /**
     * action gets true only if the user earned the reward before the ad closed. rewardRez is set
     * by the reward listener and read by the dismissal and failure callbacks.
     */
    override suspend fun requestReward(activity: Activity, action: (Boolean) -> Unit) {
        var rewardRez = false
        if (rewardedAd == null) {
            action(false)
            return
        }
        if (!showAd()) {
            action(false)
            return
        }
        // Suspends until the deferred is completed with an ad, or with null if it failed to load.
        val rewardedAd = rewardedAd?.await()
        // An ad is shown once, so the next request waits for a new one.
        loadReward()
        if (rewardedAd == null) {
            action(false)
            return
        }
        rewardedAd.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    action(rewardRez)
                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    action(rewardRez)
                }
            }
        // The trailing lambda is the earned-reward listener.
        rewardedAd.show(
            activity
        ) {
            rewardRez = true
        }
    }

    /**
     * An explicit show overrides the random gate, and null falls back to showAd. Errors from
     * BannerUtil are swallowed and the container stays visible. When hidden, the container is
     * emptied and set INVISIBLE, so it still takes layout space.
     */
    override suspend fun showBanner(
        activity: Activity,
        view: FrameLayout,
        show: Boolean?,
    ) {
        val shouldShow = show ?: showAd()
        if (shouldShow) {
            try {
                view.visibility = VISIBLE
                bannerUtil.showBanner(activity, view)
            } catch (_: Throwable) {

            }
        } else {
            view.removeAllViews()
            view.visibility = View.INVISIBLE
        }
    }

    /**
     * Unlike showInterstitial, a show failure calls adFail rather than adClose. adFail also runs
     * when the gate or a missing ad stops the show. After dismissal or failure the used ad is
     * released and loadInter refills the field.
     */
    override suspend fun showInterstitialWithListener(
        activity: Activity,
        probability: Int,
        adFail: () -> Unit,
        adClose: () -> Unit,
    ) {
        val allowedShow = requestNewInterstitial(activity, probability)
        if (allowedShow) {
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    // The listener is detached before the field is cleared, while the field still
                    // points at this ad.
                    interstitialAd?.fullScreenContentCallback = null
                    interstitialAd = null
                    interIsShowing = false
                    loadInter()
                    adClose()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    interIsShowing = false
                    interstitialAd?.fullScreenContentCallback = null
                    interstitialAd = null
                    loadInter()
                    adFail()
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    interIsShowing = true
                }
            }
        } else {
            adFail()
        }
    }

    /**
     * adClose is the only continuation: it runs after dismissal, after a show failure, and at once
     * when no ad is shown.
     */
    override suspend fun showInterstitial(
        activity: Activity,
        probability: Int,
        adClose: () -> Unit,
    ) {
        val allowedShow = requestNewInterstitial(activity, probability)
        if (allowedShow) {
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    interIsShowing = false
                    interstitialAd?.fullScreenContentCallback = null
                    interstitialAd = null
                    loadInter()
                    adClose()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Ends as a dismissal does: the ad is dropped, the next loads, the caller goes on.
                    onAdDismissedFullScreenContent()
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    interIsShowing = true
                }
            }
        } else {
            adClose()
        }
    }

    /**
     * small picks the layout, whose root must be a CardView holding a NativeAdView with id
     * unifiedNativeAdView, or the casts throw. This call suspends until the native deferred
     * completes. The inflated view is attached only in done, after an ad is bound, and it replaces
     * the container's children. If no ad loads, the container keeps what it had.
     */
    override suspend fun showNative(
        activity: Activity,
        view: FrameLayout,
        show: Boolean?,
        small: Boolean,
        native: Boolean,
    ) {
        val shouldShow = show ?: showAd()
        if (shouldShow) {
            val layoutRes = if (small) R.layout.navive_ad_small else R.layout.navive_ad_big
            val adLayout = LayoutInflater.from(activity).inflate(layoutRes, view, false)
            val container: CardView = adLayout as CardView
            val adView = container.findViewById(R.id.unifiedNativeAdView) as NativeAdView
            createNativeAd(adView, native) {
                view.removeAllViews()
                view.addView(container)
                view.visibility = VISIBLE
            }
        } else {
            // Uses GONE here, whereas showBanner uses INVISIBLE, so a hidden native slot takes no
            // space.
            view.visibility = View.GONE
        }
    }
}
