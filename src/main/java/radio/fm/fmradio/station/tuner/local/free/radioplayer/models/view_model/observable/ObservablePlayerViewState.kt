/*
 * Observable holder of the sliding panel state, starting expanded; each assignment, even of an
 * unchanged value, notifies observers with the new state.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.observable

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import java.io.Serializable
import java.util.Observable

class ObservablePlayerViewState : Observable(), Serializable {

    var currentState: PanelState = PanelState.EXPANDED
        set(value) {
            field = value
            setChanged()
            notifyObservers(value)
        }
}
