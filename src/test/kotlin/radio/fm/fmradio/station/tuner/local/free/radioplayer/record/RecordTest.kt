/*
 * Covers recording a stream and the list of saved recordings. Recording tests make the user
 * premium through OwnedPurchases and a restore, mark a station as selected and playing in
 * RadioSingle, then launch MainActivity with the widget's start-record action and confirm the
 * before-start dialog. The recording lands in the app's external Music folder and is offered for
 * saving once it stops. List tests store recordings directly through PreferenceUtils, open
 * RecordListActivity the way the header button does, and lay its RecyclerView out by hand to read
 * row names and drive each row's popup menu. tearDown clears owned purchases, stops the server and
 * deletes the Music files.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.record

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.OwnedPurchases
import com.lanlevio.language.translator.free.speak.translate.database.AppDatabase
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import radio.fm.fmradio.station.tuner.local.free.radioplayer.App
import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.RadioSingle
import radio.fm.fmradio.station.tuner.local.free.radioplayer.services.playservice.state.PlayerEventState
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.activity.MainActivity
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.activity.RecordListActivity
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.RecordUtils
import radio.stub.server.StationsServer

@RunWith(RobolectricTestRunner::class)
class RecordTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = StationsServer.startForApp()
    /**
     * Recordings are written here; getExternalFilesDir returns null when external storage is
     * unavailable, and the !! then fails at construction.
     */
    private val musicDir = app.getExternalFilesDir(Environment.DIRECTORY_MUSIC)!!

    @After
    fun tearDown() {
        OwnedPurchases.clear()
        server.stop()
        // listFiles returns null when the folder is missing, hence the ?.
        musicDir.listFiles()?.forEach { it.delete() }
    }

    /** Idles the main looper in real time while other threads work, until [done]. */
    private fun waitUntil(what: String, done: () -> Boolean) {
        // A 60-second real-time budget; each turn advances the main looper by 10 ms.
        val deadline = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /**
     * Selects a stand-in stream as a list would and reports it playing. Recording reads the stream
     * itself; the player's state only decides whether recording is available.
     */
    private fun play(url: String = "${server.baseUrl}stream/us-1"): RadioStation {
        val station = RadioStation().apply {
            radioId = "us-1"; radioName = "Hudson Jazz FM"; radioUrl = url
        }
        RadioSingle.getInstance().postListRadio(arrayListOf(station))
        RadioSingle.getInstance().postSelectedStationFromList(app, station)
        RadioSingle.getInstance().postValuePlayerState(PlayerEventState.PLAY)
        return station
    }

    private fun storedPrIdNeeded(): Boolean? = runBlocking {
        AppDatabase.getInstance(app).premDao().getPrem()?.prIdNeeded
    }

    private fun startRecordFromWidget(): MainActivity {
        val intent = Intent(app, MainActivity::class.java)
            .putExtra(MainActivity.EXTRA_WIDGET_ACTION, MainActivity.ACTION_WIDGET_START_RECORD)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** The last shown dialog holding a view with this id (MainActivity may show others too). */
    private fun dialogWith(id: Int): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

    private fun becomePremium() {
        // The product is owned before the restore runs, so restorePurchases finds it.
        OwnedPurchases.give("no_ads_version")
        (app as App).prHelper.restorePurchases()
        waitUntil("premium") { App.isPremiumUser() }
    }

    /** Starts recording [url] from the widget and runs main-looper tasks one at a time (the stopwatch reposts itself) until [done]. */
    private fun recordUntil(url: String, what: String, done: (MainActivity) -> Boolean): MainActivity {
        becomePremium()
        play(url)
        val main = startRecordFromWidget()
        // Confirming the before-start dialog begins the recording.
        dialogWith(R.id.btn_start_dialog_before)!!.findViewById<View>(R.id.btn_start_dialog_before).performClick()
        val deadline = System.currentTimeMillis() + 60_000
        while (!done(main)) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            // runOneTask is used instead of idle, since a task that reposts itself with no delay
            // would keep idle from returning.
            shadowOf(getMainLooper()).runOneTask()
            Thread.sleep(1)
        }
        return main
    }

    @Test
    fun aStreamThatCannotBeOpenedStopsTheRecordingUnsaved() {
        // A file URI for a file that does not exist, so the stream cannot be opened.
        val main = recordUntil(File(app.cacheDir, "missing").toURI().toString(), "the recording to stop") {
            it.findViewById<View>(R.id.text_timer_record).visibility == View.GONE
        }
        // The user gets the no_data_found toast, and no save dialog is offered.
        assertEquals(main.getString(R.string.no_data_found), ShadowToast.getTextOfLatestToast())
        assertNull(dialogWith(R.id.et_save_records))
    }

    @Test
    fun aStreamThatEndsStopsTheRecordingAndOffersToSaveIt() {
        // it.toByte() wraps past 127, so the bytes simply cycle; only the length of 4000 is
        // checked after saving.
        val source = File(app.cacheDir, "short.wav").apply { writeBytes(ByteArray(4000) { it.toByte() }) }
        val main = recordUntil(source.toURI().toString(), "the save dialog") { dialogWith(R.id.et_save_records) != null }
        assertEquals(View.GONE, main.findViewById<View>(R.id.text_timer_record).visibility)
        dialogWith(R.id.et_save_records)!!.findViewById<View>(R.id.btn_start).performClick()
        // The saved file holds exactly the 4000 source bytes, so the stream was copied whole up to
        // its end.
        assertEquals(4000L, File(PreferenceUtils.getRecordsList().single().radioUrl).length())
    }

    @Test
    fun premiumUserRecordsTheStreamAndSavesItToTheList() {
        becomePremium()
        play()

        val main = startRecordFromWidget()
        dialogWith(R.id.btn_start_dialog_before)!!.findViewById<View>(R.id.btn_start_dialog_before).performClick()
        // The recording's stopwatch reposts itself with no delay, so the main looper is not idled
        // while it runs; the file is written on RecordManager's own thread.
        val deadline = System.currentTimeMillis() + 60_000
        // Waits until some file holds more than 1000 bytes, so stream data has reached disk before
        // the recording is stopped.
        while (musicDir.listFiles().orEmpty().none { it.length() > 1000 }) {
            check(System.currentTimeMillis() < deadline) { "nothing recorded" }
            Thread.sleep(20)
        }
        // Pressing the record button again stops the recording and opens the save dialog.
        main.findViewById<View>(R.id.btn_record).performClick()

        val save = dialogWith(R.id.et_save_records)!!
        save.findViewById<EditText>(R.id.et_save_records).setText("Morning show")
        save.findViewById<View>(R.id.btn_start).performClick()
        // single() fails unless exactly one record was stored.
        val saved = PreferenceUtils.getRecordsList().single()
        assertEquals("Morning show", saved.radioName)
        assertTrue(saved.isLocalRecord && File(saved.radioUrl).length() > 0)
        // The new recording appears in the list under the name given in the save dialog.
        assertEquals(listOf("Morning show"), openList().rows())
    }

    @Test
    fun unpaidUserGetsThePremiumOfferInsteadOfARecording() {
        // Waits for the launch restore to settle on an unpaid user before the widget action runs.
        waitUntil("unpaid state known") { storedPrIdNeeded() == true && !App.isPremiumUser() }
        startRecordFromWidget()
        ShadowLooper.idleMainLooper()

        assertNotNull(dialogWith(R.id.create_purchase))
        assertNull(dialogWith(R.id.btn_start_dialog_before))
        // No recording started, so the Music folder stays empty.
        assertTrue(musicDir.listFiles().orEmpty().isEmpty())
    }

    /** A stored recording with a file of a few bytes, as the save dialog leaves it. */
    private fun stored(name: String): RadioStation {
        // The file only needs to exist, so it can be deleted, shared or kept through a rename.
        val file = File(musicDir, "$name.mp3").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // radioUrl here is the station's; the tests read the returned record's radioUrl as the
        // file path, so createModelRecordItem replaces it.
        val station = RadioStation().apply { radioId = name; radioName = name; radioUrl = "http://x/$name" }
        // The returned record is the one that was stored, so callers can check its file later.
        val record = RecordUtils.createModelRecordItem(station, file.absolutePath, "00:05:00")
        PreferenceUtils.addRecordItem(record)
        return record
    }

    /** Opens the list as a user does: the Recordings button in the main screen's header. */
    private fun openList(): RecordListActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling lets MainActivity finish its start-up posts before the header button is tapped.
        shadowOf(getMainLooper()).idle()
        main.requireViewById<View>(R.id.btn_recording_list).performClick()
        // Robolectric records the start instead of launching, so the list activity is built by
        // hand from that intent.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(RecordListActivity::class.java.name, intent.component?.className)
        // The controller is kept so tests can pause and resume the list.
        listController = Robolectric.buildActivity(RecordListActivity::class.java, intent).setup()
        shadowOf(getMainLooper()).idle()
        return listController.get()
    }

    /**
     * Set by openList; only the lifecycle test uses it directly.
     */
    private lateinit var listController: ActivityController<RecordListActivity>

    private fun RecordListActivity.recycler() = findViewById<RecyclerView>(R.id.recycler_record_list)

    /** The names on the rows now laid out. */
    private fun RecordListActivity.rows(): List<String> {
        val rv = recycler()
        // An empty list is hidden, and no rows are read then.
        if (rv.visibility != View.VISIBLE) return emptyList()
        // Lays the rows out at 1080x1920 so that they exist as children; rows below that height
        // are not returned.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.radio_name).text.toString() }
    }

    /** Chooses an entry of a row's menu. */
    private fun RecordListActivity.menu(name: String, item: Int) {
        // Called first so that the wanted row is laid out as a child.
        rows()
        val rv = recycler()
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.radio_name).text.toString() == name }
        row.findViewById<View>(R.id.btn_info).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The popup's listener is called directly with the menu item, as a tap on that item would
        // call it.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun searchNarrowsAndRenameKeepsTheFile() {
        stored("Jazz night")
        val talk = stored("Talk morning")
        val list = openList()
        // An uppercase query still matches "Jazz night", so the filter ignores case.
        list.findViewById<EditText>(R.id.et_records).setText("JAZZ")
        assertEquals(listOf("Jazz night"), list.rows())
        // The clear button empties the query, and both rows come back.
        list.findViewById<View>(R.id.btn_clean_text).performClick()
        assertEquals(2, list.rows().size)

        list.menu("Talk morning", R.id.lists_record_rename)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_save_records).setText("Talk evening")
        dialog.findViewById<View>(R.id.btn_start).performClick()
        shadowOf(getMainLooper()).idle()

        assertEquals(listOf("Jazz night", "Talk evening"), list.rows())
        // Renaming changes only the name: the record at index 1 still points at the same file.
        assertEquals(talk.radioUrl, PreferenceUtils.getRecordsList()[1].radioUrl)
        assertTrue(File(talk.radioUrl).exists())
    }

    @Test
    fun aRecordSavedWhileTheListIsAwayShowsOnReturn() {
        val list = openList()
        // The record is stored while the list is paused, so only a reload on resume can show it.
        listController.pause()
        stored("Jazz night")
        listController.resume()
        assertEquals(listOf("Jazz night"), list.rows())
        assertEquals(View.GONE, list.findViewById<View>(R.id.layout_exception).visibility)
    }

    @Test
    fun shareStartsAChooserWithAContentUri() {
        stored("Jazz night")
        val list = openList()
        list.menu("Jazz night", R.id.lists_record_share)

        val chooser = shadowOf(list).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra without a class argument is deprecated on newer API levels.
        @Suppress("DEPRECATION")
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The file is shared as a content URI under the app's provider authority, not as a file
        // URI.
        assertEquals("content", uri.scheme)
        assertEquals("radio.fm.fmradio.station.tuner.local.free.radioplayer.provider", uri.authority)
    }

    @Test
    fun deleteRemovesFileAndRowThenShowsTheEmptyLayout() {
        val jazz = stored("Jazz night")
        val talk = stored("Talk morning")
        val list = openList()

        list.menu("Jazz night", R.id.lists_record_delete)
        // Delete removes the file from disk as well as the row.
        assertFalse(File(jazz.radioUrl).exists())
        assertEquals(listOf("Talk morning"), list.rows())

        list.menu("Talk morning", R.id.lists_record_delete)
        assertFalse(File(talk.radioUrl).exists())
        assertTrue(PreferenceUtils.getRecordsList().isEmpty())
        // With no records left, the list is hidden and the empty layout is shown.
        assertEquals(View.GONE, list.recycler().visibility)
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.layout_exception).visibility)
    }
}
