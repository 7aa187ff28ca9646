/*
 * Context helpers that schedule and cancel the weekly alarm broadcasts handled by AlarmReceiver.
 * Each weekday uses its AlarmDayModel id as the PendingIntent request code, so setAlarmMain
 * creates one distinct broadcast per day and removeAllAlarm rebuilds the same intents to cancel
 * them. setAlarmMain also stores the time text in PreferenceUtils, and removeAllAlarm clears it.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.AlarmDayModel
import radio.fm.fmradio.station.tuner.local.free.radioplayer.services.receiver.AlarmReceiver
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils
import java.util.Calendar

fun Context.removeAllAlarm() {
    try {
        // Walks the default day list, which supplies the same ids setAlarmMain uses as request
        // codes, so each cancel matches one day's broadcast.
        for (dayModel in AlarmDayModel().defaultList) {
            val alarmManager =
                getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent: Intent
            val pendingIntent: PendingIntent
            intent = Intent(this, AlarmReceiver::class.java)
            pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(
                    this,
                    dayModel.id,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getBroadcast(
                    this,
                    dayModel.id,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT
                )
            }
            // The alarm and the PendingIntent itself are both cancelled, so neither the scheduled
            // trigger nor the cached intent stays behind.
            alarmManager.cancel(pendingIntent)
            pendingIntent.cancel()
            PreferenceUtils.setAlarmTimeStr("")
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}

fun Context.setAlarmMain(calSet: Calendar, id: Int) {
    PreferenceUtils.init(this)
    val intent = Intent(
        this, AlarmReceiver::class.java
    )
    val alarmIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.getBroadcast(this, id, intent, PendingIntent.FLAG_IMMUTABLE)
    } else {
        PendingIntent.getBroadcast(this, id, intent, PendingIntent.FLAG_CANCEL_CURRENT)
    }

    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    PreferenceUtils.setAlarmTimeStr(
        calSet.get(Calendar.HOUR).toString() + ":" +
                calSet.get(Calendar.MINUTE).toString()
    )
    // A day of this week that has already gone by is next week's.
    val triggerAt = (calSet.clone() as Calendar).apply {
        // For example, on Wednesday at 10:00 a Monday 07:00 calSet is already past and moves to
        // next Monday, while Wednesday 11:00 stays today; a time exactly equal to now also moves a
        // week.
        if (timeInMillis <= System.currentTimeMillis()) add(Calendar.WEEK_OF_YEAR, 1)
    }.timeInMillis
    // A single exact wake-up that also fires while the device is idle; this call does not make it
    // repeat.
    alarmManager.setExactAndAllowWhileIdle(
        AlarmManager.RTC_WAKEUP, triggerAt, alarmIntent
    )
}
