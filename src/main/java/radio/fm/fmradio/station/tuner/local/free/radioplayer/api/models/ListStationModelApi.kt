/*
 * Wraps a station response: its stations and its total page count.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.api.models

import com.google.gson.annotations.SerializedName

data class ListStationModelApi (@SerializedName("stations") val radio: List<StationModelApi>, @SerializedName("totalPages") val _totalPages: Int? = 0) {
    /**
     * A missing or null totalPages reads as 0.
     */
    val totalPages: Int
        get() = _totalPages ?: 0
}
