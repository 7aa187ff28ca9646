/*
 * Wraps Retrofit calls in success and error lambdas. Each public method builds a call on one of
 * two ApiRequest proxies, and the private enqueue extension passes the reply either to onSuccess
 * with a non-null body or to onError with a message. Station replies go through toResponse, which
 * gives every row the request type named by the calling method.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.networking.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.lanlevio.language.translator.free.speak.translate.database.api.RequestType
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import okhttp3.OkHttpClient
import radio.fm.fmradio.station.tuner.local.free.radioplayer.api.ApiRequest
import radio.fm.fmradio.station.tuner.local.free.radioplayer.api.ConstantApi
import radio.fm.fmradio.station.tuner.local.free.radioplayer.api.models.ListStationModelApi
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.GeneralViewType
import radio.fm.fmradio.station.tuner.local.free.radioplayer.networking.api.models.CountryApi
import radio.fm.fmradio.station.tuner.local.free.radioplayer.networking.api.models.ListStationResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The stations API and the country lookup, over ApiRequest. The servers come from the system
 * properties radio.api.baseUrl and radio.api.countryUrl, read when this is built; without them the
 * ConstantApi addresses are used. Every callback runs on the main thread.
 */
class RequestMaker(context: Context) {
    /**
     * Both proxies share the companion's single OkHttpClient and main-thread Handler, so each new
     * RequestMaker builds new Retrofit proxies but not a new client.
     */
    private val api = retrofit(System.getProperty(BASE_URL_PROPERTY) ?: ConstantApi.baseUrl)
    private val countryApi = retrofit(System.getProperty(COUNTRY_URL_PROPERTY) ?: ConstantApi.countryApiUrl)

    // The country name, e.g. "Germany", of the caller's address.
    fun getUserCountry(onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        // A reply that arrives but is not a success with a country still goes to onError. For
        // example, status "fail" gives the message "country lookup: fail".
        countryApi.getUserCountry().enqueue({ user ->
            if (user.status == "success" && !user.country.isNullOrEmpty()) onSuccess(user.country)
            else onError("country lookup: ${user.status}")
        }, onError)
    }

    fun getCountries(onSuccess: (List<CountryApi>) -> Unit, onError: (String) -> Unit) {
        api.getListCountry(ConstantApi.apiKey).enqueue(onSuccess, onError)
    }

    // page starts at 1; the response's totalPages tells how many there are.
    fun getStationsByCountry(
        country: String,
        page: Int,
        onSuccess: (ListStationResponse) -> Unit,
        onError: (String) -> Unit,
        requestType: RequestType = RequestType.LOCAL
    ) {
        // Each page is converted with the caller's requestType, so alarm pages become ALARM rows
        // and those of a default call become LOCAL rows.
        api.getListByCountryByPageStation(ConstantApi.apiKey, country, page)
            .enqueue({ onSuccess(it.toResponse(requestType)) }, onError)
    }

    fun getTopStations(onSuccess: (ListStationResponse) -> Unit, onError: (String) -> Unit) {
        api.getTopListStation(ConstantApi.apiKey)
            .enqueue({ onSuccess(it.toResponse(RequestType.TOP)) }, onError)
    }

    fun getStationsByIds(
        ids: ArrayList<String>,
        onSuccess: (ListStationResponse) -> Unit,
        onError: (String) -> Unit
    ) {
        // Stations fetched by id are typed LOCAL.
        api.getListByIds(ConstantApi.apiKey, ids)
            .enqueue({ onSuccess(it.toResponse(RequestType.LOCAL)) }, onError)
    }

    fun searchStations(
        country: String,
        query: String,
        onSuccess: (ListStationResponse) -> Unit,
        onError: (String) -> Unit
    ) {
        // Search results are typed SEARCH.
        api.getSearchListCountry(ConstantApi.apiKey, country, query)
            .enqueue({ onSuccess(it.toResponse(RequestType.SEARCH)) }, onError)
    }

    /**
     * Exactly one of the two lambdas runs per call. A non-2xx status gives "HTTP 404" and the
     * like, a 2xx reply without a body gives errorNullMessage, and a network failure gives the
     * throwable's message, or its toString when the message is null.
     */
    private fun <T> Call<T>.enqueue(onSuccess: (T) -> Unit, onError: (String) -> Unit) {
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                when {
                    !response.isSuccessful -> onError("HTTP ${response.code()}")
                    body == null -> onError(ConstantApi.errorNullMessage)
                    else -> onSuccess(body)
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                onError(t.message ?: t.toString())
            }
        })
    }

    companion object {
        const val BASE_URL_PROPERTY = "radio.api.baseUrl"
        const val COUNTRY_URL_PROPERTY = "radio.api.countryUrl"

        /**
         * Both objects are created lazily, when the first proxy is built, and are then shared by
         * every instance.
         */
        private val client by lazy { OkHttpClient() }
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        /**
         * Retrofit hands onResponse and onFailure to the callbackExecutor, which posts them to the
         * main Handler.
         */
        private fun retrofit(baseUrl: String): ApiRequest = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .callbackExecutor { mainHandler.post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiRequest::class.java)
    }
}

/**
 * API stations as RadioStation rows of the given request type; the first tag is the category.
 */
fun ListStationModelApi.toResponse(requestType: RequestType): ListStationResponse {
    val stations = ArrayList<RadioStation>()
    for (item in radio) {
        // Tags " rock, pop,,jazz " become ["rock", "pop", "jazz"], and the category is "rock".
        // Null tags split to [""], which the filter empties, so the category falls back to "".
        val genres = item.tags.orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }
        stations.add(
            RadioStation(
                0, requestType, item.id.orEmpty(), item.name, item.favicon, item.url,
                genres.firstOrNull() ?: "", false, "", "", genres, GeneralViewType.ITEM_RADIO.type
            )
        )
    }
    // totalPages is passed through unchanged, and paging callers compare their page number with it
    // to know when to stop.
    return ListStationResponse(stations, totalPages)
}
