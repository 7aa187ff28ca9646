/*
 * Splash screen that leaves for the next screen only after two independent asynchronous steps have
 * finished. One is the splash interstitial, shown once SupremoInit has initialised its units. The
 * other is a one-time country lookup. Each step sets its own flag and then calls
 * startChooseScreen, which does nothing until both flags are true.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.tordazo.messaging.TordazoMessaging
import kotlinx.coroutines.launch
import radio.fm.fmradio.station.tuner.local.free.radioplayer.SupremoInit
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.ActivityLoadingBinding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.helper.IntentHelper
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.ScreenMain
import radio.fm.fmradio.station.tuner.local.free.radioplayer.networking.api.RequestMaker
import radio.fm.fmradio.station.tuner.local.free.radioplayer.sm_utils.BaseActivity
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.AdsSupport
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.setNightMode

class LoadingActivity : BaseActivity() {
    private lateinit var binding: ActivityLoadingBinding
    /**
     * Set to true whether the lookup succeeds, fails or is skipped, so a failed lookup never holds
     * the user on the splash.
     */
    private var countryInit = false
    var adsShow = false

    override fun onCreate(savedInstanceState: Bundle?) {
        setNightMode(this)
        super.onCreate(savedInstanceState)
        binding = ActivityLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initActions()
        SupremoInit(this).initUnits {
            AdsSupport.showSplashInter(this) {
                // This is the only place adsShow becomes true, so navigation always waits for the
                // splash ad callback.
                adsShow = true
                startChooseScreen()
            }
        }
        TordazoMessaging.getInstance(this).checkOpenAction(intent)
    }

    override fun onResume() {
        super.onResume()
        // Re-checks the gate each time the activity resumes. It stays a no-op while either flag is
        // still false.
        lifecycleScope.launch {
            startChooseScreen()
        }
    }

    private fun initActions() {
        setCountry()
    }

    private fun setCountry() {
        // The first-country flag is cleared only on success. After a failed lookup it stays set,
        // so the lookup runs again on the next launch.
        if (PreferenceUtils.getFirstLocalCountry()) {
            RequestMaker(this).getUserCountry({
                PreferenceUtils.setFirstLocalCountry(false)
                PreferenceUtils.setLocalCountry(it)
                PreferenceUtils.setCountryAlarm(it)
                countryInit = true
                startChooseScreen()
            }, {
                countryInit = true
                startChooseScreen()
            })
        } else {
            countryInit = true
            startChooseScreen()
        }
    }

    // Leaves the splash only once both the splash ad and the country lookup are done.
    fun startChooseScreen() {
        if (adsShow && countryInit) {
            if (PreferenceUtils.isFirstLaunch()) {
                IntentHelper.navigateOnBoarding(this)
            } else {
                IntentHelper.startMainActivity(this, ScreenMain.GENERAL.number)
            }
            // Finishing removes the splash from the back stack, so Back cannot return to it.
            finish()
        }
    }
}
