// Stand-in for com.github.florent37:singledateandtimepicker's OnWheelTouchedListener (the library
// is not served): told when a finger goes down on a picker's wheel and when it lifts.
package com.github.florent37.singledateandtimepicker.widget

interface OnWheelTouchedListener {
    fun onTouched()
    fun onDetached()
}
