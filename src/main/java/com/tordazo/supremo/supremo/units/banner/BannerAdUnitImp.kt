/*
 * Shows banner ads inside a caller's FrameLayout. The three public show methods pass a banner type
 * to the private showBanner. showBanner attaches a new AdView, checks availability through the
 * global SupremoData flags and the unit's isEnable, then measures an ad size, waiting for layout
 * if it has to. loadBanner then sets the unit id, size and listener and asks for an ad built from
 * the type and direction. If loading fails, it tries once more with the unit's next-priority id.
 * destroyBanner releases the AdViews left in a container.
 */
package com.tordazo.supremo.supremo.units.banner

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.tordazo.supremo.supremo.base.BaseLoader
import com.tordazo.supremo.supremo.model.AdUnitModel
import com.tordazo.supremo.supremo.model.AdUnitType
import com.tordazo.supremo.supremo.model.SupremoData
import com.tordazo.supremo.supremo.units.inter.AdListBanner
import com.tordazo.supremo.supremo.utils.Logger
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError

class BannerAdUnitImp(private val supremoData: SupremoData) : BaseLoader(), BannerAdUnit {


    /**
     * Built on first use from the three banner types. Units added to supremoData.listAdUnit after
     * that are not seen, because getAdUnitList returns a new list.
     */
    private val bannerAdList by lazy {
        AdListBanner(supremoData.getAdUnitList(AdUnitType.BANNER, AdUnitType.BANNER_COLLAPSIBLE, AdUnitType.BANNER_ADAPTIVE))
    }

    override fun showBanner(activity: Activity, view: FrameLayout, key: String, onShow: (Boolean) -> Unit) {
        showBanner(activity, view, key, onShow, AdUnitType.BANNER)
    }

    override fun showAdaptiveBanner(activity: Activity, view: FrameLayout, key: String, onShow: (Boolean) -> Unit) {
        showBanner(activity, view, key, onShow, AdUnitType.BANNER_ADAPTIVE)
    }

    /**
     * The AdView is added to the container before the availability check, so a blocked or unknown
     * key still leaves an empty AdView there for destroyBanner to find. onShow is called only when
     * an ad loads, never with false from this path.
     */
    private fun showBanner(
        activity: Activity, view: FrameLayout,
        key: String,
        onShow: (Boolean) -> Unit,
        bannerType: AdUnitType,
        direction: Direction = Direction.BOTTOM,
    ) {
        Logger.log("Action: call show", AdUnitType.BANNER, key)
        val adView = com.google.android.gms.ads.AdView(activity.applicationContext)
        view.addView(adView)
        Logger.log("Available: result", isBannerAvailable(key).toString())
        if (isBannerAvailable(key)) {
            Logger.log("Available: Unit enable", AdUnitType.BANNER, key)
            bannerAdList.getByKey(key)?.apply {
                getAdSize(activity, view, bannerType) { adSize ->
                    loadBanner(adView, this, bannerType, direction, onShow, adSize)
                }
            }
        }
    }

    override fun showCollapsedBanner(activity: Activity, view: FrameLayout, key: String, direction: Direction, onShow: (Boolean) -> Unit) {
        showBanner(activity, view, key, onShow, AdUnitType.BANNER_COLLAPSIBLE, direction)
    }

    /**
     * Each AdView child is destroyed but stays attached. runCatching swallows any exception from a
     * child, which also stops the loop at that child.
     */
    override fun destroyBanner(frameLayout: FrameLayout) {
        kotlin.runCatching {
            repeat(frameLayout.childCount) {
                (frameLayout.getChildAt(it) as? com.google.android.gms.ads.AdView)?.destroy()
            }
        }
    }

    /**
     * The global block is checked before the key. An unknown key gives false, and a found key
     * gives the unit's isEnable value.
     */
    override fun isBannerAvailable(key: String): Boolean {
        if (SupremoData.adAvailableBlocked) {
            Logger.log("Available: blocked (prem, emergency, not active)", AdUnitType.BANNER, key)
            return false
        }
        return bannerAdList.getByKey(key)?.let { item ->
            if (!item.isEnable) {
                Logger.log("Available: blocked (prem, emergency, not active)", AdUnitType.BANNER, key)
            }
            item.isEnable
        } ?: let {
            Logger.log("Available: Key Not Found", AdUnitType.BANNER, key)
            false
        }
    }

    /**
     * If the container has not been laid out yet, the size is worked out in a one-shot layout
     * listener, so actionAdSize can run later and not at once.
     */
    private fun getAdSize(activity: Activity, container: FrameLayout, bannerType: AdUnitType, actionAdSize: (AdSize) -> Unit) {
        if (!ViewCompat.isLaidOut(container) || container.isLayoutRequested) {
            container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    val defaultDisplay = activity.windowManager.defaultDisplay
                    val outMetrics = DisplayMetrics()
                    defaultDisplay.getMetrics(outMetrics)
                    val density = outMetrics.density
                    // A width of zero falls back to the full screen width. For example, 1080 px at
                    // density 2.75 gives a width of 392 dp.
                    var adWidthPixels = container.width.toFloat()
                    if (adWidthPixels == 0f) {
                        adWidthPixels = outMetrics.widthPixels.toFloat()
                    }
                    val adWidth = (adWidthPixels / density).toInt()
                    // Only BANNER_ADAPTIVE uses inline sizes: a known container height of 825 px
                    // at density 2.75 gives 300 dp. BANNER and BANNER_COLLAPSIBLE get an anchored
                    // adaptive size.
                    val adSize = if (bannerType == AdUnitType.BANNER_ADAPTIVE) {
                        val adHeightPixels = container.height.toFloat()
                        if (adHeightPixels == 0f) {
                            AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(activity, adWidth)
                        } else {
                            val adHeight = (adHeightPixels / density).toInt()
                            AdSize.getInlineAdaptiveBannerAdSize(adWidth, adHeight)
                        }
                    } else {
                        AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
                    }
                    actionAdSize(adSize)
                }
            })
        } else {
            val defaultDisplay = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            defaultDisplay.getMetrics(outMetrics)
            val density = outMetrics.density
            var adWidthPixels = container.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            val adWidth = (adWidthPixels / density).toInt()
            val adSize = if (bannerType == AdUnitType.BANNER_ADAPTIVE) {
                val adHeightPixels = container.height.toFloat()
                if (adHeightPixels == 0f) {
                    AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(activity, adWidth)
                } else {
                    val adHeight = (adHeightPixels / density).toInt()
                    AdSize.getInlineAdaptiveBannerAdSize(adWidth, adHeight)
                }
            } else {
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
            }
            actionAdSize(adSize)
        }
    }


    /**
     * The same AdView, size and callback are reused for the fallback call, so onShow fires for
     * whichever id loads first.
     */
    internal fun loadBanner(
        adView: com.google.android.gms.ads.AdView,
        adItem: AdUnitModel,
        bannerType: AdUnitType,
        direction: Direction,
        onShow: (Boolean) -> Unit,
        adSize: AdSize,
        loadNext: Boolean = false,
    ) {
        // When the chosen id (id, or nextPriority on the fallback) is null, the method returns
        // before it changes the view or sends a request.
        val unitId = if (!loadNext) {
            adItem.id
        } else {
            adItem.nextPriority
        } ?: return
        Logger.log("Global Action: start load", AdUnitType.BANNER, adItem.key, unitId, "bannerType $bannerType")
        adView.adUnitId = unitId
        adView.adSize = adSize
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                onShow(true)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // Fall back to the next unit id by priority
                loadBanner(adView, adItem, bannerType, direction, onShow, adSize, true)
            }
        }
        adView.loadAd(getAdRequest().getRequestBanner(bannerType, direction))
    }
}
