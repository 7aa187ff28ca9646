package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.dialog

/**
 * Compile-time constant, so every use is inlined into its caller.
 */
const val SUPPORT_EMAIL = "support@mail.example"
