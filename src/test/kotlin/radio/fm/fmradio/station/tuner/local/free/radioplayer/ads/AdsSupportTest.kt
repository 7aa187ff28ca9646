/*
 * Runs AdsSupport.showInterPlayer once as a non-premium user and once as a premium user. In both
 * cases the completion callback must run. Only the non-premium call may add an interstitial log
 * line under the "Supremo" tag.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.ads

import android.app.Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import radio.fm.fmradio.station.tuner.local.free.radioplayer.App
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.AdsSupport

@RunWith(RobolectricTestRunner::class)
class AdsSupportTest {

    @After
    fun tearDown() {
        // App.prem is global state, so it is reset here to keep later tests starting as
        // non-premium.
        App.prem = false
    }

    /**
     * ShadowLog keeps every log of the test, so this count is cumulative across calls, not per
     * call.
     */
    private fun interRequests() = ShadowLog.getLogsForTag("Supremo").count { it.msg.startsWith("interstitial") }

    @Test
    fun premiumUserGoesOnWithoutAdOthersThroughIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var done = 0

        App.prem = false
        AdsSupport.showInterPlayer(activity) { done++ }
        assertEquals(1, done)
        assertEquals(1, interRequests())

        App.prem = true
        AdsSupport.showInterPlayer(activity) { done++ }
        assertEquals(2, done)
        // The count stays at 1: the premium call skipped the interstitial request but still
        // finished.
        assertEquals(1, interRequests())
    }
}
