package radio.fm.fmradio.station.tuner.local.free.radioplayer.models

import java.util.Calendar

/**
 * The weekdays an alarm can repeat on. defaultList is a fresh list of the seven days, Monday
 * first (the order of the day views dayOne..daySeven), none selected. Each day's id is the
 * request code of its alarm PendingIntent, so the ids must stay distinct and stable.
 */
class AlarmDayModel {
    val defaultList: ArrayList<Day>
        get() = arrayListOf(
            Day(ALARM_ID_BASE + 1, Calendar.MONDAY),
            Day(ALARM_ID_BASE + 2, Calendar.TUESDAY),
            Day(ALARM_ID_BASE + 3, Calendar.WEDNESDAY),
            Day(ALARM_ID_BASE + 4, Calendar.THURSDAY),
            Day(ALARM_ID_BASE + 5, Calendar.FRIDAY),
            Day(ALARM_ID_BASE + 6, Calendar.SATURDAY),
            Day(ALARM_ID_BASE + 7, Calendar.SUNDAY),
        )

    /**
     * day is a Calendar.DAY_OF_WEEK value.
     */
    class Day(val id: Int, val day: Int, var isSelected: Boolean = false)

    private companion object {
        const val ALARM_ID_BASE = 7100
    }
}

/**
 * True when no day is selected.
 */
fun List<AlarmDayModel.Day>.checkAllFalls(): Boolean = none { it.isSelected }
