package radio.fm.fmradio.station.tuner.local.free.radioplayer.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import java.util.Calendar
import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.dialog.SUPPORT_EMAIL

object UtilsFeedback {

    /**
     * What follows each selected complaint in the message, as FeedbackActivity writes it.
     */
    private const val COMPLAIN_SEPARATOR = "; "

    fun getDataComplain(context: Context): ArrayList<String> {
        return context.resources.getStringArray(R.array.feedback_complaints).toCollection(ArrayList())
    }

    /**
     * True when no feedback was sent yet today (calendar day, local time).
     */
    fun checkTimeLastFeedback(context: Context): Boolean {
        PreferenceUtils.init(context)
        val last = PreferenceUtils.getTimeLastFeedback()
        if (last <= 0L) return true
        val lastDay = Calendar.getInstance().apply { timeInMillis = last }
        val today = Calendar.getInstance()
        return lastDay.get(Calendar.YEAR) != today.get(Calendar.YEAR) ||
            lastDay.get(Calendar.DAY_OF_YEAR) != today.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Length of the prefix the selected complaints take: each is its text followed by "; ".
     */
    fun getComplainTextLength(flags: MutableMap<String, Boolean>): Int {
        return flags.filterValues { it }.keys.sumOf { it.length + COMPLAIN_SEPARATOR.length }
    }

    /**
     * The prefix of the selected complaints. Each chip goes in front of the text, so the list
     * order is reversed: choosing the chips top to bottom gives exactly this text.
     */
    fun getComplainText(flags: MutableMap<String, Boolean>): String {
        return flags.filterValues { it }.keys.reversed()
            .joinToString(separator = "") { it + COMPLAIN_SEPARATOR }
    }

    /**
     * The message without blanks, used to tell whether anything was written.
     */
    fun checkEmptyText(text: String): String {
        return text.filterNot { it.isWhitespace() }
    }

    /**
     * Takes one complaint, with its separator, out of the message.
     */
    fun removeTextFromInput(textFeedback: String, current: String): String {
        val withSeparator = textFeedback + COMPLAIN_SEPARATOR
        return when {
            current.contains(withSeparator) -> current.replaceFirst(withSeparator, "")
            else -> current.replaceFirst(textFeedback, "")
        }
    }

    /**
     * Opens the user's mail app with a message to support holding the text and the user's address.
     */
    fun sendEmailByPatter(activity: Activity, email: String, text: String) {
        val subject = activity.getString(R.string.feedback_email_subject, activity.getString(R.string.app_name))
        val body = activity.getString(R.string.feedback_email_body, text.trim(), email.trim())
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(SUPPORT_EMAIL))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, activity.getString(R.string.feedback_no_email_app), Toast.LENGTH_LONG).show()
        }
    }
}
