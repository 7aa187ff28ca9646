/*
 * Checks how RadioViewModel chooses between rows already stored in an in-memory Room database and
 * fresh answers from the local StationsServer. setUp builds the database, starts the server, sets
 * the local and alarm country in PreferenceUtils and stores two LOCAL rows before any view model
 * exists, so each test's view model starts from that state. Results are read through LiveData
 * observed forever, with the main looper idled in short steps until a condition holds or the wait
 * times out.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.api

import android.os.Looper.getMainLooper
import androidx.room.Room
import com.lanlevio.language.translator.free.speak.translate.database.AppDatabase
import com.lanlevio.language.translator.free.speak.translate.database.api.RequestType
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.LastApiUpdate
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.RadioViewModel
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.currentDay
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils
import radio.stub.server.StationsServer

@RunWith(RobolectricTestRunner::class)
class RadioViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase
    private lateinit var server: StationsServer

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        server = StationsServer.startForApp()
        PreferenceUtils.init(app)
        // Same country name as the LastApiUpdate rows the tests insert for LOCAL.
        PreferenceUtils.setLocalCountry("United States")
        PreferenceUtils.setCountryAlarm("United States")
        runBlocking {
            db.radioStationsDao().insertRadioStations(arrayListOf(stored("a", RequestType.LOCAL), stored("b", RequestType.LOCAL)))
        }
    }

    @After
    fun tearDown() {
        server.stop()
        db.close()
    }

    @Test
    fun storedRowsServeWhenTheApiIsDown() {
        // With the server stopped every network request fails, so the expected lists can only come
        // from rows already in the database.
        server.stop()
        runBlocking { db.radioStationsDao().insertRadioStations(arrayListOf(stored("c", RequestType.ALARM))) }
        val viewModel = RadioViewModel(app, db)
        // Only c comes back for alarm and only a and b for local, so rows are expected to be kept
        // apart by their RequestType.
        assertEquals(listOf("c"), alarmStations(viewModel).map { it.radioId })
        assertEquals(listOf("a", "b"), localStations(viewModel) { true }.map { it.radioId })
    }

    @Test
    fun localStationsAreAskedAgainAfterADay() {
        runBlocking {
            db.lastApiUpdateDao().insertLastUpdate(LastApiUpdate(RequestType.LOCAL, "United States", null, currentDay()))
        }
        val sameDay = RadioViewModel(app, db)
        alarmStations(sameDay) // the local update ran before the alarm one
        // Two is the count of stored rows, so on the day of the last update the test expects
        // nothing new from the server.
        assertEquals(2, localStations(sameDay) { true }.size)

        runBlocking {
            // A last update one day back is expected to make the view model ask the server again.
            db.lastApiUpdateDao().insertLastUpdate(LastApiUpdate(RequestType.LOCAL, "United States", null, currentDay() - 1))
        }
        val nextDay = RadioViewModel(app, db)
        // The predicate keeps waiting past earlier emissions, such as the two stored rows, until a
        // list of 14 arrives, the count RequestMakerTest expects for United States.
        assertEquals(14, localStations(nextDay) { it.size == 14 }.size)
    }

    private fun stored(id: String, type: RequestType) =
        RadioStation(0, type, id, "Stored $id", "", "http://127.0.0.1:9/$id", "", false, "", "", listOf(), 0)

    private fun alarmStations(viewModel: RadioViewModel): List<RadioStation> {
        viewModel.radioStationsAlarm.observeForever {} // loaded when observed, as the alarm screens do
        waitUntil { viewModel.radioStationsAlarm.value != null }
        // Both !! throw if the alarm resource arrived without data, which fails the test.
        return viewModel.radioStationsAlarm.value!!.data!!
    }

    private fun localStations(viewModel: RadioViewModel, done: (List<RadioStation>) -> Boolean): List<RadioStation> {
        var list: List<RadioStation>? = null
        viewModel.localRadioStations.observeForever { list = it }
        // list?.let(done) is null before the first emission, so comparing with true keeps waiting
        // until a list exists and passes done.
        waitUntil { list?.let(done) == true }
        return list!!
    }

    private fun waitUntil(condition: () -> Boolean) {
        // 500 rounds with a 10 ms sleep give roughly five seconds, plus idling time, before the
        // timeout.
        repeat(500) {
            shadowOf(getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
