package radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.observable

import radio.fm.fmradio.station.tuner.local.free.radioplayer.services.playservice.PlayerAction
import java.io.Serializable
import java.util.Observable

class ObservablePlayerAction : Observable(), Serializable {

    /**
     * The last command sent to the player; every set reaches the observers, even a repeat.
     */
    private var playerAction: PlayerAction = PlayerAction.ACTION_PAUSE

    fun getPlayerAction(): PlayerAction {
        return playerAction
    }

    fun setPlayerAction(value: PlayerAction) {
        playerAction = value
        // notifyObservers does nothing unless setChanged was called first.
        setChanged()
        notifyObservers(value)
    }
}
