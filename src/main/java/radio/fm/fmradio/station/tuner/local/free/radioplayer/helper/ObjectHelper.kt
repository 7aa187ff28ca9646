/*
 * Builds a new ExoPlayer on each call, using a track selector that picks tracks adaptively and a
 * default bandwidth meter that supplies throughput estimates. The caller owns the returned player
 * and must release it.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.helper

import android.content.Context
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter

object ObjectHelper {

    fun createExoPlayer(applicationContext: Context): SimpleExoPlayer {
        val bandwidthMeter = DefaultBandwidthMeter()
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)
        return SimpleExoPlayer.Builder(applicationContext).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build()
    }
}
