package radio.fm.fmradio.station.tuner.local.free.radioplayer.models.data

import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils

/**
 * The recents and favourites lists, kept in PreferenceUtils. Stations are matched by
 * RadioStation.equals (radioId and radioUrl).
 */
object DataListValidation {
    /**
     * The recents list keeps at most this many stations.
     */
    const val MAX_RECENT = 50

    /**
     * Moves the station to the top of the recents. The empty "nothing selected" station and
     * recordings are not added.
     */
    fun addRecent(station: RadioStation) {
        if (station.radioUrl.isNullOrEmpty() || station.isLocalRecord) return
        val list = PreferenceUtils.getRecentList()
        list.remove(station)
        list.add(0, station)
        while (list.size > MAX_RECENT) list.removeAt(list.lastIndex)
        PreferenceUtils.setRecentList(list)
    }

    fun getRecentList(): ArrayList<RadioStation> = PreferenceUtils.getRecentList()

    fun getFavoriteList(): ArrayList<RadioStation> = PreferenceUtils.getFavoriteList()

    fun isFavorite(station: RadioStation): Boolean = PreferenceUtils.getFavoriteList().contains(station)

    /**
     * Marks the station as favourite and adds it at the end of the favourites, once.
     */
    fun addFavorite(station: RadioStation) {
        station.isFavorite = true
        val list = PreferenceUtils.getFavoriteList()
        if (list.contains(station)) return
        list.add(station)
        PreferenceUtils.setFavoriteList(list)
    }

    fun removeFavorite(station: RadioStation) {
        station.isFavorite = false
        val list = PreferenceUtils.getFavoriteList()
        if (list.remove(station)) PreferenceUtils.setFavoriteList(list)
    }
}
