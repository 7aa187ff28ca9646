package radio.fm.fmradio.station.tuner.local.free.radioplayer.services.playservice

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder

import androidx.core.content.ContextCompat

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation

import radio.fm.fmradio.station.tuner.local.free.radioplayer.helper.ObjectHelper
import radio.fm.fmradio.station.tuner.local.free.radioplayer.managers.NotificationCreator
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.RadioSingle
import radio.fm.fmradio.station.tuner.local.free.radioplayer.services.playservice.state.PlayerEventState

/**
 * Plays RadioSingle's selected station. It obeys the actions posted to RadioSingle and the
 * notification's PlayerAction intents, and posts the player's state back to RadioSingle.
 */
class RadioPlayService : Service() {

    companion object {
        private var instance: RadioPlayService? = null

        /**
         * RadioSingle keeps its observers for the whole process and has no way to remove one, so
         * the action observer is added once and passes each action to the running service.
         */
        private var isActionObserved = false

        fun getInstance(): RadioPlayService? = instance

        fun startService(context: Context) {
            ContextCompat.startForegroundService(context, Intent(context, RadioPlayService::class.java))
        }
    }

    private val radioSingle = RadioSingle.getInstance()
    private var player: SimpleExoPlayer? = null
    internal lateinit var notificationCreator: NotificationCreator

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            postState()
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            postState()
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            setState(PlayerEventState.EXCEPTION)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        if (!isActionObserved) {
            isActionObserved = true
            radioSingle.getObservableAction(object : RadioSingle.UpdateAction {
                override fun onUpdate(action: PlayerAction) {
                    instance?.onAction(action)
                }
            })
        }
        notificationCreator = NotificationCreator(this, radioSingle.getValueSelected())
        notificationCreator.createNotification()
        // A service started with startForegroundService must reach the foreground within seconds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                NotificationCreator.NOTIFICATION_ID,
                notificationCreator.mBuilder.build(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
        } else {
            startForeground(NotificationCreator.NOTIFICATION_ID, notificationCreator.mBuilder.build())
        }
    }

    /**
     * A start without a notification action (the first start from RadioSingle) plays the selected
     * station, since the action posted before the service existed had no one to hear it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = PlayerAction.getByCode(intent?.action)
        when (action) {
            PlayerAction.ACTION_NEXT -> radioSingle.postNextStation()
            PlayerAction.ACTION_PREVIOUS -> radioSingle.postPreviousStation()
            null -> if (player == null) play()
            else -> onAction(action)
        }
        return START_NOT_STICKY
    }

    private fun onAction(action: PlayerAction) {
        when (action) {
            PlayerAction.ACTION_NEW_PLAY -> play()
            PlayerAction.ACTION_PLAY_PAUSE -> {
                val current = player
                when {
                    current == null || current.playbackState == Player.STATE_IDLE -> play()
                    current.playWhenReady -> current.playWhenReady = false
                    else -> current.playWhenReady = true
                }
            }
            PlayerAction.ACTION_PAUSE -> player?.playWhenReady = false
            PlayerAction.ACTION_STOP -> stop()
            else -> {}
        }
    }

    private fun play() {
        val station = radioSingle.getValueSelected()
        val current = player ?: ObjectHelper.createExoPlayer(applicationContext).also {
            it.addListener(playerListener)
            player = it
        }
        current.setMediaItem(MediaItem.fromUri(station.radioUrl))
        current.prepare()
        current.playWhenReady = true
        updateNotification(station)
    }

    /**
     * A paused player reports PAUSE even while it is still buffering. An idle player (stopped or
     * failed) reports nothing here; a failure reports EXCEPTION through onPlayerError.
     */
    private fun postState() {
        val current = player ?: return
        when {
            current.playbackState == Player.STATE_IDLE -> {}
            !current.playWhenReady || current.playbackState == Player.STATE_ENDED ->
                setState(PlayerEventState.PAUSE)

            current.playbackState == Player.STATE_BUFFERING -> setState(PlayerEventState.BUFFERING)
            else -> setState(PlayerEventState.PLAY)
        }
    }

    private fun setState(state: PlayerEventState) {
        radioSingle.postValuePlayerState(state)
        updateNotification(radioSingle.getValueSelected())
    }

    private fun updateNotification(station: RadioStation) {
        if (instance !== this) return
        notificationCreator.updateNotification(player?.playWhenReady == true, station)
    }

    /**
     * Stopping ends playback, takes the notification away and ends the service.
     */
    private fun stop() {
        player?.playWhenReady = false
        radioSingle.postValuePlayerState(PlayerEventState.PAUSE)
        releasePlayer()
        instance = null
        stopForeground(true)
        notificationCreator.closeNotification()
        stopSelf()
    }

    private fun releasePlayer() {
        player?.removeListener(playerListener)
        player?.release()
        player = null
    }

    override fun onDestroy() {
        releasePlayer()
        if (instance === this) {
            instance = null
            notificationCreator.closeNotification()
        }
        super.onDestroy()
    }
}
