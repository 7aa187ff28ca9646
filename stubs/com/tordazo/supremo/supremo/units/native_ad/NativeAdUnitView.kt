// Stand-in for the maker's ad library view NativeAdUnitView (not served): the frame a native ad
// would be drawn in. With no ads it stays empty.
package com.tordazo.supremo.supremo.units.native_ad

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class NativeAdUnitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var adKey: String? = null

    /** The ad unit this frame would show. */
    fun setKey(key: String) {
        adKey = key
    }
}
