package radio.fm.fmradio.station.tuner.local.free.radioplayer.utils

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView

/**
 * Gradient text for the premium dialog's headers.
 */
object TextUtils {
    val colorsGradientPremium1 = intArrayOf(Color.parseColor("#FFFF8F00"), Color.parseColor("#FFD81B60"))
    val colorsGradientPremium2 = intArrayOf(Color.parseColor("#FF8E24AA"), Color.parseColor("#FF1E88E5"))
    val colorsGradientPremium3 = intArrayOf(Color.parseColor("#FF00897B"), Color.parseColor("#FF1565C0"))

    /**
     * Paints the text with a gradient running from its left top corner to its right bottom corner,
     * over the width of the text and the height of one line.
     */
    fun setGradientLeftTopTextView(textView: TextView, colors: IntArray) {
        val width = textView.paint.measureText(textView.text.toString())
        val shader = LinearGradient(0f, 0f, width, textView.textSize, colors, null, Shader.TileMode.CLAMP)
        textView.paint.shader = shader
        textView.invalidate()
    }
}
