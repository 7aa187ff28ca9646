package radio.fm.fmradio.station.tuner.local.free.radioplayer.services.playservice

/**
 * Commands for RadioPlayService. code is the Intent action the notification's buttons send.
 */
enum class PlayerAction(val code: String) {
    ACTION_PREVIOUS("radio.fm.fmradio.station.tuner.local.free.radioplayer.ACTION_PREVIOUS"),
    ACTION_NEXT("radio.fm.fmradio.station.tuner.local.free.radioplayer.ACTION_NEXT"),
    ACTION_PLAY_PAUSE("radio.fm.fmradio.station.tuner.local.free.radioplayer.ACTION_PLAY_PAUSE"),
    ACTION_PAUSE("radio.fm.fmradio.station.tuner.local.free.radioplayer.ACTION_PAUSE"),
    ACTION_STOP("radio.fm.fmradio.station.tuner.local.free.radioplayer.ACTION_STOP"),
    ACTION_NEW_PLAY("radio.fm.fmradio.station.tuner.local.free.radioplayer.ACTION_NEW_PLAY");

    companion object {
        /**
         * The action whose code is this Intent action, or null.
         */
        fun getByCode(code: String?): PlayerAction? = entries.firstOrNull { it.code == code }
    }
}
