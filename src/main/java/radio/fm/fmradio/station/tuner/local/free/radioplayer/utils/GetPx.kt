package radio.fm.fmradio.station.tuner.local.free.radioplayer.utils

import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.ext.getDp

/**
 * Converts dp to whole pixels with the system display density, so it needs no Context.
 */
fun getPx(dp: Int): Int = dp.getDp()
