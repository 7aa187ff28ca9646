package radio.fm.fmradio.station.tuner.local.free.radioplayer.managers

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.RemoteViews

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.Action
import androidx.core.app.NotificationCompat.DecoratedCustomViewStyle
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver

import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.services.playservice.PlayerAction
import radio.fm.fmradio.station.tuner.local.free.radioplayer.services.playservice.RadioPlayService
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.activity.MainActivity
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.getPlayPauseBtn

/**
 * Builds and updates the single ongoing radio playback notification. It holds the current station,
 * the notification builder and the PendingIntents that send player actions to RadioPlayService.
 */
class NotificationCreator(
    val context: Context,
    val itemRadioStart: RadioStation
) {
    /**
     * The station shown in the notification. Each update replaces it, and
     * setStyleCustomNotification reads it when it rebuilds the custom views.
     */
    var itemRadio: RadioStation = itemRadioStart
    private val bitmapLogo = BitmapFactory.decodeResource(context.resources, R.drawable.ic_logo)
    /**
     * Null until setStyleCustomNotification first runs. The below-O update paths dereference these
     * with !!, so they depend on that method having run first in the same update.
     */
    private var bigViews: RemoteViews? = null
    private var smallViews: RemoteViews? = null
    lateinit var notificationManager: NotificationManager
    private lateinit var pendingIntentBase: PendingIntent
    lateinit var pendingPreviousIntent: PendingIntent
    lateinit var pendingNextIntent: PendingIntent
    private lateinit var pendingPlayIntent: PendingIntent
    private lateinit var pendingCloseIntent: PendingIntent
    lateinit var mBuilder: NotificationCompat.Builder
    /**
     * Created only on the API O–Q path in setStyleNotificatioApiO, so on other levels
     * closeNotification's release is skipped.
     */
    private var mediaSession: MediaSessionCompat? = null

    /**
     * The order matters. createNotifiApiO needs notificationManager from createManage, and
     * setUpBuilder reads pendingIntentBase and pendingCloseIntent from setUpIntent.
     */
    init {
        createManage()
        createNotifiApiO()
        setUpIntent()
        setUpBuilder()
    }

    /**
     * Releases any media session first, then removes the notification posted under
     * NOTIFICATION_ID. A failure to cancel is only logged.
     */
    fun closeNotification() {
        mediaSession?.release()
        try {
            notificationManager.cancel(NOTIFICATION_ID)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun createNotifiApiO() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // An existing channel is reused as-is, so later changes to getNotificationChanel have
            // no effect on a device that already has the channel.
            if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) != null) {
                return
            }
            notificationManager.createNotificationChannel(getNotificationChanel())
        }
    }

    private fun createManage() {
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Every action PendingIntent targets RadioPlayService with request code 0. They stay distinct
     * only because their Intent actions differ, so two of them with the same action would share
     * one PendingIntent.
     */
    private fun setUpIntent() {
        pendingIntentBase = createBasePendingIntent()
        pendingPreviousIntent =
            getPendingActionIntent(getActionIntent(PlayerAction.ACTION_PREVIOUS), DEFAULT_PENDING_INTENT_FLAG)
        pendingNextIntent =
            getPendingActionIntent(getActionIntent(PlayerAction.ACTION_NEXT), DEFAULT_PENDING_INTENT_FLAG)
        pendingPlayIntent = getPendingActionIntent(
            getActionIntent(PlayerAction.ACTION_PLAY_PAUSE),
            DEFAULT_PENDING_INTENT_FLAG
        )
        // Below S, the close intent uses FLAG_CANCEL_CURRENT, so each setup replaces any earlier
        // stop PendingIntent. The other actions use flag 0.
        pendingCloseIntent = getPendingActionIntent(
            getActionIntent(PlayerAction.ACTION_STOP),
            PENDING_INTENT_FLAG_CLOSE
        )
    }

    private fun setUpBuilder() {
        // Starts with the launcher icon as the large icon. On API O–Q, setStyleNotificatioApiO
        // later swaps in bitmapLogo. Swiping the notification away fires pendingCloseIntent
        // through the delete intent.
        mBuilder =
            NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID).setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    R.mipmap.ic_launcher
                )
            )
                .setTicker(itemRadio.radioName)
                .setContentTitle(itemRadio.radioName)
                .setContentText(itemRadio.radioCategory)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(pendingIntentBase)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.radio_blue)
                .setChannelId(NOTIFICATION_CHANNEL_ID)
                .setDeleteIntent(pendingCloseIntent)
                .setOngoing(false)
                .setOnlyAlertOnce(true)
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun getNotificationChanel(): NotificationChannel {
        val name: CharSequence = context.getString(R.string.app_name)
        // On O and above the channel importance decides how intrusive the notification is, so the
        // builder's PRIORITY_HIGH only applies on older devices.
        val importance = NotificationManager.IMPORTANCE_LOW
        return NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance)
    }

    /**
     * Picks a style once by API level. R and above use decorated custom views, O to Q use
     * MediaStyle with four actions, and older devices use plain custom views with the pause icon.
     */
    @SuppressLint("ObsoleteSdkInt")
    fun createNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setStyleNotificatioApiR()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setStyleNotificatioApiO()
        } else {
            setStyleCustomNotification(true)
        }
    }
    /**
     * Refreshes the play state first, then the text, and only then posts the built notification
     * under NOTIFICATION_ID, replacing the one already shown.
     */
    @SuppressLint("ObsoleteSdkInt")
    fun updateNotification(isPlay: Boolean, itemRadio: RadioStation) {
        updateNotificationPlay(isPlay, itemRadio)
        updateNotificationText(itemRadio)
        notificationManager.notify(NOTIFICATION_ID, mBuilder.build())
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun updateNotificationPlay(isPlay: Boolean, itemRadio: RadioStation) {
        this.itemRadio = itemRadio
        // Recreates both custom views on every update with the new station name and play state,
        // whatever the API level.
        setStyleCustomNotification(isPlay)
        try {
            // Index 1 is the second of the four actions added by setStyleNotificatioApiO
            // (previous, play/pause, next, close). Replacing it in place keeps the compact-view
            // indices 0–3 pointing at the same buttons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Action at index 1 is the play/pause button
                mBuilder.mActions.removeAt(1)
                if (isPlay) {
                    mBuilder.mActions.add(
                        1,
                        Action(
                            R.drawable.ic_player_pause_small,
                            "Pause",
                            pendingPlayIntent
                        )
                    )
                } else {
                    mBuilder.mActions.add(
                        1,
                        Action(
                            R.drawable.ic_player_play_small,
                            "Play",
                            pendingPlayIntent
                        )
                    )
                }
            } else if (isPlay) {
                bigViews!!.setImageViewResource(
                    R.id.img_notification_play, R.drawable.ic_player_pause_small
                )
            } else {
                bigViews!!.setImageViewResource(
                    R.id.img_notification_play, R.drawable.ic_player_play_small
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun updateNotificationText(itemRadio: RadioStation) {
        this.itemRadio = itemRadio
        try {
            // On O and above the title and text come from the builder fields. Below O the name is
            // written only into the custom views.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mBuilder.setContentTitle(itemRadio.radioName)
                mBuilder.setContentText(itemRadio.radioCategory)
            } else {
                bigViews!!.setTextViewText(
                    R.id.txt_notification_name, itemRadio.radioName
                )
                smallViews!!.setTextViewText(
                    R.id.status_bar_track_name, itemRadio.radioName
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Attaches fresh layouts under DecoratedCustomViewStyle. setStyleCustomNotification then
     * overwrites both custom views with copies that have click handlers, the station name and the
     * pause icon. The Notification returned by build() here is discarded.
     */
    private fun setStyleNotificatioApiR() {
        val llSmall = RemoteViews(context.packageName, R.layout.lyt_notification_small)
        val llBig = RemoteViews(context.packageName, R.layout.lyt_notification_large)
        mBuilder.setStyle(DecoratedCustomViewStyle())
            .setCustomContentView(llSmall)
            .setCustomBigContentView(llBig).build()
        setStyleCustomNotification(true)
    }

    /**
     * New RemoteViews are made on each call so that no earlier text, icon or click binding carries
     * over. In the small view, only the collapse button is bound, and it sends the stop action.
     */
    private fun setStyleCustomNotification(isPlay: Boolean) {
        try {
            bigViews = RemoteViews(context.packageName, R.layout.lyt_notification_large)
            smallViews = RemoteViews(context.packageName, R.layout.lyt_notification_small)
            bigViews!!.setOnClickPendingIntent(R.id.img_notification_play, pendingPlayIntent)
            bigViews!!.setOnClickPendingIntent(R.id.img_notification_next, pendingNextIntent)
            bigViews!!.setOnClickPendingIntent(R.id.img_notification_previous, pendingPreviousIntent)
            bigViews!!.setOnClickPendingIntent(R.id.img_notification_close, pendingCloseIntent)
            smallViews!!.setOnClickPendingIntent(R.id.status_bar_collapse, pendingCloseIntent)
            // The icon for the current state comes from getPlayPauseBtn. updateNotificationPlay
            // later overrides it below O with explicit pause/play drawables.
            bigViews!!.setImageViewResource(R.id.img_notification_play, getPlayPauseBtn(isPlay))
            bigViews!!.setTextViewText(R.id.txt_notification_name, itemRadio.radioName)
            smallViews!!.setTextViewText(R.id.status_bar_track_name, itemRadio.radioName)
            mBuilder.setCustomContentView(smallViews).setCustomBigContentView(bigViews)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun setStyleNotificatioApiO() {
        // A new session is created on each call. Only the latest is kept in the field, so
        // closeNotification releases only that one.
        val mediaSession = MediaSessionCompat(
            context,
            context.getString(R.string.app_name)
        )
        // Kept so that closeNotification releases it.
        this.mediaSession = mediaSession
        mediaSession.setFlags(
            MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
        )
        // The compact view lists indices 0 to 3, which are all four actions added below. The
        // cancel button sends a media-button stop through MediaButtonReceiver rather than
        // pendingCloseIntent.
        mBuilder.setStyle(
            MediaStyle()
                .setMediaSession(mediaSession.sessionToken)
                .setShowCancelButton(true)
                .setShowActionsInCompactView(0, 1, 2, 3)
                .setCancelButtonIntent(
                    MediaButtonReceiver.buildMediaButtonPendingIntent(
                        context,
                        PlaybackStateCompat.ACTION_STOP
                    )
                )
        )
            .addAction(
                Action(
                    R.drawable.ic_player_previous_small, "Previous", pendingPreviousIntent
                )
            )
            .addAction(
                Action(
                    R.drawable.ic_player_pause_small, "Pause", pendingPlayIntent
                )
            )
            .addAction(
                Action(
                    R.drawable.ic_player_next_small, "Next", pendingNextIntent
                )
            )
            .addAction(
                Action(
                    R.drawable.ic_notification_close, "Close", pendingCloseIntent
                )
            )
        // Replaces the launcher bitmap set in setUpBuilder, but only on this API O–Q path.
        mBuilder.setLargeIcon(bitmapLogo)
    }

    /**
     * Uses a service PendingIntent, so tapping a button calls RadioPlayService directly with the
     * intent's action, without opening an activity.
     */
    private fun getPendingActionIntent(actionIntent: Intent, flagsPending: Int): PendingIntent {
        return PendingIntent.getService(
            context,
            PENDING_INTENT_REQUEST_CODE,
            actionIntent,
            flagsPending
        )
    }

    private fun getActionIntent(playerAction: PlayerAction) = Intent(
        context, RadioPlayService::class.java
    ).apply {
        // The action string is PlayerAction.code, which is what the service sees as the intent's
        // action.
        action = playerAction.code
    }


    /**
     * MAIN plus LAUNCHER matches how the launcher starts MainActivity, so tapping the notification
     * behaves like opening the app from its icon.
     */
    private fun createNotificationIntent(): Intent {
        return Intent(
            context, MainActivity::class.java
        )
            .setAction(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
    }

    /**
     * Uses NOTIFICATION_ID (444) as the request code, so it never collides with the action
     * intents' code 0.
     */
    private fun createBasePendingIntent(): PendingIntent {
        var flag = PendingIntent.FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On S and above FLAG_MUTABLE replaces FLAG_UPDATE_CURRENT instead of being combined
            // with it, because Android 12 requires every PendingIntent to state its mutability.
            flag = PendingIntent.FLAG_MUTABLE
        }
        return PendingIntent.getActivity(
            context.applicationContext, NOTIFICATION_ID, createNotificationIntent(), flag
        )
    }


    companion object {
        /**
         * Both the channel creation and the builder use this ID, so a change here creates a new
         * channel and leaves the old one on the device.
         */
        private const val NOTIFICATION_CHANNEL_ID =
            "radio.fm.fmradio.station.tuner.local.free.radioplayerradio_app_changel_noti_001"
        const val NOTIFICATION_ID = 444
        /**
         * Evaluated once when the companion loads. Below S it is 0, so an existing matching
         * PendingIntent is returned unchanged.
         */
        private val DEFAULT_PENDING_INTENT_FLAG = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        private val PENDING_INTENT_FLAG_CLOSE: Int = if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE
        }else{
            PendingIntent.FLAG_CANCEL_CURRENT
        }
        private const val PENDING_INTENT_REQUEST_CODE = 0
    }
}
