/*
 * Stateless helpers: hiding the soft keyboard from an activity, and checking an email address.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.utils

import android.app.Activity
import android.content.Context
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager

object BaseUtils {

    fun hideKeyboard(activity: Activity) {
        // With no focused view, a new view's window token is passed instead.
        val view = activity.currentFocus ?: View(activity)
        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun isValidEmail(email: CharSequence): Boolean {
        // Blank input fails at once; surrounding spaces are trimmed before matching.
        return email.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
    }
}
