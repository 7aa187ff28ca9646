package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window

import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.DialogShazamRecognitionBinding

/**
 * Shown while a song is being recognised. onClose runs only when the user closes it (a tap
 * outside the card or back), not when the result closes it.
 */
class ShazamRecognitionDialog(context: Context, private val onClose: () -> Unit) : Dialog(context) {

    private val binding = DialogShazamRecognitionBinding.inflate(LayoutInflater.from(context))

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.closeArea.setOnClickListener { cancel() }
        setOnCancelListener { onClose() }
    }
}
