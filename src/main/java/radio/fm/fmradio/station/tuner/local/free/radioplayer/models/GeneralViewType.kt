package radio.fm.fmradio.station.tuner.local.free.radioplayer.models

/**
 * The row kinds of the station lists. type is the RecyclerView view type and the value kept in
 * RadioStation.viewType.
 */
enum class GeneralViewType(val type: Int) {
    ITEM_RADIO(0),
    ITEM_RECORD(1),
    AD_BIG(2),
    AD_SMALL(3)
}
