package radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.ext

import android.view.View
import android.view.ViewGroup

/**
 * Sets the view's margins in pixels. A view whose layout params carry no margins is left as it is.
 */
fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(left, top, right, bottom)
    view.layoutParams = params
}
