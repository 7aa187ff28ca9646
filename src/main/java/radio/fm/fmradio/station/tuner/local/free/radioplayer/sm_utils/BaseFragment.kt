package radio.fm.fmradio.station.tuner.local.free.radioplayer.sm_utils

import androidx.fragment.app.Fragment

/**
 * Common parent of the app's plain fragments.
 */
open class BaseFragment : Fragment()
