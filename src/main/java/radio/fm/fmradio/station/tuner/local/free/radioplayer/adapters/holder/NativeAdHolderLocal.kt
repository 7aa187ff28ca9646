/*
 * Hosts a native ad in a list row of its own layout and requests it once, from init, rather than
 * on each bind. showNative hands the rootCard view and a fixed ad unit string to
 * Supremo.showNative. A non-null callback value sets full width, a height from 280.getDp() and
 * VISIBLE. A null value collapses the view to zero height, with cleared margins and GONE.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.adapters.holder

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.tordazo.supremo.supremo.base.Supremo
import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.LocalNativeBinding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.ext.getDp

class NativeAdHolderLocal(val activity: Activity, val binding: LocalNativeBinding) :
    BaseViewHolder(binding.root) {
    private val nativeHolder: NativeAdUnitView = binding.rootCard


    /**
     * The request runs only when the holder is built; this class does not override onBind, so a
     * recycled holder keeps whatever size the earlier callback set.
     */
    init {
        showNative()
    }

    // Shows the ad at full width when loaded, otherwise collapses the holder
    private fun showNative() {
        Supremo.showNative(
            nativeHolder, "Radio2_native_1670925371124", {
                if (it != null) {
                    val widthParam = ViewGroup.LayoutParams.MATCH_PARENT
                    val heightParam = (280.getDp())
                    val layoutParams = nativeHolder.layoutParams
                    layoutParams.width = widthParam
                    layoutParams.height = heightParam
                    nativeHolder.layoutParams = layoutParams

                    nativeHolder.visibility = View.VISIBLE
                } else {
                    val widthParam = ViewGroup.LayoutParams.MATCH_PARENT
                    val heightParam = (0.getDp())
                    val layoutParams = nativeHolder.layoutParams
                    layoutParams.width = widthParam
                    layoutParams.height = heightParam
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
                        0,
                        0,
                        0,
                        0
                    )
                    nativeHolder.layoutParams = layoutParams

                    nativeHolder.visibility = View.GONE
                }
            }, {

            })
    }

}
