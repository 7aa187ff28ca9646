package radio.fm.fmradio.station.tuner.local.free.radioplayer.utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Analytics events, each sent with the time it happened, as PurchaseService.sendEvent does.
 */
object EventUtil {

    fun sendEvent(context: Context, eventName: String) {
        val bundle = Bundle().apply {
            putString("time", SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(Date()))
        }
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
    }

    /** The event of the current page: `names[index]`. */
    fun sendEvent(context: Context, index: Int, names: ArrayList<String>) {
        sendEvent(context, names[index])
    }

    /**
     * One event per complaint. Event names take only letters, digits and underscores, up to 40
     * characters, so the complaint text is folded into that form.
     */
    fun sendEventsFeedback(item: String, context: Context) {
        val name = "feedback_" + item.lowercase(Locale.US).replace(Regex("[^a-z0-9]+"), "_").trim('_')
        sendEvent(context, name.take(40))
    }
}
