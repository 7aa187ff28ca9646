package radio.fm.fmradio.station.tuner.local.free.radioplayer.adapters.holder

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation

/**
 * Base of every row AdapterStation shows. The base bind does nothing, so rows without data (the
 * ad rows) need not override it.
 */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    open fun onBind(
        callbackAction: CallbackAction,
        itemRadioAdaptive: RadioStation,
        activity: Activity,
        selectedItem: RadioStation?
    ) {
    }

    /**
     * The recordings list's actions. A record row offers them from its menu; the tap on the row
     * stays clickItem.
     */
    interface RecordsCallback : CallbackAction {
        fun onPlay(itemRadio: RadioStation)

        fun onShare(itemRadio: RadioStation)

        fun onRename(position: Int, itemRadio: RadioStation)

        fun onDelete(itemRadio: RadioStation)
    }
}
