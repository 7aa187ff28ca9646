package radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.ext

import android.content.res.Resources

/**
 * Converts this many dp to pixels with the screen density, rounded to the nearest pixel.
 */
fun Int.getDp(): Int {
    return Math.round(this * Resources.getSystem().displayMetrics.density)
}
