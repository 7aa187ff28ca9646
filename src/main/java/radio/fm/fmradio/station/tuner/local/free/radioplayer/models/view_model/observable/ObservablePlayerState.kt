/*
 * Holds the player's last reported state and passes every new state to the registered observers as
 * the notify argument.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.observable

import radio.fm.fmradio.station.tuner.local.free.radioplayer.services.playservice.state.PlayerEventState
import java.io.Serializable
import java.util.Observable

class ObservablePlayerState : Observable(), Serializable {

    /**
     * Starts paused: nothing plays until a station is chosen.
     */
    private var currentState: PlayerEventState = PlayerEventState.PAUSE

    fun getCurrentState(): PlayerEventState {
        return currentState
    }

    fun setCurrentState(value: PlayerEventState) {
        currentState = value
        setChanged()
        // Observers run on the caller's thread before setCurrentState returns.
        notifyObservers(value)
    }
}
