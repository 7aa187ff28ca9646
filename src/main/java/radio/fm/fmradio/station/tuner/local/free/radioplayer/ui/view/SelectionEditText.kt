package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An EditText that reports every cursor or selection move to its listeners.
 */
class SelectionEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    // Nullable: TextView's constructor already moves the selection before this field is set.
    private var selectionListeners: MutableList<(Int, Int) -> Unit>? = null

    fun addOnSelectionChangedListener(listener: (selStart: Int, selEnd: Int) -> Unit) {
        val listeners = selectionListeners ?: mutableListOf<(Int, Int) -> Unit>().also {
            selectionListeners = it
        }
        listeners.add(listener)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // A copy, since a listener may change the text and so call back in here.
        selectionListeners?.toList()?.forEach { it(selStart, selEnd) }
    }
}
