package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import java.io.File
import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.DialogSaveToFileRecordBinding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils

/**
 * Names a recording. Made with (context, item) it names a new recording and adds it to the
 * records list; cancelling then discards the recording's file. Made with (context, item, position,
 * true) it renames the stored recording at that position; cancelling leaves it unchanged.
 */
class RecordSaveToFileDialog(
    context: Context,
    private val itemRadio: RadioStation,
    private val position: Int = -1,
    private val isRename: Boolean = false
) : Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {

    private val binding = DialogSaveToFileRecordBinding.inflate(LayoutInflater.from(context))

    init {
        PreferenceUtils.init(context)
        setContentView(binding.root)
        setCancelable(false)
        if (isRename) {
            binding.textHeaderDialogBefore.setText(R.string.rename_record_title)
            binding.btnStart.setText(R.string.rename_record)
        }
        binding.etSaveRecords.setText(itemRadio.radioName)
        binding.etSaveRecords.setSelection(binding.etSaveRecords.text?.length ?: 0)

        binding.btnCleanText.setOnClickListener {
            binding.etSaveRecords.text?.clear()
        }
        binding.btnCancel.setOnClickListener {
            if (!isRename) File(itemRadio.radioUrl).delete()
            dismiss()
        }
        binding.btnStart.setOnClickListener {
            val name = binding.etSaveRecords.text?.toString()?.trim().orEmpty()
            if (name.isEmpty()) {
                binding.etSaveRecords.error = context.getString(R.string.record_name_empty)
                return@setOnClickListener
            }
            if (isRename) {
                // The position comes from the list on screen, which a search may have narrowed,
                // so the stored entry is found by its file path first.
                val index = PreferenceUtils.getRecordsList()
                    .indexOfFirst { it.radioUrl == itemRadio.radioUrl }
                PreferenceUtils.renameRecordItemByIndex(if (index >= 0) index else position, name)
            } else {
                itemRadio.radioName = name
                PreferenceUtils.addRecordItem(itemRadio)
            }
            dismiss()
        }
    }
}
