package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.sothree.slidinguppanel.SlidingUpPanelLayout

import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.RadioSingle

/**
 * The sliding panel that holds the player. The collapsed bar fades out as the panel opens.
 */
class CustomPlayerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SlidingUpPanelLayout(context, attrs, defStyle) {

    /**
     * onExpanded runs each time the panel settles open, onCollapsed each time it settles closed
     * after being open. Both settled states are written back to RadioSingle, so a later request
     * for the same state through RadioSingle is not dropped as a repeat.
     */
    fun setSlidingListener(view: View, onExpanded: () -> Unit = {}, onCollapsed: () -> Unit) {
        addPanelSlideListener(object : PanelSlideListener {
            override fun onPanelSlide(panel: View, slideOffset: Float) {
                view.alpha = 1f - slideOffset
                view.visibility = if (slideOffset >= 1f) View.INVISIBLE else View.VISIBLE
            }

            override fun onPanelStateChanged(
                panel: View,
                previousState: PanelState,
                newState: PanelState
            ) {
                when (newState) {
                    PanelState.EXPANDED -> {
                        view.visibility = View.INVISIBLE
                        onExpanded()
                    }

                    PanelState.COLLAPSED -> {
                        view.alpha = 1f
                        view.visibility = View.VISIBLE
                        onCollapsed()
                    }

                    else -> return
                }
                RadioSingle.getInstance().setPlayerViewState(newState)
            }
        })
    }
}
