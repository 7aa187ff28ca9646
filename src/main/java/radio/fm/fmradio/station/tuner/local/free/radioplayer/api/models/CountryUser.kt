/*
 * Holds the lookup status, country name and country code returned by the user-country request.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.api.models

import com.google.gson.annotations.SerializedName

data class CountryUser(
    @SerializedName("status") val status: String,
    @SerializedName("country") val country: String,
    @SerializedName("countryCode") val countryCode: String
) {
    /**
     * Gives all three fields in one readable string.
     */
    override fun toString(): String {
        return "CountryUser(status='$status', country='$country', countryCode='$countryCode')"
    }
}
