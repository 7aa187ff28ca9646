/*
 * Binds a list row that hosts a native ad. Both onBind and bind call showNative, which hands the
 * nativeHolder view and a fixed ad unit string to Supremo.showNative and then resizes the view
 * from the first callback's value. A non-null value gives the view full width, a height from
 * 280.getDp() and VISIBLE. A null value gives it zero height, cleared margins and GONE, so the row
 * takes no space.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.adapters.holder

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import com.tordazo.supremo.supremo.base.Supremo
import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.ItemNativeAdBinding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.ext.getDp

class NativeAdHolder(val binding: ItemNativeAdBinding) : BaseViewHolder(binding.root) {
    private val nativeHolder: NativeAdUnitView = binding.nativeHolder

    override fun onBind(
        callbackAction: CallbackAction,
        itemRadioAdaptive: RadioStation,
        activity: Activity,
        selectedItem: RadioStation?
    ) {
        // The superclass gets the station arguments first, then the ad is requested again, so
        // every bind of a recycled holder asks for it anew.
        super.onBind(callbackAction, itemRadioAdaptive, activity, selectedItem)
        showNative()
    }

    /**
     * Requests the ad without calling the superclass onBind, for code that has no station or
     * callback to pass.
     */
    fun bind() {
        showNative()
    }


    // Shows the ad at full width when loaded, otherwise collapses the holder
    private fun showNative() {
        Supremo.showNative(
            nativeHolder, "Radio2_native_1670925371124", {
                if (it != null) {
                    val widthParam = ViewGroup.LayoutParams.MATCH_PARENT
                    val heightParam = (280.getDp())
                    // The existing params are edited and then assigned back, because setting
                    // layoutParams is what makes the view lay out again with the new size.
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
                    // The as? cast above clears margins only when the params are
                    // MarginLayoutParams; any other params keep their margins and only width and
                    // height change.
                    nativeHolder.layoutParams = layoutParams

                    nativeHolder.visibility = View.GONE
                }
            }, {

            })
    }

}
