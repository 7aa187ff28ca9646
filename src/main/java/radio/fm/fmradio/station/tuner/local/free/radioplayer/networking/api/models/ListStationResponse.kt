/*
 * Holds a mutable list of RadioStation entities and a page count that defaults to 1.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.networking.api.models

import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation

data class ListStationResponse(
    var radio: ArrayList<RadioStation>,
    var totalPages: Int = 1
)
