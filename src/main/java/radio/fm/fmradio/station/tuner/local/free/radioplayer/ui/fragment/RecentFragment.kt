/*
 * Supplies the recents texts and list source to SavedStationsFragment and adds one more trigger
 * for reloading: any change of the selected station, since selecting a station updates the
 * recents.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.asLiveData
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.data.DataListValidation
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.RadioSingle

/**
 * The RECENT page. Selecting a station adds it to the recents, so the list is read again on each
 * selection.
 */
class RecentFragment : SavedStationsFragment() {
    override val emptyTitle: Int = R.string.lists_empty_recent_title
    override val emptyDesc: Int = R.string.lists_empty_recent_desc

    /**
     * Read afresh on each reload, so the page follows whatever the recents now hold.
     */
    override fun readStations(): ArrayList<RadioStation> = DataListValidation.getRecentList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must come first: the base class sets up binding and adapter, which reload() needs.
        super.onViewCreated(view, savedInstanceState)
        RadioSingle.getInstance().selectedRadioStationFlow.asLiveData().observe(viewLifecycleOwner) {
            reload()
        }
    }
}
