/*
 * Maps station records from the API into ItemRadio objects for the rest of the app.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.api

import radio.fm.fmradio.station.tuner.local.free.radioplayer.api.models.StationModelApi
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.ItemRadio

object DataAdapter {
    fun convertApiStationToRadioItem(list: List<StationModelApi>): ArrayList<ItemRadio> {
        val listRadio = arrayListOf<ItemRadio>()
        // Any exception silently ends the loop, so the caller gets only the items converted before
        // it, possibly an empty list.
        try {
            for (item in list) {
                val radio = ItemRadio()
                radio.id = item.id.orEmpty()
                radio.radio_id = radio.id
                radio.radio_name = item.name
                radio.radio_image = item.favicon
                radio.radio_url = item.url
                // Tags are split on commas, so "pop,rock" gives pop and rock, while null tags give
                // one empty genre.
                radio.genreList.addAll(item.tags.orEmpty().split(","))
                listRadio.add(radio)
            }
        } catch (ex: Exception) {
        }
        return listRadio
    }
}
