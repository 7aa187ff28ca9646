package radio.fm.fmradio.station.tuner.local.free.radioplayer.services.playservice.state

/**
 * What the player is doing, as the player views show it. A stopped player reports PAUSE.
 */
enum class PlayerEventState {
    PLAY,
    PAUSE,
    BUFFERING,
    EXCEPTION
}
