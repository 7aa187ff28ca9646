// Stand-in for the maker's ad library facade Supremo (not served; an ad service): it has no ads,
// so every call reports that none was shown and the app's flow goes on.
package com.tordazo.supremo.supremo.base

import android.app.Activity
import android.util.Log
import android.widget.FrameLayout
import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView

object Supremo {
    private const val TAG = "Supremo"

    /** No native ad: onResult gets null. */
    fun showNative(view: NativeAdUnitView, key: String, onResult: (Any?) -> Unit, onFail: () -> Unit) {
        Log.d(TAG, "native $key: no ad")
        onResult(null)
    }

    /** No banner: the container stays as it is. */
    fun showBanner(activity: Activity, container: FrameLayout, key: String) {
        Log.d(TAG, "banner $key: no ad")
    }

    /** No interstitial: onDone runs once, at once. */
    fun showInter(activity: Activity, key: String, onDone: () -> Unit) {
        Log.d(TAG, "interstitial $key: no ad")
        onDone()
    }
}
