/*
 * Checks the list helpers: getNext and getPrevious step through a station list and wrap at both
 * ends, and sortCountryList filters countries by a search text and orders the matches. The current
 * station is always a new object, so the helpers are expected to find it by equality rather than
 * by reference.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.data

import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import org.junit.Assert.assertEquals
import org.junit.Test
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment.countries.CountryUI
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.getNext
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.getPrevious
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.sortCountryList

class ListUtilsTest {
    private fun station(id: String) = RadioStation().apply {
        radioId = id
        radioUrl = "http://s/$id"
    }

    private val list = arrayListOf(station("a"), station("b"), station("c"))

    @Test
    fun nextWrapsFromLastToFirst() {
        assertEquals("b", getNext(list, station("a")).radioId)
        // From c, the last of three, next wraps round to a.
        assertEquals("a", getNext(list, station("c")).radioId)
    }

    @Test
    fun previousWrapsFromFirstToLast() {
        assertEquals("b", getPrevious(list, station("c")).radioId)
        assertEquals("c", getPrevious(list, station("a")).radioId)
    }

    @Test
    fun countrySearchKeepsMatchesWithPrefixMatchesFirst() {
        val countries = arrayListOf(
            CountryUI.Country("Ukraine", 1, "UA"),
            CountryUI.Country("Kenya", 1, "KE"),
            CountryUI.Country("Germany", 1, "DE"),
            CountryUI.Country("United Kingdom", 1, "GB"),
        )
        // Matching ignores case: Kenya starts with k and comes first, Ukraine and United Kingdom
        // only contain it and follow, and Germany has no k and is dropped.
        assertEquals(listOf("Kenya", "Ukraine", "United Kingdom"), countries.sortCountryList("k").map { it.countryName })
    }
}
