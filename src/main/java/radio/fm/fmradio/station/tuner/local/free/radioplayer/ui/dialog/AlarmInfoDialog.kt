package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import radio.fm.fmradio.station.tuner.local.free.radioplayer.R

/**
 * Explains the alarm or the sleep timer page: layoutRes is dialog_alarm_info or dialog_timer_info,
 * both with an OK button (btn_ok) that closes the dialog.
 */
class AlarmInfoDialog(activity: Activity, @LayoutRes layoutRes: Int) : Dialog(activity) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(layoutRes)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        findViewById<View>(R.id.btn_ok).setOnClickListener { dismiss() }
    }
}
