/*
 * Gson model for one page of stations, pairing the station list with an optional page count.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.networking.api.models

import com.google.gson.annotations.SerializedName

data class ListStationModelApi(
    @SerializedName("stations")
    val radio: List<RadioStationApi>,
    @SerializedName("totalPages")
    val _totalPages: Int? = 0,
) {
    /**
     * A missing or null totalPages value reads as 0 here.
     */
    val totalPages: Int
        get() = _totalPages ?: 0
}
