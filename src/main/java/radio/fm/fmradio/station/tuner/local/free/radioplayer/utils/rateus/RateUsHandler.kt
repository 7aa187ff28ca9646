package radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.rateus

import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils

/**
 * Counts how often the player was collapsed; every SHOW_EVERY-th collapse is a moment to ask for
 * a rating, until the user has rated.
 */
object RateUsHandler {
    private const val KEY_COLLAPSE_COUNT =
        "radio.fm.fmradio.station.tuner.local.free.radioplayerRATE_US_PLAYER_COLLAPSE_COUNT"
    private const val KEY_RATED = "radio.fm.fmradio.station.tuner.local.free.radioplayerRATE_US_RATED"
    private const val SHOW_EVERY = 5

    fun increasePlayerCollapseCount() {
        PreferenceUtils.setInt(KEY_COLLAPSE_COUNT, PreferenceUtils.getInt(KEY_COLLAPSE_COUNT, 0) + 1)
    }

    fun isTimeToShow(): Boolean {
        val count = PreferenceUtils.getInt(KEY_COLLAPSE_COUNT, 0)
        return PreferenceUtils.getInt(KEY_RATED, 0) == 0 && count > 0 && count % SHOW_EVERY == 0
    }

    fun setRated() {
        PreferenceUtils.setInt(KEY_RATED, 1)
    }
}
