/*
 * Gson model for one country entry, mapping the JSON keys name, stationcount and code onto its
 * properties.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.networking.api.models

import com.google.gson.annotations.SerializedName

data class CountryApi(
    @SerializedName("name")
    val name: String,
    @SerializedName("stationcount")
    val stationCount: Int,
    @SerializedName("code")
    val code: String
)
