// Stand-in for com.github.florent37:singledateandtimepicker's SingleDateAndTimePicker (the library
// is not served): a row of framework NumberPicker wheels, an hour wheel (0-23) and a minute wheel
// (0-59), starting at the current time. The layout attributes app:picker_displayHours and
// app:picker_displayMinutes (both true by default) choose which wheels a picker shows. Only the
// members the app calls: setIsAmPm, setOnHoursTouchedListener, date, isEnabled.
package com.github.florent37.singledateandtimepicker

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.github.florent37.singledateandtimepicker.widget.OnWheelTouchedListener
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SingleDateAndTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val hourWheel = wheel(0, 23)
    private val minuteWheel = wheel(0, 59)
    private var touchedListener: OnWheelTouchedListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val now = Calendar.getInstance()
        hourWheel.value = now.get(Calendar.HOUR_OF_DAY)
        minuteWheel.value = now.get(Calendar.MINUTE)
        if (flag(attrs, "picker_displayHours")) addView(hourWheel)
        if (flag(attrs, "picker_displayMinutes")) addView(minuteWheel)
    }

    /**
     * The picked time today: the hour wheel's hour and the minute wheel's minute, whole minute.
     */
    val date: Date
        get() = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hourWheel.value)
            set(Calendar.MINUTE, minuteWheel.value)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time

    /**
     * true labels the 24 hours "12 AM" … "11 PM"; false shows them as 00 … 23. The value read
     * through date is the hour of the day either way.
     */
    fun setIsAmPm(isAmPm: Boolean) {
        hourWheel.displayedValues = if (isAmPm) {
            Array(24) { h -> "${if (h % 12 == 0) 12 else h % 12} ${if (h < 12) "AM" else "PM"}" }
        } else {
            null
        }
    }

    fun setOnHoursTouchedListener(listener: OnWheelTouchedListener) {
        touchedListener = listener
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        hourWheel.isEnabled = enabled
        minuteWheel.isEnabled = enabled
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> touchedListener?.onTouched()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touchedListener?.onDetached()
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun wheel(min: Int, max: Int) = NumberPicker(context).apply {
        minValue = min
        maxValue = max
        setFormatter { String.format(Locale.US, "%02d", it) }
        // A wheel, not a text field: turning it is the only way to change the value.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }

    /**
     * Reads one boolean layout attribute by name (declared in the app's res/values), true when
     * absent.
     */
    private fun flag(attrs: AttributeSet?, name: String): Boolean {
        val attrId = context.resources.getIdentifier(name, "attr", context.packageName)
        if (attrs == null || attrId == 0) return true
        val values = context.obtainStyledAttributes(attrs, intArrayOf(attrId))
        return try {
            values.getBoolean(0, true)
        } finally {
            values.recycle()
        }
    }
}
