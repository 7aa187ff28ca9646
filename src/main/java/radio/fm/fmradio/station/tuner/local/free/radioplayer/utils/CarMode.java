package radio.fm.fmradio.station.tuner.local.free.radioplayer.utils;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.activity.MainActivity;

/**
 * Car mode: on when it was turned on, or when the device is in car UI mode and auto-start is
 * enabled. Written in Java so that Kotlin can read isEnable both as a property and as a call.
 */
public class CarMode {

    private final Context context;

    public CarMode(Context context) {
        this.context = context;
    }

    public boolean isEnable() {
        return PreferenceUtils.INSTANCE.isCarMode()
                || (isCarUiMode() && PreferenceUtils.INSTANCE.isCarAutoStart());
    }

    /**
     * Leaves car mode (turning auto-start off too, so a car dock does not bring it back) and opens
     * the main screen anew, which then shows the tabs.
     */
    public void setDisableAndRestart() {
        PreferenceUtils.INSTANCE.setCarMode(false);
        PreferenceUtils.INSTANCE.setCarAutoStart(false);
        Intent intent = new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public void setAutoStartEnable(boolean isEnable) {
        PreferenceUtils.INSTANCE.setCarAutoStart(isEnable);
    }

    private boolean isCarUiMode() {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager != null
                && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_CAR;
    }
}
