package radio.fm.fmradio.station.tuner.local.free.radioplayer.sm_utils

import androidx.appcompat.app.AppCompatActivity

/**
 * Common parent of the app's screens.
 */
open class BaseActivity : AppCompatActivity()
