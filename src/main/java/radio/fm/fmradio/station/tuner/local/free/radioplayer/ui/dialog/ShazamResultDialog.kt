/*
 * Shows a recognition result in a transparent, full-screen dialog. The caller builds it once and
 * calls show(state), which fills the texts and the copy button from the result and then opens the
 * dialog. A tap outside the card or on the thanks button dismisses it.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.dialog

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import com.tordazo.shazam.core.MusicRecognition

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.DialogShazamResultBinding

/**
 * Shows one recognition result: the song's title and artist, which can be copied, or that no song
 * was found.
 */
class ShazamResultDialog(context: Context) : Dialog(context) {

    private val binding = DialogShazamResultBinding.inflate(LayoutInflater.from(context))

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.closeArea.setOnClickListener { dismiss() }
        binding.btnThanks.setOnClickListener { dismiss() }
    }

    /**
     * A null title counts as no match, whatever the artist, and the copy button is then hidden. A
     * missing artist becomes empty, so copying "Song" with no artist gives "Song - ". The click
     * listener is replaced on each call, so it copies the latest result.
     */
    fun show(state: MusicRecognition.RecognitionResult) {
        val title = state.title
        if (title == null) {
            binding.txtTitle.setText(R.string.shazam_no_match)
            binding.txtArtist.setText(R.string.shazam_no_match_hint)
            binding.btnCopy.visibility = View.GONE
        } else {
            val artist = state.artist.orEmpty()
            binding.txtTitle.text = title
            binding.txtArtist.text = artist
            binding.btnCopy.visibility = View.VISIBLE
            binding.btnCopy.setOnClickListener { copy("$title - $artist") }
        }
        show()
    }

    /**
     * The clip's label and its text are both the copied string; a short toast confirms the copy.
     */
    private fun copy(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
        Toast.makeText(context, R.string.shazam_copied, Toast.LENGTH_SHORT).show()
    }
}
