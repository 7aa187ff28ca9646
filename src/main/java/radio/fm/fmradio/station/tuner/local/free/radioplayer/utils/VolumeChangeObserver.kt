package radio.fm.fmradio.station.tuner.local.free.radioplayer.utils

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings

/**
 * Reports the music stream volume whenever it changes. It registers itself on creation; the
 * owner only has to unregister it.
 */
class VolumeChangeObserver(
    context: Context,
    private val listener: VolumeChangeListener
) : ContentObserver(Handler(Looper.getMainLooper())) {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var lastVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    init {
        // Volume levels are kept under Settings.System, so any change there may be a volume change.
        context.contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, this)
    }

    override fun onChange(selfChange: Boolean) {
        val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (volume != lastVolume) {
            lastVolume = volume
            listener.onVolumeChanged(volume)
        }
    }

    fun unregisterObserver(context: Context) {
        context.contentResolver.unregisterContentObserver(this)
    }

    interface VolumeChangeListener {
        fun onVolumeChanged(volume: Int)
    }
}
