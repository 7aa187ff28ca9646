package radio.fm.fmradio.station.tuner.local.free.radioplayer.adapters.holder

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.ItemRadioV2Binding

/**
 * One station row. A tap reports the station; the selected station is marked.
 */
class ItemRadioViewHolder(val binding: ItemRadioV2Binding) : BaseViewHolder(binding.root) {

    override fun onBind(
        callbackAction: CallbackAction,
        itemRadioAdaptive: RadioStation,
        activity: Activity,
        selectedItem: RadioStation?
    ) {
        super.onBind(callbackAction, itemRadioAdaptive, activity, selectedItem)
        bindStationRow(
            binding.root, binding.radioName, binding.radioCategory, binding.imagePlaying,
            callbackAction, itemRadioAdaptive, selectedItem
        )
    }
}

/**
 * Shared by the normal and the car-mode station rows, whose layouts differ only in size.
 * Stations are equal when their radioId and radioUrl are, so the mark follows the station
 * whichever list object it came from.
 */
internal fun bindStationRow(
    root: View,
    radioName: TextView,
    radioCategory: TextView,
    imagePlaying: ImageView,
    callbackAction: CallbackAction,
    item: RadioStation,
    selectedItem: RadioStation?
) {
    radioName.text = item.radioName
    radioCategory.text = item.radioCategory
    val isSelected = item == selectedItem
    root.isSelected = isSelected
    imagePlaying.visibility = if (isSelected) View.VISIBLE else View.GONE
    root.setOnClickListener {
        callbackAction.clickItem(item)
    }
}
