package radio.fm.fmradio.station.tuner.local.free.radioplayer.utils

import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.data.DataListValidation
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.RadioSingle

/**
 * The notification's play button: while playing it offers pause, otherwise play.
 */
@DrawableRes
fun getPlayPauseBtn(isPlay: Boolean): Int =
    if (isPlay) R.drawable.ic_player_pause_small else R.drawable.ic_player_play_small

/**
 * Shows the button for the playing state (it offers pause) and makes it visible again after
 * buffering hid it.
 */
fun ImageView.setPlay() {
    setImageResource(R.drawable.ic_player_pause)
    visibility = View.VISIBLE
}

/**
 * Shows the button for the paused state (it offers play) and makes it visible again.
 */
fun ImageView.setPause() {
    setImageResource(R.drawable.ic_player_play)
    visibility = View.VISIBLE
}

fun ImageView.setFavoritePlayer(item: RadioStation) {
    setImageResource(if (item.isFavorite) R.drawable.ic_favorite_on else R.drawable.ic_favorite_off)
}

/**
 * Adds the station to the favourites or takes it out, tells RadioSingle's favourite observers and
 * shows the new mark.
 */
fun ImageView.clickFavorite(item: RadioStation) {
    if (DataListValidation.isFavorite(item)) {
        DataListValidation.removeFavorite(item)
    } else {
        DataListValidation.addFavorite(item)
    }
    RadioSingle.getInstance().postValueFavorite(item)
    setFavoritePlayer(item)
}
