/*
 * Drives MainActivity under Robolectric against a local StationsServer to check the station lists:
 * the local tab, country search and selection, and the favourite and recent pages. Each test opens
 * the activity on one tab through open, which stores the country in PreferenceUtils before the
 * activity is built. Rows are read by measuring and laying out each RecyclerView by hand. The
 * station API and Room answer on their own threads, so waitFor polls in real time while idling the
 * main looper, and a plain idle follows each click. Playback is checked through RadioSingle's
 * selected station and list and through the services recorded as started.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.lists

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.ScreenMain
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.RadioSingle
import radio.fm.fmradio.station.tuner.local.free.radioplayer.services.playservice.RadioPlayService
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.activity.MainActivity
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment.FavoriteFragment
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment.FragmentTabLayoutNew
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment.GeneralFragment
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment.RecentFragment
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.clickFavorite
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.getTabFragment
import radio.stub.server.StationsServer

@RunWith(RobolectricTestRunner::class)
class StationListsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, and tearDown
     * stops it.
     */
    private val server = StationsServer.startForApp()

    @After
    fun tearDown() {
        server.stop()
    }

    /** MainActivity opened on a tab, as a shortcut or the car-mode home opens it. */
    private fun open(screen: ScreenMain, country: String): FragmentTabLayoutNew {
        // Init comes before setLocalCountry, and both come before the activity is built, so the
        // country is already stored when the tabs first load.
        PreferenceUtils.init(app)
        PreferenceUtils.setLocalCountry(country)
        val intent = Intent(app, MainActivity::class.java)
            .putExtra("radio.fm.fmradio.station.tuner.local.free.radioplayermain_start_screen_data", screen.number)
        // setup() runs create, start, resume and visible, so the tab host is in place by the time
        // getTabFragment looks for it.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        // The !! fails the test at once if MainActivity put no tab host in place.
        return getTabFragment(activity)!!
    }

    /**
     * Advances the paused main looper's clock by 10 ms and runs the tasks due by then; it does not
     * wait on other threads.
     */
    private fun idle() = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10))

    /** The API and Room answer on their own threads, in real time. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // A 15-second real-time budget; for example, a condition that first holds after 300 ms
        // takes about 15 turns of 20 ms.
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            // The sleep lets the background threads progress, and idle then delivers whatever they
            // posted before the condition is checked again.
            Thread.sleep(20)
            idle()
        }
    }

    /**
     * The page the host now shows in its tab container; the !! fails if no page has been added
     * yet.
     */
    private fun FragmentTabLayoutNew.page(): Fragment = childFragmentManager.findFragmentById(R.id.tab_container)!!

    private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

    /** The rows the list shows, laid out on a phone-sized area. */
    private fun RecyclerView.rows(): List<View> {
        // Robolectric runs no layout pass by itself, so the list is measured and laid out at
        // 480x2000; only rows that fit in that height are returned.
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 2000)
        return (0 until childCount).map { getChildAt(it) }
    }

    /**
     * A row with no TextView of this id is skipped rather than failing the test.
     */
    private fun RecyclerView.texts(id: Int): List<String> =
        rows().mapNotNull { it.findViewById<TextView>(id)?.text?.toString() }

    /**
     * Throws NoSuchElementException if no laid-out row shows this text.
     */
    private fun RecyclerView.rowWith(id: Int, text: String): View =
        rows().first { it.findViewById<TextView>(id)?.text?.toString() == text }

    /**
     * Drains Robolectric's queue of started-service intents, so each call both reads and empties
     * it.
     */
    private fun startedServices(): List<String?> =
        generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toList()

    @Test
    fun localTabListsTheCountryStationsAndTappingOnePlaysIt() {
        val page = open(ScreenMain.LOCAL, "Germany").page()
        val list = page.find<RecyclerView>(R.id.local_recyclerView)
        // The test expects five German stations from the server; the loop also covers the list
        // still being empty.
        waitFor("German stations") { list.texts(R.id.radio_name).size == 5 }

        val name = list.texts(R.id.radio_name)[1]
        // Empties the started-service queue, so the next read shows only what the click started.
        startedServices()
        list.rowWith(R.id.radio_name, name).performClick()
        idle()

        val selected = RadioSingle.getInstance().getValueSelected()
        assertEquals(name, selected.radioName)
        // Station ids carry a country prefix, so "de-" shows the German list was used.
        assertTrue(selected.radioId.startsWith("de-"))
        // The click hands RadioSingle the whole list of five as well as the chosen station.
        assertEquals(5, RadioSingle.getInstance().getValueList().size)
        assertTrue(RadioPlayService::class.java.name in startedServices())
        // The chosen row is marked, the others are not.
        val marks = list.rows().filter { it.findViewById<View>(R.id.image_playing)?.visibility == View.VISIBLE }
        assertEquals(listOf(name), marks.map { it.findViewById<TextView>(R.id.radio_name).text.toString() })
    }

    @Test
    fun countrySearchNarrowsTheListAndChoosingACountryShowsItsStations() {
        val host = open(ScreenMain.COUNTRY, "United States")
        val countries = host.page().find<RecyclerView>(R.id.rv_countries)
        // Seven countries are expected before searching.
        waitFor("countries") { countries.texts(R.id.text_country).size == 7 }

        val search = host.requireView().findViewById<EditText>(R.id.edit_search_country)
        search.setText("an")
        // The search action is fired after the text is set, as the keyboard's search key would
        // fire it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        // Each expected name contains "an", in the order the list shows them; United States does
        // not, so it drops out.
        assertEquals(listOf("France", "Germany", "Iceland", "Japan"), countries.texts(R.id.text_country))

        countries.rowWith(R.id.text_country, "Japan").performClick()
        idle()
        // Choosing a country both stores it in PreferenceUtils and updates the label in the host's
        // header.
        assertEquals("Japan", PreferenceUtils.getLocalCountry())
        assertEquals("Japan", host.requireView().findViewById<TextView>(R.id.text_local_country).text.toString())
        // The host goes back to GENERAL, whose local section follows the new country.
        waitFor("the GENERAL page") { host.page() is GeneralFragment }
        val local = host.page().find<View>(R.id.includeLocal).findViewById<RecyclerView>(R.id.recycler_section)
        // Three Japanese stations; the wait covers the new page loading its local section after
        // the change.
        waitFor("Japanese stations") { local.texts(R.id.radio_name).size == 3 }
        local.rows().first().performClick()
        idle()
        assertTrue(RadioSingle.getInstance().getValueSelected().radioId.startsWith("jp-"))
        // Every station handed to RadioSingle comes from the Japanese list.
        assertTrue(RadioSingle.getInstance().getValueList().all { it.radioId.startsWith("jp-") })
    }

    @Test
    fun favoriteAndRecentShowTheEmptyLayoutUntilAStationIsAddedOrPlayed() {
        val host = open(ScreenMain.FAVORITE, "France")
        // A station built by hand, whose stream URL points at the test server.
        val station = RadioStation().apply {
            radioId = "fr-1"
            radioName = "Favourite station"
            radioUrl = "${server.baseUrl}stream/fr-1"
        }
        val favorites = host.page() as FavoriteFragment
        // There are no favourites yet, so the page shows its empty layout.
        assertEquals(View.VISIBLE, favorites.find<View>(R.id.favorite_exception).visibility)

        // clickFavorite runs on a throwaway ImageView with the station; the favourite page then
        // hides the empty layout and lists the station.
        ImageView(app).clickFavorite(station)
        idle()
        assertEquals(View.GONE, favorites.find<View>(R.id.favorite_exception).visibility)
        // The favourite page's list uses the recents_recyclerView id.
        assertEquals(listOf("Favourite station"), favorites.find<RecyclerView>(R.id.recents_recyclerView).texts(R.id.radio_name))

        // Switches the host to the RECENT tab by its position.
        host.changeFragment(FragmentTabLayoutNew.positionOf(ScreenMain.RECENT), false)
        idle()
        val recent = host.page() as RecentFragment
        val list = recent.find<RecyclerView>(R.id.recents_recyclerView)
        assertEquals(View.VISIBLE, recent.find<View>(R.id.favorite_exception).visibility)

        // Posting a list and then selecting from it, as a tapped row would, is what makes the
        // recent page show the station.
        RadioSingle.getInstance().postListRadio(arrayListOf(station))
        RadioSingle.getInstance().postSelectedStationFromList(app, station)
        idle()
        assertEquals(View.GONE, recent.find<View>(R.id.favorite_exception).visibility)
        assertEquals(listOf("Favourite station"), list.texts(R.id.radio_name))
    }
}
