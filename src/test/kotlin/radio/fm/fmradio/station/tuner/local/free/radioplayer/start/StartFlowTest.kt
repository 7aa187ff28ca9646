/*
 * Robolectric tests that follow the app's start from LoadingActivity. On a first launch the user
 * passes three onboarding pages and lands on MainActivity, where a dialog with a purchase button
 * is showing. On a later launch, with the first-launch flags cleared, the user goes straight to
 * MainActivity on the general tab. A third test checks that an intent extra opens the player
 * panel. Each test uses nextActivity to run the main looper until the app records an activity
 * start, then start checks that intent's target before building that activity.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.viewpager2.widget.ViewPager2
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.helper.IntentHelper
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.ScreenMain
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.RadioSingle
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.activity.LoadingActivity
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.activity.MainActivity
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment.FragmentTabLayoutNew
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.onboarding.OnBoardingActivity
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.view.CustomPlayerLayout
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils
import radio.stub.server.StationsServer

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    /**
     * The shared Robolectric application; its shadow records every activity the app starts.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Only the first-launch test starts a server; elsewhere this stays null and tearDown skips
     * stop.
     */
    private var server: StationsServer? = null

    @After
    fun tearDown() {
        server?.stop()
        // The player state lives in a process-wide singleton; later tests start collapsed.
        RadioSingle.getInstance().setPlayerViewState(SlidingUpPanelLayout.PanelState.COLLAPSED)
    }

    /** Runs the main looper, in step with real time for replies from the server's threads. */
    private fun nextActivity(): Intent {
        // A 10 second budget in wall-clock time, not looper time, so replies from the server's
        // threads have time to arrive.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // Each round runs 50 ms of scheduled main-looper work, then checks for a started
            // activity, then sleeps 20 ms of real time before the next round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // nextStartedActivity removes the intent it returns, so each recorded start is handed
            // out once.
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no activity started")
    }

    private inline fun <reified T : Activity> start(intent: Intent): T {
        // Fails here if the recorded start targets another class, for example MainActivity when
        // onboarding was expected, rather than building the wrong activity.
        assertEquals(T::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    @Test
    fun firstLaunchGoesThroughOnboardingToMainScreenWithPremiumOffer() {
        server = StationsServer.startForApp()
        Robolectric.buildActivity(LoadingActivity::class.java).setup()
        val onboarding = start<OnBoardingActivity>(nextActivity())

        val pager = onboarding.requireViewById<ViewPager2>(R.id.view_pager_onboard)
        val button = onboarding.requireViewById<Button>(R.id.on_board_page_btn)
        // Two clicks move the pager from page 0 to 1 and then to 2; a second of looper time lets
        // each page change settle before the check.
        for (page in 1..2) {
            button.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(page, pager.currentItem)
        }
        // A third click on the last page ends onboarding and starts the next activity.
        button.performClick()

        val main = start<MainActivity>(nextActivity())
        shadowOf(Looper.getMainLooper()).idle()
        // Finishing onboarding must have cleared the first-launch flag.
        assertFalse(PreferenceUtils.isFirstLaunch())
        assertNotNull(main.supportFragmentManager.findFragmentByTag(TAB_TAG))
        // single fails if no shown dialog has the create_purchase view, and also if more than one
        // has it.
        val offer = ShadowDialog.getShownDialogs().single { it.findViewById<View>(R.id.create_purchase) != null }
        assertTrue(offer.isShowing)
    }

    @Test
    fun laterLaunchGoesStraightToGeneralTab() {
        // init comes before the setters. With both flags false, LoadingActivity skips onboarding.
        PreferenceUtils.init(app)
        PreferenceUtils.setFirstLaunch(false)
        PreferenceUtils.setFirstLocalCountry(false)
        Robolectric.buildActivity(LoadingActivity::class.java).setup()

        val intent = nextActivity()
        // The default of -1 makes a missing start-screen extra fail the comparison.
        assertEquals(ScreenMain.GENERAL.number, intent.getIntExtra(IntentHelper.EXTRA_START_SCREEN, -1))
        val main = start<MainActivity>(intent)
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main.supportFragmentManager.findFragmentByTag(TAB_TAG) as FragmentTabLayoutNew
        assertEquals(ScreenMain.GENERAL, tabs.startScreen)
    }

    @Test
    fun shortcutExtraOpensThePlayerPanel() {
        // Builds MainActivity directly, without LoadingActivity, and passes only the EXPAND_PLAYER
        // extra.
        val intent = Intent(app, MainActivity::class.java).putExtra("EXPAND_PLAYER", true)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val panel = main.requireViewById<CustomPlayerLayout>(R.id.sliding_layout)
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, panel.panelState)
    }

    private companion object {
        /**
         * The test finds the tab fragment by this tag, so the tag must match the one MainActivity
         * uses.
         */
        const val TAB_TAG = "radio.fm.fmradio.station.tuner.local.free.radioplayerFRAGMENT_TAG_MAIN"
    }
}
