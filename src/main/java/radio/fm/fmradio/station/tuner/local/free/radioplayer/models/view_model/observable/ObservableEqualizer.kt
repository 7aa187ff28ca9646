/*
 * Holds the current equalizer band levels and hands each newly set value to the registered
 * observers as the notify argument.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.observable

import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.EqualizerBandLevel
import java.io.Serializable
import java.util.Observable

class ObservableEqualizer : Observable(), Serializable {

    /**
     * Flat until a saved setting is posted; observers hear only later sets.
     */
    private var equalizer: EqualizerBandLevel = EqualizerBandLevel()

    fun getEqualizer(): EqualizerBandLevel {
        return equalizer
    }

    fun setEqualizer(value: EqualizerBandLevel) {
        equalizer = value
        setChanged()
        // Observers receive the stored object itself, not a copy.
        notifyObservers(value)
    }
}
