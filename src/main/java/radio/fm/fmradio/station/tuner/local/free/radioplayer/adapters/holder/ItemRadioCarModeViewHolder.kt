/*
 * Binds one station into the car-mode row by handing its views to bindStationRow, which sets the
 * texts, the selected mark and the tap callback.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.adapters.holder

import android.app.Activity
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.ItemRadioV2CarModeBinding

/**
 * The station row in car mode: larger text and touch area, same behaviour as ItemRadioViewHolder.
 */
class ItemRadioCarModeViewHolder(val binding: ItemRadioV2CarModeBinding) :
    BaseViewHolder(binding.root) {

    override fun onBind(
        callbackAction: CallbackAction,
        itemRadioAdaptive: RadioStation,
        activity: Activity,
        selectedItem: RadioStation?
    ) {
        super.onBind(callbackAction, itemRadioAdaptive, activity, selectedItem)
        // The base onBind is empty, so all of the row's state comes from this call. Each bind
        // replaces the click listener, so a recycled row reports its new station.
        bindStationRow(
            binding.root, binding.radioName, binding.radioCategory, binding.imagePlaying,
            callbackAction, itemRadioAdaptive, selectedItem
        )
    }
}
