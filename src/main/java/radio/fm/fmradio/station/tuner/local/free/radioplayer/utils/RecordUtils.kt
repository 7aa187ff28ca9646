package radio.fm.fmradio.station.tuner.local.free.radioplayer.utils

import com.lanlevio.language.translator.free.speak.translate.database.api.RequestType
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.GeneralViewType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object RecordUtils {

    /**
     * A new record entry for a finished recording: the station's name, image and genres, the file
     * path as its URL, and the recording's duration and date. It is never a favourite.
     */
    fun createModelRecordItem(
        itemRadio: RadioStation,
        recordFilePath: String,
        timerData: String
    ): RadioStation {
        return RadioStation(
            0,
            RequestType.RECORD,
            itemRadio.radioId,
            itemRadio.radioName,
            itemRadio.radioImage,
            recordFilePath,
            itemRadio.radioCategory,
            false,
            timerData,
            SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(Date()),
            ArrayList(itemRadio.genres),
            GeneralViewType.ITEM_RECORD.type
        )
    }

    /**
     * The station name with anything but letters and digits turned into "_", then the current time
     * in milliseconds, so two recordings of one station never share a file.
     */
    fun createFileName(itemRadio: RadioStation): String {
        val name = itemRadio.radioName.replace(Regex("[^\\p{L}\\p{N}]+"), "_").trim('_')
            .ifEmpty { "record" }
        return "${name}_${System.currentTimeMillis()}.mp3"
    }
}
