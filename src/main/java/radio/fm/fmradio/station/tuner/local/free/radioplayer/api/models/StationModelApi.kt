package radio.fm.fmradio.station.tuner.local.free.radioplayer.api.models

import com.google.gson.annotations.SerializedName

/**
 * One station as the stations API sends it; networking.api.models.RadioStationApi is this same
 * class. Every field has a default, so Gson builds it through the no-arg constructor and a missing
 * key keeps its default. A key sent as null stays null; DataAdapter reads id and tags as empty then.
 */
data class StationModelApi(
    @SerializedName("id") val id: String? = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("favicon") val favicon: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("tags") val tags: String? = "",
)
