/*
 * Holds a position together with a flag for whether an update is needed.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model

data class NavigationData(
    val position: Int,
    val isNeedUpdate: Boolean,
)
