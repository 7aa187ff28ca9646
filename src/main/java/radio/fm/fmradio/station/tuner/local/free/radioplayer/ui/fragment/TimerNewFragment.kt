/*
 * A sleep-timer page over the process-wide SleepTimer. The page itself keeps no timer state. Its
 * buttons call start() or cancel() and then redraw, and updateState() reads SleepTimer's end time.
 * onStart clears a leftover preference flag and registers onFinished, so the page redraws when the
 * timer fires; onStop unregisters it. The timer keeps running when the page stops.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.text.DateFormat
import java.util.Date
import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.RadioSingle
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils

/**
 * The sleep timer page: choose the minutes and start; when they run out playback stops. While the
 * timer runs, PreferenceUtils' sleep-timer flag is on; it clears when the timer ends or is
 * cancelled.
 */
class TimerNewFragment : Fragment() {
    private lateinit var textState: TextView
    private lateinit var pickerMinutes: NumberPicker
    private lateinit var btnStart: Button
    private lateinit var btnCancel: Button

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_timer_new, container, false)
        textState = view.findViewById(R.id.text_timer_state)
        pickerMinutes = view.findViewById(R.id.picker_timer_minutes)
        btnStart = view.findViewById(R.id.btn_timer_start)
        btnCancel = view.findViewById(R.id.btn_timer_cancel)
        // The picker allows only 1 to 180, so a timer always lasts between one minute and three
        // hours.
        pickerMinutes.minValue = MIN_MINUTES
        pickerMinutes.maxValue = MAX_MINUTES
        pickerMinutes.value = DEFAULT_MINUTES
        // Blocking descendant focus keeps the picker's inner text field from taking focus and the
        // keyboard, so values are set only by scrolling.
        pickerMinutes.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        btnStart.setOnClickListener {
            // Starting while a timer runs replaces it with a new one counted from now.
            SleepTimer.start(pickerMinutes.value)
            updateState()
        }
        btnCancel.setOnClickListener {
            SleepTimer.cancel()
            updateState()
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // Must run before the flag is read below.
        PreferenceUtils.init(requireContext())
        // A flag left on by an earlier process has no timer behind it any more.
        if (PreferenceUtils.getSleepTimeOn() && !SleepTimer.isRunning) {
            PreferenceUtils.setSleepTimeOn(false)
        }
        // Runs on the main looper when the timer fires. The view check keeps it from touching
        // views that no longer exist.
        SleepTimer.onFinished = { if (view != null) updateState() }
        updateState()
    }

    override fun onStop() {
        // Dropping the callback stops the process-long object from holding this stopped page.
        // onStart redraws anyway when the page returns.
        SleepTimer.onFinished = null
        super.onStop()
    }

    private fun updateState() {
        // For example, start(30) sets endAtMillis to now plus 1,800,000 ms, which is shown in the
        // locale's short time style.
        val running = SleepTimer.isRunning
        textState.text = if (running) {
            getString(
                R.string.timer_on_until,
                DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(SleepTimer.endAtMillis))
            )
        } else {
            getString(R.string.timer_off)
        }
        // Cancel shows only while a timer runs; Start stays visible so a running timer can be
        // restarted.
        btnCancel.visibility = if (running) View.VISIBLE else View.GONE
    }

    /**
     * The one timer of the process, on the main looper, so it outlives this page. Ending it stops
     * playback through RadioSingle.
     */
    internal object SleepTimer {
        /**
         * Bound to the main looper, so stopPlayback and onFinished run on the main thread.
         */
        private val handler = Handler(Looper.getMainLooper())
        /**
         * 0 means no timer is running. Only start, cancel and stopPlayback change it.
         */
        var endAtMillis = 0L
            private set
        var onFinished: (() -> Unit)? = null
        val isRunning: Boolean
            get() = endAtMillis != 0L

        /**
         * The state is cleared before onFinished runs, so a redraw inside it already shows the
         * timer as off.
         */
        private val stopPlayback = Runnable {
            endAtMillis = 0L
            PreferenceUtils.setSleepTimeOn(false)
            RadioSingle.getInstance().postStop()
            onFinished?.invoke()
        }

        fun start(minutes: Int) {
            // Removing first keeps at most one pending stop.
            handler.removeCallbacks(stopPlayback)
            // Int minutes times a Long gives a Long; 180 minutes is 10,800,000 ms.
            val delay = minutes * DateUtils.MINUTE_IN_MILLIS
            endAtMillis = System.currentTimeMillis() + delay
            PreferenceUtils.setSleepTimeOn(true)
            handler.postDelayed(stopPlayback, delay)
        }

        fun cancel() {
            // The stop is withdrawn, so playback goes on, and onFinished is not called; the caller
            // redraws itself.
            handler.removeCallbacks(stopPlayback)
            endAtMillis = 0L
            PreferenceUtils.setSleepTimeOn(false)
        }
    }

    private companion object {
        /**
         * Picker range and starting value, in minutes.
         */
        const val MIN_MINUTES = 1
        const val MAX_MINUTES = 180
        const val DEFAULT_MINUTES = 30
    }
}
