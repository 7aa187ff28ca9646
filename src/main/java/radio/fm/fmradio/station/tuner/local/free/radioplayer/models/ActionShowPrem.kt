package radio.fm.fmradio.station.tuner.local.free.radioplayer.models

/**
 * Why the premium offer is being shown: a user's tap, or the automatic offer after the splash.
 */
enum class ActionShowPrem {
    HANDLE_CALL,
    AFTER_SPLASH
}
