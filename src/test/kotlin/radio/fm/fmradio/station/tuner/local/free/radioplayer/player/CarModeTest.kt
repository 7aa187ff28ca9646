/*
 * Checks how MainActivity chooses between the car-mode home and the tab host. Before each test,
 * UiModeManager is put into car mode, auto-start is enabled through CarMode, and the shared
 * RadioSingle panel is collapsed. The tests then tell which fragment is visible by its tag. One
 * test goes from car home to the LOCAL tabs and back with a back press. The other leaves car mode
 * and builds a second activity from the restart intent it records.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.player

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.ScreenMain
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.RadioSingle
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.activity.MainActivity
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment.FragmentHomeCarMode
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment.FragmentTabLayoutNew
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.CarMode

@RunWith(RobolectricTestRunner::class)
class CarModeTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun carDock() {
        (app.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).enableCarMode(0)
        CarMode(app).setAutoStartEnable(true)
        // RadioSingle outlives a test: a panel left open by another test would take the back press.
        RadioSingle.getInstance().setPlayerViewState(SlidingUpPanelLayout.PanelState.COLLAPSED)
    }

    /**
     * False both when no fragment has the tag and when one does but is not visible.
     */
    private fun MainActivity.shown(tag: String) =
        supportFragmentManager.findFragmentByTag(tag)?.isVisible == true

    @Test
    fun carUiModeOpensCarHomeAndLocalOpensTabsThatBackLeaves() {
        // No extras are passed, so the screen is chosen from the UI mode and the CarMode setting
        // alone.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(main.shown(CAR_TAG))

        // The car home's local button swaps in the tab host opened on LOCAL.
        main.findViewById<View>(R.id.btn_local).performClick()
        ShadowLooper.idleMainLooper()
        val tabs = main.supportFragmentManager.findFragmentByTag(TAB_TAG) as FragmentTabLayoutNew
        assertEquals(ScreenMain.LOCAL, tabs.startScreen)

        // With the panel collapsed in carDock, the back press goes to the fragments and returns to
        // car home.
        main.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(main.shown(CAR_TAG))
    }

    @Test
    fun leavingCarModeRestartsOnTabs() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        main.findViewById<View>(R.id.btn_leave).performClick()
        ShadowLooper.idleMainLooper()

        // Leaving car mode starts MainActivity again instead of swapping fragments in place; the
        // recorded intent is reused to build the second activity.
        val restart: Intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        val again = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(again.shown(TAB_TAG))
    }

    private companion object {
        /**
         * These tags must equal the ones MainActivity gives these fragments, or shown() returns
         * false.
         */
        const val TAB_TAG = "radio.fm.fmradio.station.tuner.local.free.radioplayerFRAGMENT_TAG_MAIN"
        const val CAR_TAG = "radio.fm.fmradio.station.tuner.local.free.radioplayerFRAGMENT_TAG_CAR_MODE_HOME"
    }
}
