package radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.ext

import android.os.SystemClock
import android.view.View

private const val PROTECT_CLICK_MS = 1000L

/**
 * Like setOnClickListener, but a click within a second of the last accepted one is ignored.
 */
fun View.setOnClickListenerWithProtect(action: (View) -> Unit) {
    var lastClick: Long? = null
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        val last = lastClick
        if (last == null || now - last >= PROTECT_CLICK_MS) {
            lastClick = now
            action(view)
        }
    }
}
