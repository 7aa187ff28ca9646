/*
 * Drives FeedbackActivity the way a user reaches it: MainActivity is built, its Feedback button
 * clicked, and the intent it started is used to build the feedback screen. fill types a message
 * and an address, presses OK and idles the looper, after which the tests read the next started
 * activity, the latest toast, view visibility and the FirebaseAnalytics log lines recorded by
 * ShadowLog. The once-a-day rule is checked by opening the screen twice within one test.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.feedback

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.activity.FeedbackActivity
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.activity.MainActivity
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.dialog.SUPPORT_EMAIL
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.view.SelectionEditText

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    /** Opens the screen as a user does: the Feedback button in the main screen's header. */
    private fun open(): FeedbackActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling runs the main screen's posted work, so the activities it starts on its own are
        // already there when they are cleared.
        shadowOf(Looper.getMainLooper()).idle()
        // The main screen's own requests (a permission) are not what the tests look for.
        shadowOf(main).clearNextStartedActivities()
        main.requireViewById<View>(R.id.btn_feedback).performClick()
        val intent = shadowOf(main).nextStartedActivity
        // Fails early if the button led anywhere other than the feedback screen.
        assertEquals(FeedbackActivity::class.java.name, intent.component?.className)
        // Building from the captured intent gives the screen the same extras the button sent.
        return Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun FeedbackActivity.fill(email: String, message: String) {
        // OK is pressed only after both fields are set, and the looper is idled so the resulting
        // intent, toast or error is in place.
        requireViewById<SelectionEditText>(R.id.edit_text_feedback).setText(message)
        requireViewById<android.widget.EditText>(R.id.edit_text_email).setText(email)
        requireViewById<View>(R.id.button_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun validFeedbackOpensEmailToSupportOncePerDay() {
        val first = open()
        first.fill("listener@example.org", "The stream stops after a minute")
        // The mail app is reached through an ACTION_SENDTO intent read from the activity's shadow.
        val email = shadowOf(first).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals(SUPPORT_EMAIL, email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.contains("listener@example.org"))
        // After handing over to mail the screen closes itself.
        assertTrue(first.isFinishing)

        val second = open()
        second.fill("listener@example.org", "Another message today")
        // The second send on the same day starts nothing and shows the one-per-day toast instead.
        assertNull(shadowOf(second).nextStartedActivity)
        assertEquals(second.getString(R.string.one_feedback_day), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sendingCountsOnlyTheChosenComplaints() {
        val activity = open()
        // The first chip is chosen, which the test expects to be logged as
        // feedback_station_does_not_play.
        activity.requireViewById<RecyclerView>(R.id.recycler_complain).getChildAt(0).performClick()
        // append keeps the chip text that the click wrote into the message.
        activity.requireViewById<SelectionEditText>(R.id.edit_text_feedback).append("It never starts")
        activity.requireViewById<android.widget.EditText>(R.id.edit_text_email).setText("listener@example.org")
        // Clearing the log drops the events from opening the screen, so only those from this press
        // are counted.
        ShadowLog.clear()
        activity.requireViewById<View>(R.id.button_ok).performClick()
        // Each message is cut at its first " {" to leave the event line without its parameters.
        val events = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg.substringBefore(" {") }
        // Only one feedback event is expected although a message was typed, since only one chip
        // was chosen.
        assertEquals(listOf("event feedback_station_does_not_play"), events.filter { it.startsWith("event feedback_") })
    }

    @Test
    fun badAddressShowsErrorAndSendsNothing() {
        val activity = open()
        activity.fill("not-an-address", "The stream stops after a minute")
        // The address error row becomes visible, nothing is started and the screen stays open.
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.item_error_email).visibility)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun choosingAndClearingAChipAddsAndRemovesItsText() {
        val activity = open()
        val complaint = activity.resources.getStringArray(R.array.feedback_complaints)[0]
        val chip = activity.requireViewById<RecyclerView>(R.id.recycler_complain).getChildAt(0)
        val message = activity.requireViewById<SelectionEditText>(R.id.edit_text_feedback)

        chip.performClick()
        // A chosen chip puts its text followed by "; " at the start of the message.
        assertTrue(message.text.toString().startsWith("$complaint; "))
        chip.performClick()
        // A second click on the same chip takes its text back out.
        assertFalse(message.text.toString().contains(complaint))
    }
}
