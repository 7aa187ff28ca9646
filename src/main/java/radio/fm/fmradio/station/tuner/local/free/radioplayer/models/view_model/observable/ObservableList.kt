package radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.observable

import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import java.io.Serializable
import java.util.Observable

class ObservableList : Observable(), Serializable {

    /**
     * The list the player steps through with next and previous. Starts empty; observers hear only
     * later assignments.
     */
    var listRadio: ArrayList<RadioStation> = arrayListOf()
        set(value) {
            field = value
            setChanged()
            notifyObservers(value)
        }
}
