/*
 * Shows each string of data as a chip that toggles on tap and keeps selected in step, telling the
 * listener which way each tap went. The caller shares selected with the adapter: taps add or
 * remove texts in it, and each bind reads it to restore a recycled chip's state. Matching is by
 * text, so equal strings in data share one selected state.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import radio.fm.fmradio.station.tuner.local.free.radioplayer.R

/**
 * Complaint chips: a tap selects a chip (clickItem), a second tap clears it (unClickItem).
 * selected holds the texts of the chosen chips.
 */
class FeedbackAdapter(
    private val listener: ListenerAdapter,
    private val data: ArrayList<String>,
    private val selected: ArrayList<String>,
) : RecyclerView.Adapter<FeedbackAdapter.ChipViewHolder>() {

    interface ListenerAdapter {
        fun clickItem(position: Int, textFeedback: String)
        fun unClickItem(position: Int, textFeedback: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_feedback_chip, parent, false)
        return ChipViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        val text = data[position]
        holder.textChip.text = text
        // The state is read from selected rather than kept in the holder, so a recycled chip shows
        // the state of its new text.
        holder.textChip.isSelected = selected.contains(text)
        holder.textChip.setOnClickListener {
            // The position is read at click time because the one seen at bind can be stale after
            // the list changes. NO_POSITION means the holder is leaving the list, so the tap is
            // ignored.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            val item = data[index]
            if (selected.contains(item)) {
                selected.remove(item)
                listener.unClickItem(index, item)
            } else {
                selected.add(item)
                listener.clickItem(index, item)
            }
            // The state is re-read from selected so the chip matches the list after the toggle.
            // For example, tapping an unselected "Slow" adds it, calls clickItem and marks the
            // chip.
            holder.textChip.isSelected = selected.contains(item)
        }
    }

    class ChipViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // The item layout is the chip itself.
        val textChip: TextView = view as TextView
    }
}
