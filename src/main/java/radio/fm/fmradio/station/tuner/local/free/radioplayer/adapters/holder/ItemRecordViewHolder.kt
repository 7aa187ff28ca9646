package radio.fm.fmradio.station.tuner.local.free.radioplayer.adapters.holder

import android.app.Activity
import android.text.format.Formatter
import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import java.io.File
import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.RecordAudioItemBinding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils

/**
 * One recording: its name, length and file size. A tap reports the recording; the menu button
 * offers play, share, rename and delete through RecordsCallback.
 */
class ItemRecordViewHolder(val binding: RecordAudioItemBinding) : BaseViewHolder(binding.root) {

    override fun onBind(
        callbackAction: CallbackAction,
        itemRadioAdaptive: RadioStation,
        activity: Activity,
        selectedItem: RadioStation?
    ) {
        super.onBind(callbackAction, itemRadioAdaptive, activity, selectedItem)
        binding.radioName.text = itemRadioAdaptive.radioName
        binding.textDuration.text = itemRadioAdaptive.audioDuration
        // radioUrl of a recording is the path of its file. A missing file reads as 0 bytes.
        binding.textSize.text =
            Formatter.formatShortFileSize(activity, File(itemRadioAdaptive.radioUrl).length())
        val isSelected = itemRadioAdaptive == selectedItem
        binding.root.isSelected = isSelected
        binding.radioName.setTextColor(
            ContextCompat.getColor(activity, if (isSelected) R.color.lists_selected else R.color.lists_text)
        )
        binding.root.setOnClickListener {
            callbackAction.clickItem(itemRadioAdaptive)
        }
        binding.btnInfo.setOnClickListener {
            val recordsCallback = callbackAction as? RecordsCallback ?: return@setOnClickListener
            showMenu(it, recordsCallback, itemRadioAdaptive)
        }
    }

    private fun showMenu(anchor: View, callback: RecordsCallback, item: RadioStation) {
        val popupMenu = PopupMenu(anchor.context, anchor)
        popupMenu.menu.add(Menu.NONE, R.id.lists_record_play, 0, R.string.lists_record_play)
        popupMenu.menu.add(Menu.NONE, R.id.lists_record_share, 1, R.string.lists_record_share)
        popupMenu.menu.add(Menu.NONE, R.id.lists_record_rename, 2, R.string.lists_record_rename)
        popupMenu.menu.add(Menu.NONE, R.id.lists_record_delete, 3, R.string.lists_record_delete)
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.lists_record_play -> callback.onPlay(item)
                R.id.lists_record_share -> callback.onShare(item)
                // Renaming goes by index in the stored records list, which a filtered or
                // reordered adapter list does not match, so the index is looked up by file path.
                R.id.lists_record_rename -> callback.onRename(
                    PreferenceUtils.getRecordsList().indexOfFirst { it.radioUrl == item.radioUrl },
                    item
                )
                R.id.lists_record_delete -> callback.onDelete(item)
            }
            true
        }
        popupMenu.show()
    }
}
