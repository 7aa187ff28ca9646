package radio.fm.fmradio.station.tuner.local.free.radioplayer.utils

import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.GeneralViewType
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment.countries.CountryUI

/**
 * The station after current in list, wrapping from the last to the first. A current station not
 * in the list gives the first one; an empty list gives current.
 */
fun getNext(list: ArrayList<RadioStation>, current: RadioStation): RadioStation {
    if (list.isEmpty()) return current
    val index = list.indexOf(current)
    return list[(index + 1) % list.size]
}

/**
 * The station before current in list, wrapping from the first to the last. A current station not
 * in the list gives the last one; an empty list gives current.
 */
fun getPrevious(list: ArrayList<RadioStation>, current: RadioStation): RadioStation {
    if (list.isEmpty()) return current
    val index = list.indexOf(current)
    return if (index <= 0) list[list.size - 1] else list[index - 1]
}

/**
 * A new list of the same stations, each set to show as the given row type.
 */
fun ArrayList<RadioStation>.getAdapterList(type: GeneralViewType): ArrayList<RadioStation> {
    val result = ArrayList<RadioStation>(size)
    for (station in this) {
        station.viewType = type.type
        result.add(station)
    }
    return result
}

/**
 * The countries whose name contains pattern (ignoring case), those starting with it first, each
 * part in alphabetical order.
 */
fun ArrayList<CountryUI.Country>.sortCountryList(pattern: String): List<CountryUI.Country> {
    val query = pattern.trim().lowercase()
    return filter { it.countryName.lowercase().contains(query) }
        .sortedWith(compareBy({ !it.countryName.lowercase().startsWith(query) }, { it.countryName.lowercase() }))
}
