/*
 * Hosts the app's main screen. It inflates the layout and wires the sliding player panel to the
 * shared RadioSingle state. It then places either the car-mode menu or the tabbed home in
 * fragment_container, and finally reacts to launch extras from shortcuts and widgets. Panel state
 * is set in two ways: code here assigns binding.slidingLayout.panelState directly, and an observer
 * copies each state emitted by RadioSingle's playerViewStateFlow onto the layout. That observer is
 * how setPlayerViewState calls from shortcut and widget handling reach the panel. onCreate
 * registers the observer and calls initPlayer before any launch extra is read, so widget actions
 * run against an already set-up player view.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.tordazo.iaus.InAppUpdates
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.ActivityMainBinding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.helper.IntentHelper
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.ActionShowPrem
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.ScreenMain
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.RadioSingle
import radio.fm.fmradio.station.tuner.local.free.radioplayer.permission.Permission
import radio.fm.fmradio.station.tuner.local.free.radioplayer.sm_utils.BaseActivity
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.dialog.DialogPlayerOnboarding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment.FragmentHomeCarMode
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment.FragmentTabLayoutNew
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.dialog.PremiumDialog
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.view.PlayerView
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.BaseUtils
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.CarMode
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.EventUtil
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.Shortcut
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.permissions.PermissionBuilder

class MainActivity : BaseActivity() {

    /**
     * Key and values of the widget launch extra; handleWidgetAction matches the extra's value
     * against the three action constants.
     */
    companion object {
        const val EXTRA_WIDGET_ACTION = "EXTRA_WIDGET_ACTION"
        const val ACTION_WIDGET_START_RECORD = "ACTION_WIDGET_START_RECORD"
        const val ACTION_WIDGET_OPEN_PLAYER = "ACTION_WIDGET_OPEN_PLAYER"
        const val ACTION_WIDGET_OPEN_PREMIUM = "ACTION_WIDGET_OPEN_PREMIUM"
    }

    private lateinit var binding: ActivityMainBinding
    private val notificationPermission: Permission by lazy {
        Permission(this)
    }
    private val inAppUpdates: InAppUpdates by lazy {
        InAppUpdates()
    }

    /**
     * Built when the activity object is constructed, before onCreate, and passed to the player
     * view in initializePlayer.
     */
    private val permissionBuilder = PermissionBuilder(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        inAppUpdates.init(this)
        initializePlayer()
        // runCatching discards any exception from preference setup or from restoring the last
        // selection, so the rest of onCreate still runs if either fails.
        runCatching {
            PreferenceUtils.init(this)
            RadioSingle.getInstance().initLastSelected()
        }
        notificationPermission.checkAndRequestNotification(this)
        // Car mode is checked once here to pick the first fragment; onBackPressed checks it again
        // on each back press.
        if (CarMode(this).isEnable()) {
            setFragmentMenu()
        } else {
            setFragmentTabs()
        }
        checkPlayerFromShortcut()
        initShortcut()
        handleWidgetAction()
    }

    // The extra is removed after handling so a recreated activity does not repeat the action
    private fun handleWidgetAction() {
        // Without the extra the method returns at once. A non-null value matching none of the
        // constants falls to the else branch, which shows the premium dialog with AFTER_SPLASH.
        val action = intent.getStringExtra(EXTRA_WIDGET_ACTION) ?: return
        when(action){
            ACTION_WIDGET_START_RECORD -> {
                // The panel is expanded through the shared state before startRecording is called
                // on the player view.
                RadioSingle.getInstance().setPlayerViewState(SlidingUpPanelLayout.PanelState.EXPANDED)
                binding.layoutMusicPlayer.startRecording()
                intent.removeExtra(EXTRA_WIDGET_ACTION)
            }
            ACTION_WIDGET_OPEN_PLAYER -> {
                RadioSingle.getInstance().setPlayerViewState(SlidingUpPanelLayout.PanelState.EXPANDED)
                intent.removeExtra(EXTRA_WIDGET_ACTION)

            }
            ACTION_WIDGET_OPEN_PREMIUM -> {
                PremiumDialog.showDialogPrem(this)
                intent.removeExtra(EXTRA_WIDGET_ACTION)
            }
            else -> {
                PremiumDialog.showDialogPrem(this, ActionShowPrem.AFTER_SPLASH)
                intent.removeExtra(EXTRA_WIDGET_ACTION)
            }
        }
    }

    private fun initShortcut(){
        // App shortcuts exist only from API 25 (N_MR1), so older devices skip creating them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            Shortcut().createShortCuts(this)
        }
    }

    private fun checkPlayerFromShortcut(){
        // Defaults to false, so a launch without this extra leaves the panel state unchanged.
        if (intent.getBooleanExtra(Shortcut.EXTRA_EXPAND_PLAYER, false)){
            RadioSingle.getInstance().setPlayerViewState(SlidingUpPanelLayout.PanelState.EXPANDED)
        }
    }

    private fun initializePlayer() {
        // The two lambdas show the player onboarding dialog and run the player's collapsed action;
        // setSlidingListener decides when each one is invoked.
        binding.slidingLayout.setSlidingListener(
            binding.layoutMusicPlayer.geCollapseView(),
            {
                DialogPlayerOnboarding.checkAndShow(this@MainActivity)
            },
            {
                binding.layoutMusicPlayer.getCollapsedAction(this@MainActivity)
            }
        )
        binding.slidingLayout.setDragView(binding.layoutMusicPlayer.dragView)
        binding.slidingLayout.addPanelSlideListener(object  : SlidingUpPanelLayout.PanelSlideListener{
            override fun onPanelSlide(panel: View, slideOffset: Float) {
            }

            override fun onPanelStateChanged(
                panel: View,
                previousState: SlidingUpPanelLayout.PanelState,
                newState: SlidingUpPanelLayout.PanelState
            ) {
                // The keyboard is hidden only when the panel reaches EXPANDED, not while it
                // slides.
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    BaseUtils.hideKeyboard(this@MainActivity)
                }
            }
        })
        binding.layoutMusicPlayer.initPlayer(
            this,
            this,
            permissionBuilder,
            object : PlayerView.PlayerViewAction{
                override fun expandPanel() {
                    binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
                }
            }
        )
        // Bound to this activity's lifecycle, so states are applied only while it is at least
        // started, and observation ends when it is destroyed.
        RadioSingle.getInstance().playerViewStateFlow.asLiveData().observe(this) {
            binding.slidingLayout.panelState = it
        }

    }

    override fun onBackPressed() {
        // An expanded panel is collapsed first, and that back press goes no further.
        if (binding.slidingLayout.panelState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            EventUtil.sendEvent(this, "player_back")
        } else {
            EventUtil.sendEvent(this, "home_back")
            if (CarMode(this).isEnable()) {
                // This tag is the one setFragmentTabs uses. In car mode, a visible tab screen
                // returns to the car-mode menu instead of leaving the activity.
                val fragment = supportFragmentManager.findFragmentByTag("radio.fm.fmradio.station.tuner.local.free.radioplayerFRAGMENT_TAG_MAIN")
                if (fragment != null && fragment.isVisible) {
                    setFragmentMenu()
                } else {
                    super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Swaps in the car-mode home and hides the player view.
     */
    private fun setFragmentMenu() {
        val fragment = FragmentHomeCarMode()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment, "radio.fm.fmradio.station.tuner.local.free.radioplayerFRAGMENT_TAG_CAR_MODE_HOME")
        transaction.commit()
        binding.layoutMusicPlayer.visibility = View.GONE
        // The 1000 ms delayed collapse runs in lifecycleScope, so it is cancelled if the activity
        // is destroyed first.
        lifecycleScope.launch {
            delay(1000)
            binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }
    }

    /**
     * An explicit screenMain wins. Otherwise the EXTRA_START_SCREEN int from the launch intent is
     * mapped through ScreenMain.get; with no extra that is ScreenMain.get(0).
     */
    fun setFragmentTabs(screenMain: ScreenMain? = null) {
        val fragment = FragmentTabLayoutNew()
        fragment.startScreen = screenMain
        ?: ScreenMain.get(intent.getIntExtra(IntentHelper.EXTRA_START_SCREEN, 0))
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment, "radio.fm.fmradio.station.tuner.local.free.radioplayerFRAGMENT_TAG_MAIN")
        transaction.commit()
        // Shows the player view again, undoing the GONE set by setFragmentMenu.
        binding.layoutMusicPlayer.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Forwarded on every resume so the update helper can act when the user returns to the
        // activity.
        inAppUpdates.onResume()
    }

    /**
     * Assigns the given state straight to the layout without going through RadioSingle, so a later
     * emission from playerViewStateFlow replaces it.
     */
    fun setSlidingLayoutState(panelState: SlidingUpPanelLayout.PanelState) {
        if (panelState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
        } else {
            binding.slidingLayout.panelState = panelState
        }
    }

}
