/*
 * Drives a radio player panel. initPlayer wires the buttons, volume bar, recording, ads and music
 * recognition to the activity and lifecycle owner it is given. After that, RadioSingle's
 * selected-station flow and player-state callback keep the labels, play buttons and spinners
 * current. Playback commands reach RadioSingle only inside AdsSupport callbacks, and
 * RecordManager's availability flag follows the player state. initPlayer must run before any click
 * or state callback, because recordManager and the lifecycle owner are set there; that owner's
 * ON_DESTROY unregisters the volume observer and this view.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.audiofx.AudioEffect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData

import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import com.tordazo.shazam.core.MusicRecognition
import com.tordazo.supremo.supremo.base.Supremo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.LytMusicPlayerBinding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.managers.RecordManager
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.RadioSingle
import radio.fm.fmradio.station.tuner.local.free.radioplayer.services.playservice.state.PlayerEventState
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.activity.AlarmTimerActivity
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.activity.INTENT_OPEN_PAGE_ALARM
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.dialog.DialogPermissionDenied
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.dialog.DialogPlayerOnboarding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.dialog.RateUsDialog
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.dialog.ShazamRecognitionDialog
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.dialog.ShazamResultDialog
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.AdsSupport
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.EventUtil
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.VolumeChangeObserver
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.clickFavorite
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.setFavoritePlayer
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.setPause
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.setPlay
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.ext.setOnClickListenerWithProtect
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.permissions.PermissionBuilder
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.rateus.RateUsHandler

class PlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs),
    VolumeChangeObserver.VolumeChangeListener,
    LifecycleEventObserver {

    /**
     * Inflated without a parent and attached in init, so the root gets FrameLayout's default
     * match-parent layout params from addView.
     */
    private val binding = LytMusicPlayerBinding.inflate(LayoutInflater.from(context))
    /**
     * Fetched on first use, which is initVolume during initPlayer.
     */
    private val audioManager: AudioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    private val shazam: MusicRecognition by lazy { MusicRecognition() }

    /**
     * The dialog's callback stops recognition in viewScope, the same scope onPermissionGranted
     * uses to start it.
     */
    private val shazamRecognitionDialog = ShazamRecognitionDialog(context) {
        viewScope.launch { shazam.stopRecognition() }
    }
    private val shazamResultDialog = ShazamResultDialog(context)

    /**
     * Reports system volume changes to onVolumeChanged; it is unregistered on the owner's
     * ON_DESTROY.
     */
    private val volumeChangeObserver = VolumeChangeObserver(context, this)

    /**
     * Assigned in initPlayer; every show*State method reads it, so state updates need initPlayer
     * to have run.
     */
    private lateinit var recordManager: RecordManager
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * When true, the favorite and record buttons stay hidden whatever station is selected.
     */
    private var isLocalPlayer = false
    /**
     * The CoroutineScope factory adds a Job, and Main lets launched work touch dialogs and views.
     */
    private var viewScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    init {
        addView(binding.root)
    }

    /**
     * Maps the bar one step per volume index, e.g. a stream max of 15 with current 7 gives max 15
     * and progress 7.
     */
    private fun initVolume() {
        binding.seekBarVolume.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        updateVolume()
    }

    private fun updateVolume() {
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        binding.seekBarVolume.progress = currentVolume
    }

    /**
     * Sets up everything the view needs; the activity hosts dialogs, ads and started activities,
     * and the lifecycle owner scopes the observers.
     */
    fun initPlayer(
        activity: AppCompatActivity,
        lifecycleOwner: LifecycleOwner,
        permissionBuilder: PermissionBuilder,
        playerViewAction: PlayerViewAction,
        isLocalPlayer: Boolean = false
    ) {

        // Stored first because initViewModel returns early without registering anything when the
        // owner is null.
        this.lifecycleOwner = lifecycleOwner
        this.isLocalPlayer = isLocalPlayer
        setupPermissionBuilder(permissionBuilder, activity)
        // The native ad is requested a second after the player is set up
        CoroutineScope(Dispatchers.Main + Job()).launch {
            delay(1000)
            Supremo.showNative(binding.frameNative, "Radio2_native_1670925371124",
                {
                    binding.frameNative.visibility = VISIBLE
                },
                {
                }
            )
        }

        initViewModel()
        initVolume()
        observeLifecycle(lifecycleOwner)
        if (isLocalPlayer) {
            hideView()
        }

        // Built before the direct setStateVariant call below, since the state handlers dereference
        // it.
        recordManager = RecordManager(
            activity,
            binding.btnRecordText,
            binding.textTimerRecord,
            lifecycleOwner
        )

        // Paints the current station and state at once instead of waiting for the observers to
        // emit.
        setCurrentRadio(RadioSingle.getInstance().getValueSelected())
        setStateVariant(RadioSingle.getInstance().getValuePlayerState())

        binding.seekBarVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so programmatic progress from updateVolume or onVolumeChanged
            // also writes the same value back; flag 0 shows no system volume UI.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    progress,
                    0
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
        binding.btnInfo.setOnClickListener {
            DialogPlayerOnboarding(activity).show()
        }
        // Top and bottom controls do the same thing but send different event names, so analytics
        // can tell which set was pressed.
        binding.btnNextTop.setOnClickListener {
            EventUtil.sendEvent(activity, "home_rightplay")
            playerNext(activity)
        }
        binding.btnPreviousTop.setOnClickListener {
            EventUtil.sendEvent(activity, "home_leftplay")
            playerPrevious(activity)
        }
        binding.btnPlayTop.setOnClickListener {
            EventUtil.sendEvent(activity, "home_play")
            playerPlayPause(activity)
        }
        binding.btnNextBottom.setOnClickListener {
            EventUtil.sendEvent(activity, "player_rightplay")
            playerNext(activity)
        }
        binding.btnPreviousBottom.setOnClickListener {
            EventUtil.sendEvent(activity, "player_leftplay")
            playerPrevious(activity)
        }
        // The bottom play button sends no event and uses the protected click listener.
        binding.btnPlayBottom.setOnClickListenerWithProtect {
            playerPlayPause(activity)
        }
        binding.btnRecord.setOnClickListener {
            EventUtil.sendEvent(activity, "player_record")
            startRecording()
        }
        binding.lytCollapse.setOnClickListener {
            EventUtil.sendEvent(activity, "home_radio1")
            playerViewAction.expandPanel()
        }
        binding.btnFavorite.setOnClickListener {
            EventUtil.sendEvent(activity, "player_favorite")
            binding.btnFavorite.clickFavorite(RadioSingle.getInstance().getValueSelected())
        }
        binding.btnShare.setOnClickListener {
            EventUtil.sendEvent(activity, "Player_screen_share")
            val sendIntent = Intent()
            // NEW_TASK lets startActivity succeed even if the view's context is not an Activity.
            sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                RadioSingle.getInstance().getValueSelected().radioName + "\n" + "Check this radio station on the Best Radio:" +
                        "\n" + "https://play.google.com/store/apps/details?id=radio.fm.fmradio.station.tuner.local.free.radioplayer"
            )
            sendIntent.type = "text/plain"
            context.startActivity(sendIntent)
        }
        binding.btnEqualizer.setOnClickListener {
            EventUtil.sendEvent(activity, "player_equilizer")
            // The system equalizer panel opens only from the interstitial's continuation callback.
            AdsSupport.showInterBack(activity) {
                activity.startActivity(Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL))
            }
        }
        binding.btnShazam.setOnClickListenerWithProtect {
            // The result arrives through the listener installed by setupPermissionBuilder.
            permissionBuilder.request()
        }
        binding.btnTimer.setOnClickListener {
            activity.startActivity(Intent(activity, AlarmTimerActivity::class.java).putExtra(INTENT_OPEN_PAGE_ALARM, false))
        }
    }

    /**
     * Asks for RECORD_AUDIO; a grant starts the status collector and the recognition dialog and
     * then recognition itself, while do-not-ask-again explains the denial in a dialog.
     */
    private fun setupPermissionBuilder(permissionBuilder: PermissionBuilder, activity: Activity) {
        permissionBuilder.setPermissions(
            Manifest.permission.RECORD_AUDIO
        ).setPermissionListener(object : PermissionBuilder.PermissionResultListener {
            override fun onPermissionGranted() {
                setupShazamState()
                viewScope.launch {
                    shazamRecognitionDialog.show()
                    shazam.startRecognition()
                }
            }

            // A plain denial does nothing, so the user can tap the button again and be asked
            // again.
            override fun onPermissionDenied() {
            }

            override fun onDoNotAskAgain() {
                DialogPermissionDenied(activity).show()
            }

        })
    }

    private fun setupShazamState() {
        // One collector at a time: an earlier grant's collector is cancelled first.
        if (::shazamStatusJob.isInitialized) shazamStatusJob.cancel()
        shazamStatusJob = viewScope.launch {
            // Each emitted status closes the listening dialog and shows the result dialog with
            // that status.
            shazam.statusFlow.collect { state ->
                shazamRecognitionDialog.dismiss()
                shazamResultDialog.show(state)
            }
        }
    }

    internal lateinit var shazamStatusJob: Job


    /**
     * Passes the currently selected station to RecordManager.
     */
    fun startRecording() {
        recordManager.startRecord(RadioSingle.getInstance().getValueSelected())
    }

    /**
     * The play/pause post runs only when AdsSupport invokes the callback, so it can be delayed by
     * an interstitial.
     */
    internal fun playerPlayPause(activity: Activity) {
        AdsSupport.showInterPlayer(activity) {
            RadioSingle.getInstance().postPlayPause(activity)
        }
    }

    private fun playerPrevious(activity: Activity) {
        AdsSupport.showInterPlayer(activity) {
            RadioSingle.getInstance().postPreviousStation()
        }
    }

    private fun playerNext(activity: Activity) {
        AdsSupport.showInterPlayer(activity) {
            RadioSingle.getInstance().postNextStation()
        }
    }

    private fun hideView() {
        binding.btnFavorite.visibility = GONE
        binding.btnRecord.visibility = GONE
    }

    private fun initViewModel() {
        // The flow is observed as LiveData, so updates arrive only while the owner is at least
        // started and stop at destroy.
        RadioSingle.getInstance().selectedRadioStationFlow.asLiveData()
            .observe(lifecycleOwner ?: return) {
                setCurrentRadio(it)
            }
        RadioSingle.getInstance().getObservableState(object : RadioSingle.UpdateState {
            override fun onUpdate(state: PlayerEventState) {
                setStateVariant(state)
            }
        }, lifecycleOwner)
    }

    /**
     * States other than these four leave the UI as it is.
     */
    private fun setStateVariant(state: PlayerEventState) {
        when (state) {
            PlayerEventState.PLAY -> {
                showPlayState()
            }

            PlayerEventState.PAUSE -> {
                showPauseState()
            }

            PlayerEventState.BUFFERING -> {
                showBufferingState()
            }

            PlayerEventState.EXCEPTION -> {
                showException()
            }

            else -> {}
        }
    }

    private fun setCurrentRadio(station: RadioStation?) {
        // A null station is ignored, leaving the previous labels in place.
        station ?: return

        // A blank name falls back to the app name, and both the collapsed and expanded labels get
        // the same text.
        val radioName = if (station.radioName.isNotEmpty()) {
            station.radioName
        } else {
            context.getString(R.string.app_name)
        }
        binding.txtRadioName.text = radioName
        binding.txtRadioNameExpand.text = radioName
        binding.btnFavorite.setFavoritePlayer(station)
        setRecordButtonVisibility(station)
    }

    private fun setRecordButtonVisibility(radioStation: RadioStation) {
        // The local player keeps the button hidden, as hideView left it.
        binding.btnRecord.visibility = if (radioStation.isLocalRecord || isLocalPlayer) {
            GONE
        } else {
            VISIBLE
        }
    }

    private fun showException() {
        // An error only disables recording; the buttons and spinners keep their last look.
        recordManager.recordIsAvailable = false
    }

    private fun showBufferingState() {
        recordManager.recordIsAvailable = false
        // INVISIBLE rather than GONE keeps the buttons' space, so the layout does not shift while
        // the spinners show.
        binding.btnPlayTop.visibility = INVISIBLE
        binding.btnPlayBottom.visibility = INVISIBLE
        showProgress(true)
    }

    private fun showProgress(show: Boolean) {
        val visibility = if (show) VISIBLE else INVISIBLE
        binding.progressBarTop.visibility = visibility
        binding.progressBarBottom.visibility = visibility
    }

    private fun showPauseState() {
        // The recording check comes before the availability flag is cleared, and startRecording is
        // invoked again for the current station when a recording is running.
        if (recordManager.nowIsRecording) startRecording()
        recordManager.recordIsAvailable = false
        showProgress(false)
        binding.btnPlayBottom.setPause()
        binding.btnPlayTop.setPause()
    }

    /**
     * Visibility goes to the inflated root item; the FrameLayout's own visibility stays unchanged.
     */
    override fun setVisibility(visibility: Int) {
        binding.rootItem.visibility = visibility
    }

    private fun showPlayState() {
        // Only PLAY makes recording available; PAUSE, BUFFERING and EXCEPTION all clear the flag.
        recordManager.recordIsAvailable = true
        showProgress(false)
        binding.btnPlayTop.setPlay()
        binding.btnPlayBottom.setPlay()
    }

    /**
     * Exposed so the panel host can use the arrow as its drag handle and the collapsed bar as its
     * collapse target.
     */
    val dragView: View
        get() = binding.arrowHide
    fun geCollapseView(): View = binding.lytCollapse
    /**
     * Raises the collapse counter in RateUsHandler before asking RateUsDialog to show.
     */
    fun getCollapsedAction(activity: Activity) {
        RateUsHandler.increasePlayerCollapseCount()
        RateUsDialog.show(activity, false, false)
    }

    private fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Called on the owner's ON_DESTROY; it unregisters the volume listener and this lifecycle
     * observer.
     */
    private fun removeObserver(lifecycleOwner: LifecycleOwner) {
        volumeChangeObserver.unregisterObserver(context)
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    override fun onVolumeChanged(volume: Int) {
        // Setting progress fires onProgressChanged, which writes this same volume back to the
        // stream.
        binding.seekBarVolume.progress = volume
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                removeObserver(source)
            }

            else -> {}
        }
    }

    /**
     * Implemented by the host; expandPanel is called when the collapsed bar is tapped.
     */
    interface PlayerViewAction {
        fun expandPanel()
    }
}
