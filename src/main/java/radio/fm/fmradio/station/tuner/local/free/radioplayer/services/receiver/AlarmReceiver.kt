package radio.fm.fmradio.station.tuner.local.free.radioplayer.services.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.RadioSingle
import radio.fm.fmradio.station.tuner.local.free.radioplayer.networking.api.RequestMaker
import radio.fm.fmradio.station.tuner.local.free.radioplayer.services.playservice.RadioPlayService
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils

/**
 * Fired by the exact alarms that AlarmNewFragment schedules. Plays the alarm station: the one the
 * user chose, else the first station of the alarm country, asked from the API.
 */
class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val appContext = context.applicationContext
        PreferenceUtils.init(appContext)
        val chosen = PreferenceUtils.getAlarmStation(RadioStation())
        if (chosen.radioUrl.isNotEmpty()) {
            play(appContext, chosen, arrayListOf(chosen))
            return
        }
        // The answer comes on the main thread after onReceive has returned, so the broadcast is
        // kept open until then.
        val pending = goAsync()
        RequestMaker(appContext).getStationsByCountry(PreferenceUtils.getCountryAlarm(), 1, { response ->
            response.radio.firstOrNull()?.let { play(appContext, it, response.radio) }
            pending.finish()
        }, {
            pending.finish()
        })
    }

    private fun play(context: Context, station: RadioStation, list: ArrayList<RadioStation>) {
        val radioSingle = RadioSingle.getInstance()
        radioSingle.postListRadio(list)
        // Choosing the selected station again would toggle play/pause, so a running player is
        // told to play it from the start instead.
        if (station == radioSingle.getValueSelected() && RadioPlayService.getInstance() != null) {
            radioSingle.postNewPlay()
        } else {
            radioSingle.postSelectedStationFromList(context, station)
        }
    }
}
