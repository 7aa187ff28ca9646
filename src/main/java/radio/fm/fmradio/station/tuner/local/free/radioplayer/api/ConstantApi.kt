/*
 * Shared base URLs, the authorization header value and the error text for a null response.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.api

object ConstantApi {
    const val baseUrl = "https://stations-api.example"
    const val countryApiUrl = "http://ip-api.com"
    const val apiKey = "ApiKey secret-key"
    const val errorNullMessage = "response is null"
}
