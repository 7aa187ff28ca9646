/*
 * Runs a three-page onboarding pager. Each page change swaps the native ad key and rebinds the
 * single page button. The button moves forward one page until the last page. On the last page it
 * clears the first-launch flag and opens either the main screen or the continue flow, depending on
 * premium status. Back closes the screen directly when isPreviewScreen is true.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.onboarding

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import radio.fm.fmradio.station.tuner.local.free.radioplayer.App
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.ActivityOnBoardBinding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.helper.IntentHelper
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.ScreenMain
import radio.fm.fmradio.station.tuner.local.free.radioplayer.sm_utils.BaseActivity
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.setSystemTheme

class OnBoardingActivity : BaseActivity() {
    private lateinit var binding: ActivityOnBoardBinding
    private var isPreviewScreen: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnBoardBinding.inflate(layoutInflater)
        initAdapter()
        setContentView(binding.root)
        setSystemTheme(this)
    }

    override fun onBackPressed() {
        // In preview mode, back finishes this activity instead of taking BaseActivity's default
        // handling.
        if (isPreviewScreen) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    private fun initAdapter() {
        binding.viewPagerOnboard.adapter = OnBoardingAdapter(arrayListOf(1, 2, 3))

        binding.viewPagerOnboard.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                showNativeAdBySlidePosition(position)
                // The listener is replaced on every page selection so that its captured position
                // always matches the visible page. Index 2 is the last of the three pages, so only
                // there does a tap leave onboarding instead of scrolling to position + 1.
                binding.onBoardPageBtn.setOnClickListener {
                    when (position) {
                        2 -> {
                            PreferenceUtils.setFirstLaunch(false)
                            if (App.isPremiumUser()) {
                                IntentHelper.startMainActivity(
                                    this@OnBoardingActivity, ScreenMain.GENERAL.number)
                            } else {
                                IntentHelper.navigateOnContinue(this@OnBoardingActivity)
                            }
                        }
                        else -> binding.viewPagerOnboard.setCurrentItem(position + 1, true)

                    }

                }
            }
        })

    }

    private fun showNativeAdBySlidePosition(position: Int) {
        // Page 0 and any other unexpected position fall back to the first onboarding key.
        val nativeAdId = when (position) {
            1 -> "Radio2_nativeonb2_1709815932297"
            2 -> "Radio2_nativeonb3_1709815963430"
            else -> "Radio2_nativeonboarding_1698308234992"
        }
        binding.nativeHolder.setKey(nativeAdId)
    }

}
