package radio.fm.fmradio.station.tuner.local.free.radioplayer.models

/**
 * The main screen's tabs in tab order; number is the tab position passed in Intents.
 */
enum class ScreenMain(val number: Int) {
    GENERAL(0),
    LOCAL(1),
    COUNTRY(2),
    FAVORITE(3),
    RECENT(4);

    companion object {
        /**
         * An unknown number gives GENERAL.
         */
        fun get(number: Int): ScreenMain = entries.firstOrNull { it.number == number } ?: GENERAL
    }
}
