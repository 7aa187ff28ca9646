package radio.fm.fmradio.station.tuner.local.free.radioplayer.adapters

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import radio.fm.fmradio.station.tuner.local.free.radioplayer.adapters.holder.BaseViewHolder
import radio.fm.fmradio.station.tuner.local.free.radioplayer.adapters.holder.CallbackAction
import radio.fm.fmradio.station.tuner.local.free.radioplayer.adapters.holder.ViewHolderFactory

/**
 * Lists stations, recordings and ad rows. Each item's viewType (a GeneralViewType code) picks its
 * row through ViewHolderFactory.
 */
class AdapterStation(
    private val activity: Activity,
    private var list: ArrayList<RadioStation>,
    private val callbackAction: CallbackAction
) : RecyclerView.Adapter<BaseViewHolder>() {

    private var selectedItem: RadioStation? = null

    override fun getItemViewType(position: Int): Int {
        return list[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return ViewHolderFactory(parent).getViewHolder(activity, parent, viewType)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(callbackAction, list[position], activity, selectedItem)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Shows the given list instead of the current one.
     */
    fun filterList(filteredList: ArrayList<RadioStation>) {
        list = filteredList
        notifyDataSetChanged()
    }

    /**
     * Only stores the station; the caller refreshes the rows.
     */
    fun setSelectedItem(item: RadioStation) {
        selectedItem = item
    }
}
