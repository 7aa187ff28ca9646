package radio.fm.fmradio.station.tuner.local.free.radioplayer.models

/**
 * The saved equalizer setting: the chosen preset and one level (millibels) per band. A new one
 * means "no preset, flat".
 */
class EqualizerBandLevel {
    var presetPosition: Int = -1
    var bandLevels: ArrayList<Int> = arrayListOf()
}
