package radio.fm.fmradio.station.tuner.local.free.radioplayer.utils

import androidx.fragment.app.FragmentActivity
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment.FragmentTabLayoutNew

/**
 * Finds the tab host by the tag MainActivity gives it. Returns null while car mode shows its home
 * screen instead.
 */
fun getTabFragment(activity: FragmentActivity): FragmentTabLayoutNew? {
    return activity.supportFragmentManager.findFragmentByTag(
        "radio.fm.fmradio.station.tuner.local.free.radioplayerFRAGMENT_TAG_MAIN"
    ) as? FragmentTabLayoutNew
}
