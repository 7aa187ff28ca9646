/*
 * Drives RequestMaker against the local StationsServer and checks what its callbacks deliver: the
 * country list, one page of stations for a country, an empty page for an unknown country, and the
 * error callback once the server is stopped. The call helper runs one request and keeps idling the
 * main looper until either callback has stored a value, which it returns as the parsed response or
 * as a Failure. One test skips the server and feeds Gson-parsed JSON straight into toResponse.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.api

import android.os.Looper.getMainLooper
import com.google.gson.Gson
import com.lanlevio.language.translator.free.speak.translate.database.api.RequestType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import radio.fm.fmradio.station.tuner.local.free.radioplayer.api.models.ListStationModelApi
import radio.fm.fmradio.station.tuner.local.free.radioplayer.networking.api.RequestMaker
import radio.fm.fmradio.station.tuner.local.free.radioplayer.networking.api.toResponse
import radio.fm.fmradio.station.tuner.local.free.radioplayer.networking.api.models.CountryApi
import radio.fm.fmradio.station.tuner.local.free.radioplayer.networking.api.models.ListStationResponse
import radio.stub.server.StationsServer

@RunWith(RobolectricTestRunner::class)
class RequestMakerTest {
    private lateinit var server: StationsServer

    @Before
    fun setUp() {
        server = StationsServer.startForApp()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun countriesComeWithCodesAndCounts() {
        // The cast to List<*> only serves contains; the value is whatever the success callback
        // delivered.
        val countries = call<List<CountryApi>> { ok, error -> getCountries(ok, error) } as List<*>
        assertTrue(countries.contains(CountryApi("United States", 14, "US")))
    }

    @Test
    fun secondPageOfACountry() {
        // The cast fails the test with a ClassCastException if the error callback answered first,
        // since call then returns a Failure.
        val page = call<ListStationResponse> { ok, error -> getStationsByCountry("United States", 2, ok, error) }
            as ListStationResponse
        assertEquals(2, page.totalPages)
        assertEquals(4, page.radio.size)
        val station = page.radio.first()
        assertEquals(RequestType.LOCAL, station.requestType)
        // Stream addresses are expected to be built from the server's own baseUrl, so they follow
        // whatever port the server started on.
        assertEquals("${server.baseUrl}stream/${station.radioId}", station.radioUrl)
    }

    @Test
    fun unknownCountryHasNoStations() {
        val page = call<ListStationResponse> { ok, error -> getStationsByCountry("Atlantis", 1, ok, error) }
            as ListStationResponse
        assertEquals(0, page.radio.size)
    }

    @Test
    fun serverDownCallsOnError() {
        server.stop()
        val result = call<List<CountryApi>> { ok, error -> getCountries(ok, error) }
        // Only the type is checked; the error text inside Failure is not.
        assertTrue(result is Failure)
    }

    @Test
    fun stationSentWithNullTagsStillBecomesARow() {
        val list = Gson().fromJson(
            """{"stations":[{"id":"1","name":"A","tags":null},{"id":"2","name":"B","tags":"rock"}]}""",
            ListStationModelApi::class.java
        )
        val rows = list.toResponse(RequestType.LOCAL).radio
        // A null tags field is expected to become an empty category rather than drop or break the
        // row.
        assertEquals(listOf("A" to "", "B" to "rock"), rows.map { it.radioName to it.radioCategory })
    }

    /**
     * Wraps the error text so it can be told apart from a success value of any type.
     */
    private class Failure(val message: String)

    // Runs one call and idles the main looper (where callbacks arrive) until it answers.
    private fun <T> call(request: RequestMaker.((T) -> Unit, (String) -> Unit) -> Unit): Any {
        var result: Any? = null
        /**
         * Both callbacks write the same variable, and whichever fires first ends the wait below.
         */
        RequestMaker(RuntimeEnvironment.getApplication()).request({ result = it }, { result = Failure(it) })
        repeat(500) {
            shadowOf(getMainLooper()).idle()
            // Because repeat is inline, this return leaves call itself with the result, not just
            // the lambda.
            result?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }
}
