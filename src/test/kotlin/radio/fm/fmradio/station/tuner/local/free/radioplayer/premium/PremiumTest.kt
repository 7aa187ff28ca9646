/*
 * Tests the premium offer and purchase handling, where OwnedPurchases decides which products a
 * restore finds. Each test first waits until the launch-time restore has stored prIdNeeded = true
 * in Room and App reports a user who has not paid. It then opens PremiumDialog and drives the
 * dialog's buttons. waitUntil idles the main looper between real-time sleeps, since billing and
 * Room answer on other threads. OwnedPurchases is cleared after each test.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.premium

import android.app.Activity
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.OwnedPurchases
import com.lanlevio.language.translator.free.speak.translate.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import radio.fm.fmradio.station.tuner.local.free.radioplayer.App
import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.ActionShowPrem
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.dialog.PremiumDialog

@RunWith(RobolectricTestRunner::class)
class PremiumTest {

    @After
    fun tearDown() {
        // Cleared so that a product given in one test is not owned in the next.
        OwnedPurchases.clear()
    }

    /**
     * Null when Room has no premium row yet; runBlocking waits for the suspending DAO call.
     */
    private fun storedPrIdNeeded(): Boolean? = runBlocking {
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).premDao().getPrem()?.prIdNeeded
    }

    /** Idles the main looper while billing and Room work on their threads, until [done]. */
    private fun waitUntil(done: () -> Boolean) {
        // A five-second real-time budget; check throws IllegalStateException once it runs out.
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** An activity once the launch's restore has found no purchase. */
    private fun unpaidActivity(): Activity {
        // A plain Activity serves as the dialog's host.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        waitUntil { storedPrIdNeeded() == true && !App.isPremiumUser() }
        return activity
    }

    @Test
    fun unpaidUserSeesPriceAndPurchaseFlowLeavesThemUnpaid() {
        val activity = unpaidActivity()
        PremiumDialog.showDialogPrem(activity)
        val dialog = ShadowDialog.getLatestDialog()
        val price = dialog.findViewById<TextView>(R.id.text_btn_price)
        // The price view shows only once the billing client has returned the product's price.
        waitUntil { price.visibility == View.VISIBLE }
        // The expected text is the for_125_uah_forever string filled with the price the billing
        // client reports.
        assertEquals(activity.getString(R.string.for_125_uah_forever, "UAH 125.00"), price.text.toString())

        dialog.findViewById<View>(R.id.create_purchase).performClick()
        // The flow has reached BillingClient once it has logged; nothing is bought, so the user
        // stays unpaid.
        waitUntil { ShadowLog.getLogsForTag("BillingClient").isNotEmpty() }
        shadowOf(getMainLooper()).idle()

        assertTrue(dialog.isShowing)
        assertFalse(App.isPremiumUser())
        assertEquals(true, storedPrIdNeeded())
    }

    @Test
    fun restoreWithOwnedPurchaseMakesUserPremium() {
        val activity = unpaidActivity()
        PremiumDialog.showDialogPrem(activity)
        val dialog = ShadowDialog.getLatestDialog()
        // The product is owned only from this point, so the launch restore did not find it but the
        // button's restore does.
        OwnedPurchases.give("no_ads_version")

        dialog.findViewById<View>(R.id.btn_restore_purchases).performClick()
        waitUntil { App.isPremiumUser() }

        // Room now records that no premium purchase is needed.
        assertEquals(false, storedPrIdNeeded())
        PremiumDialog.showDialogPrem(activity)
        // For a premium user, showDialogPrem opens nothing new, so the latest dialog is still the
        // earlier one.
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun afterSplashOfferFollowsCheckNeedShowPrem() {
        val activity = unpaidActivity()
        PremiumDialog.showDialogPrem(activity, ActionShowPrem.AFTER_SPLASH)
        val first = ShadowDialog.getLatestDialog()
        assertTrue(first.isShowing)
        first.dismiss()

        // Shown once today already: the after-splash offer stays away, a tap still opens it.
        PremiumDialog.showDialogPrem(activity, ActionShowPrem.AFTER_SPLASH)
        assertSame(first, ShadowDialog.getLatestDialog())
        PremiumDialog.showDialogPrem(activity)
        // A call with no action opens a new dialog even though one was shown earlier the same day.
        assertTrue(ShadowDialog.getLatestDialog() !== first && ShadowDialog.getLatestDialog().isShowing)
    }
}
