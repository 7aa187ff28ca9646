/*
 * Exercises RadioPlayService playback against a local StationsServer stream: choosing a station,
 * play and pause, next and previous, a dead URL, notification intents, and the main screen's
 * player view. Stations are chosen through RadioSingle as a list would choose them. The service
 * start that RadioSingle asks for is taken from Robolectric's record and run through a
 * ServiceController. An observer on RadioSingle collects every posted PlayerEventState, and await
 * runs the main looper in real time until the wanted state arrives, then clears what it saw.
 * tearDown destroys the service and stops the server so neither carries into the next test.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.player

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.managers.NotificationCreator
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.RadioSingle
import radio.fm.fmradio.station.tuner.local.free.radioplayer.services.playservice.RadioPlayService
import radio.fm.fmradio.station.tuner.local.free.radioplayer.services.playservice.state.PlayerEventState
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.activity.MainActivity
import radio.stub.server.StationsServer

@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A process-wide singleton, so its list, selection and observers persist from one test to the
     * next.
     */
    private val radio = RadioSingle.getInstance()
    private val server = StationsServer.start()
    /**
     * Set by choose; it stays null when a test never starts the service, which the ?. in tearDown
     * allows for.
     */
    private var service: ServiceController<RadioPlayService>? = null

    // Each server has its own port, so these stations differ from any chosen in an earlier test.
    private val list = arrayListOf(station("us-1"), station("us-2"), station("us-3"))

    @After
    fun tearDown() {
        service?.destroy()
        server.stop()
    }

    /**
     * The default URL is this server's stream path for the id; for example, us-2 becomes baseUrl +
     * "stream/us-2".
     */
    private fun station(id: String, url: String = "${server.baseUrl}stream/$id") = RadioStation().apply {
        radioId = id
        radioName = "Station $id"
        radioUrl = url
    }

    /** Chooses a station as a list does, then runs the service RadioSingle asked for. */
    private fun choose(station: RadioStation, stations: ArrayList<RadioStation> = list): RadioPlayService {
        radio.postListRadio(stations)
        radio.postSelectedStationFromList(app, station)
        // Robolectric records a service start instead of running the service, so the intent
        // RadioSingle sent is read back here.
        val intent = shadowOf(app).nextStartedService
        assertEquals(RadioPlayService::class.java.name, intent.component?.className)
        // Delivers the intent with flags 0 and start id 1; later commands in the same test use ids
        // 2 and 3.
        service = Robolectric.buildService(RadioPlayService::class.java, intent).create().startCommand(0, 1)
        return service!!.get()
    }

    /** Every state the service posts, in order; each test adds its own observer. */
    private val states = mutableListOf<PlayerEventState>().also { seen ->
        radio.getObservableState(object : RadioSingle.UpdateState {
            override fun onUpdate(state: PlayerEventState) {
                seen.add(state)
            }
        })
    }

    /**
     * ExoPlayer works on its own threads and reports through the main looper, so the looper is run
     * in step with real time until the state was posted.
     */
    private fun await(state: PlayerEventState) {
        // A 20-second real-time budget, which covers the player preparing the stream.
        val deadline = System.currentTimeMillis() + 20_000
        while (state !in states) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("states $states, expected $state")
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        // After clearing, a later await needs a fresh post; for example, the PLAY after next must
        // be a second PLAY, not the first one seen again.
        states.clear()
    }

    /**
     * The notification posted under NotificationCreator's id, or null once it has been cancelled.
     */
    private fun notification(): Notification? =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .getNotification(NotificationCreator.NOTIFICATION_ID)

    @Test
    fun choosingStationPlaysItAndPlayPausePauses() {
        val playService = choose(list[0])
        await(PlayerEventState.PLAY)
        // Playing puts the service in the foreground with that notification.
        assertEquals(NotificationCreator.NOTIFICATION_ID, shadowOf(playService).lastForegroundNotificationId)

        radio.postPlayPause(app)
        await(PlayerEventState.PAUSE)
    }

    @Test
    fun nextAndPreviousMoveThroughTheList() {
        choose(list[1])
        await(PlayerEventState.PLAY)

        radio.postNextStation()
        // The selection moves at once, and the player reaches PLAY for the new station later.
        assertEquals(list[2], radio.getValueSelected())
        await(PlayerEventState.PLAY)
        // The notification title follows the new station.
        assertEquals("Station us-3", notification()!!.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        // Two steps back from us-3 reach us-1.
        radio.postPreviousStation()
        radio.postPreviousStation()
        assertEquals(list[0], radio.getValueSelected())
    }

    @Test
    fun deadUrlReportsException() {
        // The player cannot open this URL, so EXCEPTION is the state awaited.
        val dead = station("dead", "http://127.0.0.1:1/stream/dead")
        choose(dead, arrayListOf(dead))
        await(PlayerEventState.EXCEPTION)
    }

    @Test
    fun notificationNextAndStopIntentsAct() {
        val playService = choose(list[0])
        await(PlayerEventState.PLAY)

        // The PendingIntents the service built are unpacked and fed back to it as new start
        // commands, as a tap on the notification would deliver them.
        val next = shadowOf(playService.notificationCreator.pendingNextIntent).savedIntent
        service!!.withIntent(next).startCommand(0, 2)
        assertEquals(list[1], radio.getValueSelected())

        // The delete intent is the one the system sends when the notification is dismissed.
        val stop = shadowOf(notification()!!.deleteIntent).savedIntent
        service!!.withIntent(stop).startCommand(0, 3)
        ShadowLooper.idleMainLooper()
        assertEquals(PlayerEventState.PAUSE, radio.getValuePlayerState())
        // After the stop, the service's static instance is cleared and its notification removed.
        assertNull(RadioPlayService.getInstance())
        assertNull(notification())
    }

    @Test
    fun playerViewShowsStationNameAndPauseButtonWhilePlaying() {
        // Observers are told newest first, so this one (older than the activity's) sees the view
        // after the player view has taken the PLAY state.
        var shown: Pair<String, Int>? = null
        radio.getObservableState(object : RadioSingle.UpdateState {
            override fun onUpdate(state: PlayerEventState) {
                if (state != PlayerEventState.PLAY || shown != null) return
                val main = main ?: return
                val play = main.findViewById<AppCompatImageView>(R.id.btn_play_top)
                shown = main.findViewById<TextView>(R.id.txt_radio_name).text.toString() to
                    shadowOf(play.drawable).createdFromResId
            }
        })
        // main is set before choose, so the observer can read the views when PLAY arrives.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        choose(list[2])
        await(PlayerEventState.PLAY)

        // The play button has been swapped to its pause icon while playing.
        assertEquals("Station us-3" to R.drawable.ic_player_pause, shown)
    }

    @Test
    fun aClosedScreensPlayerViewIsNoLongerToldOfStates() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        // A state is posted while the screen is alive, before its progress bar is read.
        radio.postValuePlayerState(PlayerEventState.PAUSE)
        val progress = screen.get().findViewById<View>(R.id.progress_bar_top)
        // Once destroyed, the activity must no longer observe; if a BUFFERING post reached it, the
        // progress bar would change.
        screen.pause().stop().destroy()
        radio.postValuePlayerState(PlayerEventState.BUFFERING)
        assertEquals(View.INVISIBLE, progress.visibility)
    }

    /**
     * Read by the player-view test's observer; while it is null, that observer ignores states.
     */
    private var main: MainActivity? = null
}
