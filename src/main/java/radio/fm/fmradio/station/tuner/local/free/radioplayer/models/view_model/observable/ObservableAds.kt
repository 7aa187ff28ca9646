/*
 * Holds whether an ad is showing and pushes every set value, repeats included, to the registered
 * observers.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.observable

import java.io.Serializable
import java.util.Observable

class ObservableAds : Observable(), Serializable {

    /**
     * Whether a full-screen ad is showing over the player.
     */
    private var adShowing: Boolean = false

    fun getAdShowing(): Boolean {
        return adShowing
    }

    fun setAdShowing(value: Boolean) {
        adShowing = value
        // notifyObservers calls no one unless this flag is set.
        setChanged()
        notifyObservers(value)
    }
}
