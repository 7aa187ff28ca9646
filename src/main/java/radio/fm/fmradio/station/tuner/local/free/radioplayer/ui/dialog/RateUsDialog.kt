/*
 * Offers a rate-the-app prompt as a plain AlertDialog, shown only when RateUsHandler allows it
 * unless forced. Rating marks the app as rated before opening its store page, writing opens a mail
 * composer, and later just closes the dialog.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AlertDialog

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.rateus.RateUsHandler

/**
 * Recipient of the mailto link built in writeToUs.
 */
const val SUPPORT_EMAIL = "support@mail.example"

object RateUsDialog {

    /**
     * Shows the rate request when RateUsHandler says it is time, or always when isForce is set.
     * With finishOnClose the activity is finished once the dialog is gone.
     */
    fun show(activity: Activity, isForce: Boolean, finishOnClose: Boolean) {
        // A forced call skips the timing check entirely; RateUsHandler is touched again only if
        // the user picks rate.
        if (!isForce && !RateUsHandler.isTimeToShow()) return
        // AlertDialog buttons dismiss the dialog after their handler runs, so with finishOnClose
        // the activity finishes after every choice, including right after the store or mail screen
        // is launched.
        AlertDialog.Builder(activity)
            .setTitle(R.string.rate_us_title)
            .setMessage(R.string.rate_us_message)
            .setPositiveButton(R.string.rate_us_rate) { _, _ ->
                RateUsHandler.setRated()
                openStore(activity)
            }
            .setNeutralButton(R.string.rate_us_write) { _, _ -> writeToUs(activity) }
            .setNegativeButton(R.string.rate_us_later, null)
            .setOnDismissListener { if (finishOnClose) activity.finish() }
            .show()
    }

    private fun openStore(activity: Activity) {
        val packageName = activity.packageName
        try {
            // The market scheme targets an installed store app; when nothing handles it, the web
            // page for the same package id is opened instead.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }

    private fun writeToUs(activity: Activity) {
        try {
            // SENDTO with a mailto URI limits the choice to mail apps; with none installed the
            // click only logs the exception.
            activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$SUPPORT_EMAIL")))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
