/*
 * Holds a country's name and station count as read from JSON by Gson.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.api.models

import com.google.gson.annotations.SerializedName

data class CountryModelApi (
    @SerializedName("name") val name: String,
    @SerializedName("stationcount") val stationCount: Int,
)
