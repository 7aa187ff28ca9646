package radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.observable

import java.io.Serializable
import java.util.Observable

class ObservableStateBefore : Observable(), Serializable {

    /**
     * Whether the player was playing before something (an ad, a call) interrupted it.
     */
    var stateBeforeIs: Boolean = false
        set(value) {
            field = value
            setChanged()
            notifyObservers(value)
        }
}
