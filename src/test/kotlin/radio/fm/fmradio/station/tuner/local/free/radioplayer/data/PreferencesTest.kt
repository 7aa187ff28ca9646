/*
 * Checks lists and flags kept through PreferenceUtils and DataListValidation: recordings edited by
 * index, recent stations, favourites and the once-a-day premium offer. init runs before each test
 * with Robolectric's application, and Robolectric gives each test a fresh application, so every
 * test starts with no records, recents or favourites.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.data

import com.lanlevio.language.translator.free.speak.translate.database.api.RequestType
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.data.DataListValidation
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    @Before
    fun init() = PreferenceUtils.init(RuntimeEnvironment.getApplication())

    private fun station(id: String, type: RequestType = RequestType.LOCAL) = RadioStation().apply {
        radioId = id
        radioName = "Radio $id"
        radioUrl = "http://s/$id"
        requestType = type
    }

    @Test
    fun recordsListAddRenameAndDeleteByIndex() {
        PreferenceUtils.addRecordItem(station("1", RequestType.RECORD))
        PreferenceUtils.addRecordItem(station("2", RequestType.RECORD))

        // Index 1 is the second record added.
        PreferenceUtils.renameRecordItemByIndex(1, "Evening news")
        assertEquals(listOf("Radio 1", "Evening news"), PreferenceUtils.getRecordsList().map { it.radioName })

        PreferenceUtils.deleteRecordItemByIndex(0)
        // -1 is out of range and is expected to change nothing, leaving only record 2.
        PreferenceUtils.deleteRecordItemByIndex(-1)
        val records = PreferenceUtils.getRecordsList()
        assertEquals(listOf("2"), records.map { it.radioId })
        // Records read back are expected to be marked as local records.
        assertTrue(records[0].isLocalRecord)
    }

    @Test
    fun recentsPutNewestFirstOnceAndSkipRecordsAndTheEmptyStation() {
        DataListValidation.addRecent(station("a"))
        DataListValidation.addRecent(station("b"))
        // Adding a again moves it to the front instead of adding a second entry, leaving a then b.
        DataListValidation.addRecent(station("a"))
        DataListValidation.addRecent(station("rec", RequestType.RECORD))
        // A default RadioStation, like the RECORD station before it, is expected to be left out of
        // recents.
        DataListValidation.addRecent(RadioStation())

        assertEquals(listOf("a", "b"), PreferenceUtils.getRecentList().map { it.radioId })
    }

    @Test
    fun favouritesAreAddedOnceAndRemoved() {
        val a = station("a")
        DataListValidation.addFavorite(a)
        // A new object with the same id counts as the same favourite, so the list keeps one entry.
        DataListValidation.addFavorite(station("a"))
        assertTrue(DataListValidation.isFavorite(station("a")))
        assertEquals(1, PreferenceUtils.getFavoriteList().size)
        assertTrue(PreferenceUtils.getFavoriteList()[0].isFavorite)

        DataListValidation.removeFavorite(a)
        // removeFavorite is expected to clear the flag on the passed object as well.
        assertFalse(a.isFavorite)
        assertFalse(DataListValidation.isFavorite(a))
    }

    @Test
    fun premiumOfferAfterSplashShowsOncePerDay() {
        // The first call of the day answers true and records it; a second call on the same day
        // answers false.
        assertTrue(PreferenceUtils.checkNeedShowPrem())
        assertFalse(PreferenceUtils.checkNeedShowPrem())
    }
}
