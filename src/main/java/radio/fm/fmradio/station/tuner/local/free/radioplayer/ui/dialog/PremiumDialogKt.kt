/*
 * Holds the privacy-policy and terms-of-use links opened from the premium dialog, compiled into
 * the JVM class PremiumDialogKt.
 */
@file:JvmName("PremiumDialogKt")

package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.dialog

const val URL_PRIVACY_POLICY =
    "https://policies.example/privacy-policy"
const val URL_TERMS_OF_USE =
    "https://policies.example/terms-of-use"
