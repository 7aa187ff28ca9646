/*
 * Exercises the Room DAOs of AppDatabase against a fresh in-memory database for each test: station
 * rows kept apart by RequestType and replaced by key, Flows that emit again after writes, one
 * LastApiUpdate row per type, a single Prem row, and a file database opened a second time with its
 * rows. Suspend DAO calls run inside runBlocking, and Flow values are gathered by Emissions on
 * Dispatchers.Default so each test can wait for the next one with a timeout.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.data

import androidx.room.Room
import com.lanlevio.language.translator.free.speak.translate.database.AppDatabase
import com.lanlevio.language.translator.free.speak.translate.database.Prem
import com.lanlevio.language.translator.free.speak.translate.database.api.RequestType
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.CountryDB
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.LastApiUpdate
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The four DAOs through the hand-written AppDatabase_Impl. DAO calls run on Room's own threads,
 * so blocking the test thread (the main looper) while waiting is safe here.
 */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // A new in-memory database per test keeps rows from one test out of the next.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
    }

    @After
    fun close() = db.close()

    private fun station(id: Int, type: RequestType, radioId: String, name: String = "Radio $radioId") =
        RadioStation(id, type, radioId, name, "img", "http://s/$radioId", "pop", true, "", "", listOf("jazz", "news"), 0)

    /** Collects a Flow on another thread; next() waits for its next emission. */
    private class Emissions<T>(scope: CoroutineScope, flow: Flow<T>) {
        // With unlimited capacity send never suspends, so collecting never waits for the test to
        // read.
        private val channel = Channel<T>(Channel.UNLIMITED)
        // The job is a child of the test's runBlocking scope, and runBlocking waits for its
        // children, so each test cancels the job to end the endless collection.
        val job = scope.launch(Dispatchers.Default) { flow.collect { channel.send(it) } }
        // Five seconds without an emission ends in a TimeoutCancellationException that fails the
        // test.
        suspend fun next(): T = withTimeout(5_000) { channel.receive() }
    }

    @Test
    fun radioStationsAreKeptPerRequestTypeReplacedByIdAndDeletedPerType() = runBlocking {
        val dao = db.radioStationsDao()
        dao.insertRadioStations(arrayListOf(station(0, RequestType.LOCAL, "a"), station(0, RequestType.LOCAL, "b"), station(0, RequestType.TOP, "c")))

        // first() takes the current rows once and stops collecting.
        val local = dao.getAllRadioStations(RequestType.LOCAL).first()
        assertEquals(listOf("a", "b"), local.map { it.radioId })
        assertEquals(listOf("jazz", "news"), local[0].genres)
        assertTrue(local[0].isFavorite)

        // The stored key is reused with a new name, and the row is expected to change in place
        // with b still after it.
        dao.insertRadioStations(arrayListOf(station(local[0].id, RequestType.LOCAL, "a", name = "Renamed")))
        assertEquals(listOf("Renamed", "Radio b"), dao.getAllRadioStations(RequestType.LOCAL).first().map { it.radioName })

        dao.deleteAllRadioStations(RequestType.LOCAL)
        assertTrue(dao.getAllRadioStations(RequestType.LOCAL).first().isEmpty())
        // Deleting by type leaves the rows of other types, here the TOP row c.
        assertEquals(listOf("c"), dao.getAllRadioStations(RequestType.TOP).first().map { it.radioId })
    }

    @Test
    fun radioStationsFlowReEmitsAfterInsert() = runBlocking {
        val dao = db.radioStationsDao()
        val emissions = Emissions(this, dao.getAllRadioStations(RequestType.RECORD))
        // A Room Flow emits the current table when collecting starts, so the first value is the
        // empty list.
        assertTrue(emissions.next().isEmpty())

        dao.insertRadioStations(arrayListOf(station(0, RequestType.RECORD, "r")))
        val after = emissions.next()
        assertEquals(listOf("r"), after.map { it.radioId })
        assertTrue(after[0].isLocalRecord)
        emissions.job.cancel()
    }

    @Test
    fun countriesFlowFollowsInsertAndDelete() = runBlocking {
        val dao = db.countiesDao()
        val emissions = Emissions(this, dao.getAllCountries())
        assertTrue(emissions.next().isEmpty())

        dao.insertCountries(listOf(CountryDB(countryName = "France", stationCount = 3, code = "FR"), CountryDB(countryName = "Peru", stationCount = 1, code = "PE")))
        assertEquals(listOf("France", "Peru"), emissions.next().map { it.countryName })

        dao.deleteAllCountries()
        // Deleting also triggers a new emission, here an empty list.
        assertTrue(emissions.next().isEmpty())
        emissions.job.cancel()
    }

    @Test
    fun lastApiUpdateHasOneRowPerRequestType() = runBlocking {
        val dao = db.lastApiUpdateDao()
        dao.insertLastUpdate(LastApiUpdate(RequestType.LOCAL, "France", null, 1))
        // The second LOCAL insert is expected to replace the first, since getLastUpdate returns
        // the Peru row.
        dao.insertLastUpdate(LastApiUpdate(RequestType.LOCAL, "Peru", "Peru", 2))

        // getLastUpdate is blocking, and Room refuses it on the main thread.
        withContext(Dispatchers.IO) {
            assertEquals(LastApiUpdate(RequestType.LOCAL, "Peru", "Peru", 2), dao.getLastUpdate(RequestType.LOCAL))
            // A type that was never written gives null.
            assertNull(dao.getLastUpdate(RequestType.TOP))
        }
    }

    @Test
    fun premIsOneRowAndItsFlowReEmits() = runBlocking {
        val dao = db.premDao()
        // Before any update there is no Prem row, so getPrem gives null.
        assertNull(dao.getPrem())
        val emissions = Emissions(this, dao.getPremFlow())
        assertNull(emissions.next())

        dao.updatePrem(Prem(prIdNeeded = false))
        // Both writes land on key 0, so the second one changes the existing row instead of adding
        // another.
        assertEquals(Prem(0, false), emissions.next())
        dao.updatePrem(Prem(prIdNeeded = true))
        // Read through getPrem; the flow's emission for this write is left unread in the channel.
        assertEquals(Prem(0, true), dao.getPrem())
        emissions.job.cancel()
    }

    @Test
    fun storedDatabaseOpensAgainWithItsRows() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // getInstance works on a database file, unlike the in-memory one from open(); the builder
        // below opens radio_database, expected to be that same file.
        AppDatabase.getInstance(context).premDao().updatePrem(Prem(prIdNeeded = false))

        // A second database object on the same file checks the stored identity hash on open.
        val reopened = Room.databaseBuilder(context, AppDatabase::class.java, "radio_database").build()
        // Reading the row back shows that the second open passed its check and sees the earlier
        // write.
        assertEquals(Prem(0, false), reopened.premDao().getPrem())
        reopened.close()
    }
}
