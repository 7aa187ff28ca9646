package radio.fm.fmradio.station.tuner.local.free.radioplayer.sm_utils

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Parent of fragments that follow view models: the listeners are set up once the view exists,
 * and update() refreshes the shown data on request.
 */
abstract class BaseFragmentViewModel : Fragment() {

    abstract fun initViewModelListener()

    abstract fun update()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModelListener()
    }
}
