/*
 * Builds one dynamic launcher shortcut for MainActivity and registers it. createShortCuts makes an
 * ACTION_VIEW intent that carries EXTRA_EXPAND_PLAYER as true. It wraps the intent in a
 * ShortcutInfoCompat under SHORTCUT_PLAYER_ID, with labels and an icon taken from resources, and
 * publishes it through ShortcutManagerCompat.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.utils

import android.app.Activity
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.activity.MainActivity

/**
 * The launcher shortcut that opens the main screen with the player panel expanded.
 */
class Shortcut {

    companion object {
        /**
         * Registering again with this same id replaces the shortcut instead of adding a second
         * one.
         */
        const val SHORTCUT_PLAYER_ID = "shortcut_player"
        const val EXTRA_EXPAND_PLAYER = "EXPAND_PLAYER"
    }

    fun createShortCuts(activity: Activity) {
        // A shortcut's intent must have an action set, or building the shortcut fails, so
        // ACTION_VIEW is given here.
        val intent = Intent(activity, MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW)
            .putExtra(EXTRA_EXPAND_PLAYER, true)
        val shortcut = ShortcutInfoCompat.Builder(activity, SHORTCUT_PLAYER_ID)
            .setShortLabel(activity.getString(R.string.shortcut_player_short))
            .setLongLabel(activity.getString(R.string.shortcut_player_long))
            .setIcon(IconCompat.createWithResource(activity, R.drawable.ic_shortcut_player))
            .setIntent(intent)
            .build()
        // This replaces all of the app's dynamic shortcuts with this one-element list, so repeated
        // calls still leave exactly one.
        ShortcutManagerCompat.setDynamicShortcuts(activity, listOf(shortcut))
    }
}
