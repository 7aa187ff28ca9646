/*
 * Declares the HTTP endpoints that Retrofit turns into calls for station lists, country lists and
 * the user's country. Each method returns a Call, which the caller must execute or enqueue. Every
 * station and country call takes the Authorization value as an argument, so no credential is held
 * here. Station calls deserialize into ListStationModelApi.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.api

import radio.fm.fmradio.station.tuner.local.free.radioplayer.api.models.CountryUser
import radio.fm.fmradio.station.tuner.local.free.radioplayer.api.models.ListStationModelApi
import radio.fm.fmradio.station.tuner.local.free.radioplayer.networking.api.models.CountryApi

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiRequest {

    @GET("api/stations/country")
    @Headers("Content-Type:application/json")
    fun getListByCountryStation(
        @Header("Authorization") authorization: String,
        @Query("country") country: String
    ):  Call<ListStationModelApi>

    /**
     * Same path as the call above, with a page query added; the response's totalPages tells how
     * many pages exist.
     */
    @GET("api/stations/country")
    @Headers("Content-Type:application/json")
    fun getListByCountryByPageStation(
        @Header("Authorization") authorization: String,
        @Query("country") country: String,
        @Query("page") page: Int
    ):  Call<ListStationModelApi>

    @GET("api/stations/top-vote")
    @Headers("Content-Type:application/json")
    fun getTopListStation(
        @Header("Authorization") authorization: String
    ):  Call<ListStationModelApi>

    @GET("api/countries")
    @Headers("Content-Type:application/json")
    fun getListCountry(
        @Header("Authorization") authorization: String
    ):  Call<List<CountryApi>>

    @GET("api/stations")
    @Headers("Content-Type:application/json")
    fun getListAllStation(
        @Header("Authorization") authorization: String
    ):  Call<ListStationModelApi>

    /**
     * A POST with the ids sent as query parameters rather than a body; Retrofit repeats the ids
     * parameter once for each list element.
     */
    @POST("api/stations")
    @Headers("Content-Type:application/json")
    fun getListByIds(
        @Header("Authorization") authorization: String,
        @Query("ids") ids: ArrayList<String>
    ):  Call<ListStationModelApi>


    @POST("api/stations/country")
    @Headers("Content-Type:application/json")
    fun getSearchListCountry(
        @Header("Authorization") authorization: String,
        @Query("country") country: String,
        @Query("q") q: String
    ):  Call<ListStationModelApi>

    /**
     * Takes no Authorization header; the relative path resolves against whatever base URL the
     * Retrofit instance was built with.
     */
    @GET("json")
    @Headers("Content-Type:application/json")
    fun getUserCountry():  Call<CountryUser>
}
