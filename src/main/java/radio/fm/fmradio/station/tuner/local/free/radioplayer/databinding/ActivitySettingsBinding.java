/*
 * Holds the views of the settings screen layout, activity_settings, in nineteen public final
 * fields: text buttons, an image back button, three ConstraintLayout rows, three SwitchCompat
 * switches and several labels. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up every child id in declaration order and returns a filled holder only when
 * all of them are present. Otherwise it throws a NullPointerException naming the first id that was
 * missing. The private constructor makes bind the only way in, and getRoot returns exactly the
 * view bind received, with no other state kept.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout, so the layout's top element has to be that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddStation;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final TextView btnOurApps;

  @NonNull
  public final TextView btnRateUs;

  @NonNull
  public final TextView btnRecordingList;

  @NonNull
  public final TextView btnRestorePurchases;

  @NonNull
  public final ImageView btnSettingsBack;

  @NonNull
  public final TextView btnShareApp;

  @NonNull
  public final TextView btnTimer;

  /**
   * Found by id ll_dark_mode and kept apart from switchDarkMode; both are required, so bind fails
   * if either one is absent.
   */
  @NonNull
  public final ConstraintLayout llDarkMode;

  @NonNull
  public final ConstraintLayout llPremium;

  @NonNull
  public final ConstraintLayout llWidgets;

  @NonNull
  public final SwitchCompat switchDarkMode;

  @NonNull
  public final SwitchCompat switchPremium;

  @NonNull
  public final SwitchCompat switchWidgets;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvSetting1;

  @NonNull
  public final TextView tvSettingWidget;

  @NonNull
  public final TextView tvSettings2;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddStation, @NonNull TextView btnFeedback, @NonNull TextView btnOurApps,
      @NonNull TextView btnRateUs, @NonNull TextView btnRecordingList,
      @NonNull TextView btnRestorePurchases, @NonNull ImageView btnSettingsBack,
      @NonNull TextView btnShareApp, @NonNull TextView btnTimer,
      @NonNull ConstraintLayout llDarkMode, @NonNull ConstraintLayout llPremium,
      @NonNull ConstraintLayout llWidgets, @NonNull SwitchCompat switchDarkMode,
      @NonNull SwitchCompat switchPremium, @NonNull SwitchCompat switchWidgets,
      @NonNull TextView textView, @NonNull TextView tvSetting1, @NonNull TextView tvSettingWidget,
      @NonNull TextView tvSettings2) {
    this.rootView = rootView;
    this.btnAddStation = btnAddStation;
    this.btnFeedback = btnFeedback;
    this.btnOurApps = btnOurApps;
    this.btnRateUs = btnRateUs;
    this.btnRecordingList = btnRecordingList;
    this.btnRestorePurchases = btnRestorePurchases;
    this.btnSettingsBack = btnSettingsBack;
    this.btnShareApp = btnShareApp;
    this.btnTimer = btnTimer;
    this.llDarkMode = llDarkMode;
    this.llPremium = llPremium;
    this.llWidgets = llWidgets;
    this.switchDarkMode = switchDarkMode;
    this.switchPremium = switchPremium;
    this.switchWidgets = switchWidgets;
    this.textView = textView;
    this.tvSetting1 = tvSetting1;
    this.tvSettingWidget = tvSettingWidget;
    this.tvSettings2 = tvSettings2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_ attributes get no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself, which bind needs. The
    // parent is used only to build layout params.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Nineteen lookups run in a row, and the first null breaks out to the throw after this block.
    // For example, if only switch_premium and tv_settings_2 were missing, the exception would name
    // switch_premium, since it comes first.
    missingId: {
      id = R.id.btn_add_station;
      TextView btnAddStation = ViewBindings.findChildViewById(rootView, id);
      if (btnAddStation == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      TextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_our_apps;
      TextView btnOurApps = ViewBindings.findChildViewById(rootView, id);
      if (btnOurApps == null) {
        break missingId;
      }

      id = R.id.btn_rate_us;
      TextView btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.btn_recording_list;
      TextView btnRecordingList = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordingList == null) {
        break missingId;
      }

      id = R.id.btn_restore_purchases;
      TextView btnRestorePurchases = ViewBindings.findChildViewById(rootView, id);
      if (btnRestorePurchases == null) {
        break missingId;
      }

      id = R.id.btn_settings_back;
      ImageView btnSettingsBack = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsBack == null) {
        break missingId;
      }

      id = R.id.btn_share_app;
      TextView btnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareApp == null) {
        break missingId;
      }

      id = R.id.btn_timer;
      TextView btnTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnTimer == null) {
        break missingId;
      }

      id = R.id.ll_dark_mode;
      ConstraintLayout llDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (llDarkMode == null) {
        break missingId;
      }

      id = R.id.ll_premium;
      ConstraintLayout llPremium = ViewBindings.findChildViewById(rootView, id);
      if (llPremium == null) {
        break missingId;
      }

      id = R.id.ll_widgets;
      ConstraintLayout llWidgets = ViewBindings.findChildViewById(rootView, id);
      if (llWidgets == null) {
        break missingId;
      }

      id = R.id.switch_dark_mode;
      // The lookup is generic, so the cast to SwitchCompat happens on this assignment. A view of
      // another class under this id throws ClassCastException, not the missing-view exception.
      SwitchCompat switchDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (switchDarkMode == null) {
        break missingId;
      }

      id = R.id.switch_premium;
      SwitchCompat switchPremium = ViewBindings.findChildViewById(rootView, id);
      if (switchPremium == null) {
        break missingId;
      }

      id = R.id.switch_widgets;
      SwitchCompat switchWidgets = ViewBindings.findChildViewById(rootView, id);
      if (switchWidgets == null) {
        break missingId;
      }

      // The same id name appears in the record-list layout too. The lookup searches only this
      // root's tree, so the two do not clash.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_setting_1;
      TextView tvSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting1 == null) {
        break missingId;
      }

      id = R.id.tv_setting_widget;
      TextView tvSettingWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingWidget == null) {
        break missingId;
      }

      id = R.id.tv_settings_2;
      TextView tvSettings2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings2 == null) {
        break missingId;
      }

      // Every field is known to be non-null here, which keeps the @NonNull annotations true for
      // callers.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, btnAddStation, btnFeedback,
          btnOurApps, btnRateUs, btnRecordingList, btnRestorePurchases, btnSettingsBack,
          btnShareApp, btnTimer, llDarkMode, llPremium, llWidgets, switchDarkMode, switchPremium,
          switchWidgets, textView, tvSetting1, tvSettingWidget, tvSettings2);
    }
    // Only a break gets here, with id left at the failed lookup; getResourceName turns it into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
