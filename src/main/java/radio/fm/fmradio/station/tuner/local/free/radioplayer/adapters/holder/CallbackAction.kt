package radio.fm.fmradio.station.tuner.local.free.radioplayer.adapters.holder

import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation

/**
 * What a list row reports to its screen: a tap on the row.
 */
interface CallbackAction {
    fun clickItem(itemRadio: RadioStation)
}
