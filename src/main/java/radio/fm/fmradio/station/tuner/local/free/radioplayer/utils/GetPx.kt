package radio.fm.fmradio.station.tuner.local.free.radioplayer.utils

import android.content.res.Resources

/**
 * Converts dp to whole pixels with the system display density, so it needs no Context.
 */
fun getPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
