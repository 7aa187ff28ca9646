/*
 * Fills in SavedStationsFragment's hooks with the favourites: the empty-state texts, and the
 * stored favourite list as the source of stations.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment

import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.data.DataListValidation
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.RadioSingle

/**
 * The FAVORITE page. While it is resumed, a favourite toggled in the player shows at once.
 */
class FavoriteFragment : SavedStationsFragment() {
    override val emptyTitle: Int = R.string.lists_empty_favorite_title
    override val emptyDesc: Int = R.string.lists_empty_favorite_desc

    override fun readStations(): ArrayList<RadioStation> = DataListValidation.getFavoriteList()

    /**
     * Registered on resume and removed on pause, so RadioSingle calls reload only while this page
     * is resumed.
     */
    override fun onResume() {
        super.onResume()
        RadioSingle.getInstance().setOnFavoritesUpdatedCallback { reload() }
    }

    override fun onPause() {
        super.onPause()
        RadioSingle.getInstance().destroyFavoritesUpdatedCallback()
    }
}
