package radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.observable

import java.io.Serializable
import java.util.Observable

class ObservableAdsBefore : Observable(), Serializable {

    /**
     * Whether an ad was showing before the current one closed.
     */
    private var adWasShowing: Boolean = false

    fun getAdWasShowing(): Boolean {
        return adWasShowing
    }

    fun setAdWasShowing(value: Boolean) {
        adWasShowing = value
        // notifyObservers does nothing unless setChanged was called first.
        setChanged()
        notifyObservers(value)
    }
}
