/*
 * Constants shared with AlarmTimerActivity: the start-page intent key and the pager's page count.
 */
@file:JvmName("AlarmTimerActivityKt")

package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.activity

const val INTENT_OPEN_PAGE_ALARM: String = "INTENT_OPEN_PAGE_ALARM"

const val VIEW_PAGER_TABS = 2
