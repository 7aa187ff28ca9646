package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.dialog

import android.app.Activity
import android.app.Dialog
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.DialogBeforeRecordBinding

/**
 * Asks before a recording starts. RecordManager only builds it, so it shows itself as soon as it
 * is made. Start dismisses it and then calls the listener; cancel and the dimmed area around the
 * card only dismiss it.
 */
class RecordPreviewDialog(context: Activity, private val listener: Listener) :
    Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {

    interface Listener {
        fun startRecord()
    }

    private val binding = DialogBeforeRecordBinding.inflate(context.layoutInflater)

    init {
        setContentView(binding.root)
        binding.btnStartDialogBefore.setOnClickListener {
            dismiss()
            listener.startRecord()
        }
        binding.btnCancelDialogBefore.setOnClickListener { dismiss() }
        binding.closeArea.setOnClickListener { dismiss() }
        show()
    }
}
