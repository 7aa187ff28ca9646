/*
 * Hosts a two-page pager of alarm and timer fragments joined to a tab strip, with a title, an info
 * dialog and a back button above it. onCreate inflates the binding, then initView builds the
 * pager, links the tabs, installs the tab icons and selection listener, and picks the start page
 * from the intent; initActions wires the buttons. Tab selection and the back button both pass
 * through counters that sometimes put an interstitial ahead of the real action. Each user action
 * sends an analytics event whose names depend on the sleep-timer preference.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.tordazo.supremo.supremo.base.Supremo
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.ActivityAlarmTimerBinding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.dialog.AlarmInfoDialog
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment.AlarmNewFragment
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment.TimerNewFragment
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.AdsSupport
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.EventUtil
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils

class AlarmTimerActivity : AppCompatActivity() {
    lateinit var binding: ActivityAlarmTimerBinding
    /**
     * Tab selections since the last interstitial; only the tab listener in initTabIcons reads and
     * resets it.
     */
    var countSlide = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlarmTimerBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // initView and initActions both read binding, so they must run after inflate.
        initView()
        initActions()
        showBanner()
    }

    private fun showBanner() {
        Supremo.showBanner(this, binding.adHolderB, "Radio2_banner_1670925679975")
    }

    private fun initView() {
        // With the limit equal to the page count, both pages are kept alive when off screen; the
        // adapter's behavior still lets only the visible one be resumed.
        binding.viewpagerr.offscreenPageLimit =
            VIEW_PAGER_TABS
        binding.viewpagerr.setAdapter(MyAdapter(supportFragmentManager))
        // setupWithViewPager creates the tabs from the adapter, so getTabAt(0) and getTabAt(1) in
        // initTabIcons exist only after this call.
        binding.tabss.setupWithViewPager(binding.viewpagerr)
        initTabIcons()
        // A missing extra defaults to true, so the alarm page (0) opens unless the caller passes
        // false.
        if (getIntent().getBooleanExtra(
                INTENT_OPEN_PAGE_ALARM,
                true
            )
        ) {
            binding.viewpagerr.setCurrentItem(0)
        } else {
            binding.viewpagerr.setCurrentItem(1)
        }
        // Sets the title once for the start page; after this, only selectTab updates it.
        updateTitle(binding.viewpagerr.getCurrentItem())
    }

    private fun initActions() {
        binding.btnBack.setOnClickListener(View.OnClickListener {
            // The counter is stored under this key and written back under the same key below, so
            // it carries over between visits to this screen. Example: a stored 0 takes the
            // interstitial path and saves 1; the next click sees 1, finishes at once and saves 2.
            var countBack =
                PreferenceUtils.getCountBackClick("radio.fm.fmradio.station.tuner.local.free.radioplayerCOUNT_ALARM_BACK_ITEM_CLICK")
            // Every other back click shows an interstitial before closing
            if (countBack % 2 == 0) {
                AdsSupport.showInter(
                    this@AlarmTimerActivity
                ) {
                    // Runs in the callback given to showInter; the second event name depends on
                    // whether the sleep timer is on.
                    if (!PreferenceUtils.getSleepTimeOn()) {
                        EventUtil.sendEvent(
                            this@AlarmTimerActivity,
                            binding.viewpagerr.getCurrentItem(),
                            arrayListOf(
                                "alarm_add_back_icon",
                                "timer_back_icon"
                            )
                        )
                    } else {
                        EventUtil.sendEvent(
                            this@AlarmTimerActivity,
                            binding.viewpagerr.getCurrentItem(),
                            arrayListOf(
                                "alarm_add_back_icon",
                                "timer_on_back_icon"
                            )
                        )
                    }
                    finish()
                }
            } else {
                if (!PreferenceUtils.getSleepTimeOn()) {
                    EventUtil.sendEvent(
                        this@AlarmTimerActivity,
                        binding.viewpagerr.getCurrentItem(),
                        arrayListOf(
                            "alarm_add_back_icon",
                            "timer_back_icon"
                        )
                    )
                } else {
                    EventUtil.sendEvent(
                        this@AlarmTimerActivity,
                        binding.viewpagerr.getCurrentItem(), arrayListOf(
                            "alarm_add_back_icon",
                            "timer_on_back_icon"
                        )
                    )
                }
                finish()
            }
            // Runs right after showInter or finish() returns, not inside the callback, so the
            // count advances on every click on either path.
            countBack++
            PreferenceUtils.setCountClick(
                "radio.fm.fmradio.station.tuner.local.free.radioplayerCOUNT_ALARM_BACK_ITEM_CLICK",
                countBack
            )
        })

        binding.btnInfo.setOnClickListener(View.OnClickListener {
            // Page 0 shows the alarm help layout; any other page shows the timer help.
            val layoutRes =
                if (binding.viewpagerr.getCurrentItem() == 0) R.layout.dialog_alarm_info else R.layout.dialog_timer_info
            AlarmInfoDialog(
                this@AlarmTimerActivity,
                layoutRes
            ).show()
        })
    }

    private fun updateTitle(position: Int) {
        binding.tvTitle.text = if (position == 0) resources.getString(R.string.title_alarm)
        else resources.getString(R.string.title_timer)
    }

    private fun initTabIcons() {
        binding.tabss.getTabAt(0)!!.setCustomView(R.layout.item_alarm_on)
        binding.tabss.getTabAt(1)!!.setCustomView(R.layout.item_timer_off)
        binding.tabss.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                // Example: selections one to three call selectTab directly; the fourth brings the
                // count to 4 and goes through showInter.
                countSlide = countSlide + 1
                // After more than three tab switches, show an interstitial and reset the counter
                if (countSlide > 3) {
                    AdsSupport.showInter(
                        this@AlarmTimerActivity
                    ) {
                        // countSlide is reset only inside this callback, so any selection made
                        // before the callback runs also takes the interstitial path.
                        selectTab(tab)
                        countSlide = 0
                    }
                } else {
                    selectTab(tab)
                }
            }

            override fun onTabUnselected(tab: Tab) {
                // TabLayout reports the old tab as unselected before the new one as selected, so
                // both icons are cleared here and selectTab sets the pair for the new page. On the
                // interstitial path the icons stay cleared until the callback runs. The catch
                // swallows failures such as a missing tab hitting the !! calls.
                try {
                    binding.tabss.getTabAt(0)!!
                        .setCustomView(
                            null
                        )
                    binding.tabss.getTabAt(1)!!
                        .setCustomView(
                            null
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTabReselected(tab: Tab) {
            }
        })
    }

    /**
     * Applies a selection: it updates the title, sends an event naming the chosen page, and sets
     * one on-style and one off-style tab layout. Position 0 counts as alarm and any other position
     * as timer.
     */
    fun selectTab(tab: Tab) {
        updateTitle(tab.getPosition())
        val pos = tab.getPosition()
        if (pos == 0) {
            if (!PreferenceUtils.getSleepTimeOn()) {
                EventUtil.sendEvent(
                    this@AlarmTimerActivity,
                    binding.viewpagerr.getCurrentItem(),
                    arrayListOf(
                        "alarm_alarm",
                        "timer_alarm"
                    )
                )
            } else {
                EventUtil.sendEvent(
                    this@AlarmTimerActivity,
                    binding.viewpagerr.getCurrentItem(),
                    arrayListOf(
                        "alarm_alarm",
                        "timer_on_alarm"
                    )
                )
            }
            binding.tabss.getTabAt(0)!!
                .setCustomView(
                    R.layout.item_alarm_on
                )
            binding.tabss.getTabAt(1)!!
                .setCustomView(
                    R.layout.item_timer_off
                )
        } else {
            if (!PreferenceUtils.getSleepTimeOn()) {
                EventUtil.sendEvent(
                    this@AlarmTimerActivity,
                    binding.viewpagerr.getCurrentItem(),
                    arrayListOf(
                        "alarm_timer",
                        "timer_timer"
                    )
                )
            } else {
                EventUtil.sendEvent(
                    this@AlarmTimerActivity,
                    binding.viewpagerr.getCurrentItem(),
                    arrayListOf(
                        "alarm_timer",
                        "timer_on_timer"
                    )
                )
            }
            binding.tabss.getTabAt(0)!!
                .setCustomView(
                    R.layout.item_alarm_off
                )
            binding.tabss.getTabAt(1)!!
                .setCustomView(
                    R.layout.item_timer_on
                )
        }
    }

    /**
     * The system back path sends its own event names and finishes through super, without the
     * interstitial counter that btnBack uses.
     */
    override fun onBackPressed() {
        if (!PreferenceUtils.getSleepTimeOn()) {
            EventUtil.sendEvent(
                this@AlarmTimerActivity,
                binding.viewpagerr.getCurrentItem(),
                arrayListOf("alarm_add_back", "timer_back")
            )
        } else {
            EventUtil.sendEvent(
                this@AlarmTimerActivity,
                binding.viewpagerr.getCurrentItem(),
                arrayListOf(
                    "alarm_add_back",
                    "timer_on_back"
                )
            )
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to each fragment held by the activity's fragment manager, which
        // includes the pager pages.
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * FragmentPagerAdapter keeps each page it creates and calls getItem only for a position it has
     * not built yet. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches
     * the resumed state.
     */
    inner class MyAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            when (position) {
                0 -> return AlarmNewFragment()
                1 -> return TimerNewFragment()
            }
            // Any position outside 0 and 1 falls back to the alarm page; getCount keeps the pager
            // from asking for one.
            return AlarmNewFragment()
        }

        override fun getCount(): Int {
            // Must match the number of tabs that initTabIcons and selectTab address by index.
            return VIEW_PAGER_TABS
        }
    }
}
