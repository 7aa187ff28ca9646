/*
 * Sets the music stream volume to 70% of its maximum, logging and otherwise ignoring any failure.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.utils

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import kotlin.math.roundToInt

object VolumeUtils {

    fun setStartVolume(activity: Activity) {
        try {
            val audio =  activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // For example, a maximum of 15 gives 10.5, which roundToInt turns into 11.
            val streamVolume = maxVolume * 0.7
            // Flags of 0 mean no volume panel or sound accompanies the change.
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume.roundToInt(), 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
