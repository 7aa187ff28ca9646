/*
 * Robolectric tests of AlarmTimerActivity, AlarmReceiver and the sleep timer. Each test gets a
 * StationsServer that serves station data and streams. The tests drive the pages through their
 * views and fire the receiver by broadcast. They then check the shadow AlarmManager's scheduled
 * alarms, toasts, the station RadioSingle holds as selected, started services and the player
 * actions RadioSingle reports.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.alarm

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.NumberPicker
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.RadioSingle
import radio.fm.fmradio.station.tuner.local.free.radioplayer.services.playservice.PlayerAction
import radio.fm.fmradio.station.tuner.local.free.radioplayer.services.playservice.RadioPlayService
import radio.fm.fmradio.station.tuner.local.free.radioplayer.services.receiver.AlarmReceiver
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.activity.AlarmTimerActivity
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.activity.INTENT_OPEN_PAGE_ALARM
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils
import radio.stub.server.StationsServer

@RunWith(RobolectricTestRunner::class)
class AlarmTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test starts its own server, and tearDown
     * stops it.
     */
    private val server = StationsServer.startForApp()
    private val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * As the tests use it, true opens the alarm page and false opens the sleep timer page. Idling
     * the main looper runs the work posted during setup before any view is touched.
     */
    private fun openPage(alarm: Boolean): AlarmTimerActivity {
        val intent = Intent(app, AlarmTimerActivity::class.java).putExtra(INTENT_OPEN_PAGE_ALARM, alarm)
        val activity = Robolectric.buildActivity(AlarmTimerActivity::class.java, intent).setup().get()
        shadowOf(getMainLooper()).idle()
        return activity
    }

    /**
     * The picker's first child is taken as its NumberPicker wheel, so a test can set the hour or
     * minute value directly.
     */
    private fun AlarmTimerActivity.wheel(id: Int) = findViewById<SingleDateAndTimePicker>(id).getChildAt(0) as NumberPicker

    /** The next 07:30 on that day of the week, strictly after now. */
    private fun next0730(dayOfWeek: Int): Long {
        val at = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 7); set(Calendar.MINUTE, 30); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }
        // Example: at Monday 08:00, asking for MONDAY skips today's 07:30 (already past) and
        // returns the 07:30 seven days later. At Monday 07:00 it returns today's 07:30.
        while (at.get(Calendar.DAY_OF_WEEK) != dayOfWeek || at.timeInMillis <= System.currentTimeMillis()) {
            at.add(Calendar.DAY_OF_MONTH, 1)
        }
        return at.timeInMillis
    }

    @Test
    fun savingWithNoDayShowsToastAndSchedulesNothing() {
        // Exact alarms are allowed here, so nothing is missing from scheduledAlarms because of
        // that permission.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val activity = openPage(alarm = true)
        activity.findViewById<View>(R.id.btn_save).performClick()

        assertEquals(activity.getString(R.string.txt_select_day_alarm), ShadowToast.getTextOfLatestToast())
        // With no day chosen, nothing is scheduled and the page stays open for another try.
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun savingMondayAndWednesdayAt0730SchedulesTwoExactAlarms() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val activity = openPage(alarm = true)
        activity.wheel(R.id.time_picker_hour).value = 7
        activity.wheel(R.id.time_picker_min).value = 30
        // Going by the expected set below, day_one and day_three stand for Monday and Wednesday.
        activity.findViewById<View>(R.id.day_one).performClick()
        activity.findViewById<View>(R.id.day_three).performClick()
        activity.findViewById<View>(R.id.btn_save).performClick()

        val scheduled = alarms.scheduledAlarms
        // Compared as sets, so the order of scheduling does not matter. Exactly one trigger time
        // is expected for each chosen day.
        assertEquals(
            setOf(next0730(Calendar.MONDAY), next0730(Calendar.WEDNESDAY)),
            scheduled.map { it.triggerAtMs }.toSet()
        )
        // Every alarm must wake the device and be allowed to fire while idle.
        assertTrue(scheduled.all { it.type == AlarmManager.RTC_WAKEUP && it.allowWhileIdle })
        assertEquals(activity.getString(R.string.alarm_set), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    private fun fireAlarm() {
        // An explicit broadcast to AlarmReceiver. Idling the main looper then runs its onReceive
        // and what it posts.
        app.sendBroadcast(Intent(app, AlarmReceiver::class.java))
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun firingPlaysTheChosenStation() {
        val chosen = RadioStation().apply {
            radioId = "fr-1"; radioName = "Chosen"; radioUrl = "${server.baseUrl}stream/fr-1"
        }
        // The saved alarm station points at the server's stream path, so the player can reach it.
        PreferenceUtils.setAlarmStation(chosen)
        fireAlarm()
        assertEquals(chosen, RadioSingle.getInstance().getValueSelected())
        // Firing the alarm must start RadioPlayService, not just select the station.
        assertEquals(RadioPlayService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
    }

    @Test
    fun firingWithNoStationChosenPlaysTheAlarmCountrysFirstStation() {
        // With only the alarm country saved, the receiver has to find a German station through the
        // server itself.
        PreferenceUtils.setCountryAlarm("Germany")
        fireAlarm()
        // The choice does not arrive within one idle, so this polls for up to five seconds. Each
        // round runs main-looper work for 10 ms and sleeps 10 ms, then fails with the message if
        // no de- stream was selected.
        val deadline = System.currentTimeMillis() + 5000
        while (!RadioSingle.getInstance().getValueSelected().radioUrl.startsWith("${server.baseUrl}stream/de-")) {
            check(System.currentTimeMillis() < deadline) { "no German station selected" }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    @Test
    fun sleepTimerStopsPlaybackWhenItRunsOut() {
        val activity = openPage(alarm = false)
        // Two minutes, so the timer should run out after 120 seconds.
        activity.findViewById<NumberPicker>(R.id.picker_timer_minutes).value = 2
        val actions = mutableListOf<PlayerAction>()
        // Collects every player action RadioSingle reports from here on.
        RadioSingle.getInstance().getObservableAction(object : RadioSingle.UpdateAction {
            override fun onUpdate(action: PlayerAction) {
                actions.add(action)
            }
        })
        activity.findViewById<View>(R.id.btn_timer_start).performClick()
        assertTrue(PreferenceUtils.getSleepTimeOn())

        // After 119 s nothing has been reported and the timer is still on. The next second reaches
        // 120 s, and exactly one ACTION_STOP must follow, the flag must clear and the label must
        // read timer_off.
        ShadowLooper.idleMainLooper(119, TimeUnit.SECONDS)
        assertTrue(actions.isEmpty() && PreferenceUtils.getSleepTimeOn())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(listOf(PlayerAction.ACTION_STOP), actions)
        assertFalse(PreferenceUtils.getSleepTimeOn())
        assertEquals(activity.getString(R.string.timer_off),
            activity.findViewById<android.widget.TextView>(R.id.text_timer_state).text.toString())
    }
}
