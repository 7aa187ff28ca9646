/*
 * Observable holder of the selected radio station, starting from a new RadioStation; each
 * assignment marks it changed and pushes the new station to every observer.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.observable

import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import java.io.Serializable
import java.util.Observable

class ObservableSelected : Observable(), Serializable {
    var selectedItem = RadioStation()
        set(value) {
            field = value
            setChanged()
            notifyObservers(value)
        }
}
