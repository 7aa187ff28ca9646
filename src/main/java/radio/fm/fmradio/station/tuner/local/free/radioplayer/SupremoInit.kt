package radio.fm.fmradio.station.tuner.local.free.radioplayer

import android.app.Activity

/**
 * Prepares the ad units for the launch. Each Supremo call names its own unit key, so nothing has
 * to be set up ahead; onDone runs once, straight away.
 */
class SupremoInit(private val activity: Activity) {

    fun initUnits(onDone: () -> Unit) {
        onDone()
    }
}
