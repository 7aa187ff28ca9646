/*
 * Holds the last station whose favourite state changed and announces each set, repeats included,
 * to the registered observers.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.observable

import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import java.io.Serializable
import java.util.Observable

class ObservableFavorite : Observable(), Serializable {

    /**
     * The station whose favourite flag last changed.
     */
    private var favoriteItem: RadioStation = RadioStation()

    fun getFavoriteItem(): RadioStation {
        return favoriteItem
    }

    fun setFavoriteItem(value: RadioStation) {
        favoriteItem = value
        // notifyObservers calls no one unless this is set, and clears it afterwards.
        setChanged()
        notifyObservers(value)
    }
}
