/*
 * Binds the views of the layout fragment_alarm_new to typed final fields, so callers avoid
 * repeated id lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated view straight to bind. bind finds each of
 * the twenty-two required children by id and builds the binding through the private constructor
 * only when every one is present; otherwise it throws before any binding exists. The object holds
 * no other state, and getRoot returns the top-level layout.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * concrete layout. Instances come only from bind, since the constructor is private, and every
 * field is final and set once.
 */
public final class FragmentAlarmNewBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout. bind casts the view it is given to ConstraintLayout, so
   * the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView btnCountry;

  @NonNull
  public final TextView btnRadioStations;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout constraintDaysOfWeek;

  @NonNull
  public final ConstraintLayout constraintTimePicker;

  @NonNull
  public final TextView dayFive;

  @NonNull
  public final TextView dayFour;

  @NonNull
  public final TextView dayOne;

  @NonNull
  public final TextView daySeven;

  @NonNull
  public final TextView daySix;

  @NonNull
  public final TextView dayThree;

  @NonNull
  public final TextView dayTwo;

  @NonNull
  public final TextView delimeter;

  @NonNull
  public final FrameLayout fragmeBanner;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textHour;

  @NonNull
  public final TextView textMin;

  @NonNull
  public final TextView textSizePicker;

  @NonNull
  public final SingleDateAndTimePicker timePickerHour;

  @NonNull
  public final SingleDateAndTimePicker timePickerMin;

  private FragmentAlarmNewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull TextView btnCountry, @NonNull TextView btnRadioStations, @NonNull Button btnSave,
      @NonNull ConstraintLayout constraintDaysOfWeek, @NonNull ConstraintLayout constraintTimePicker,
      @NonNull TextView dayFive, @NonNull TextView dayFour, @NonNull TextView dayOne,
      @NonNull TextView daySeven, @NonNull TextView daySix, @NonNull TextView dayThree,
      @NonNull TextView dayTwo, @NonNull TextView delimeter, @NonNull FrameLayout fragmeBanner,
      @NonNull Guideline guideline2, @NonNull ImageView imageView3, @NonNull TextView textHour,
      @NonNull TextView textMin, @NonNull TextView textSizePicker,
      @NonNull SingleDateAndTimePicker timePickerHour, @NonNull SingleDateAndTimePicker timePickerMin) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCountry = btnCountry;
    this.btnRadioStations = btnRadioStations;
    this.btnSave = btnSave;
    this.constraintDaysOfWeek = constraintDaysOfWeek;
    this.constraintTimePicker = constraintTimePicker;
    this.dayFive = dayFive;
    this.dayFour = dayFour;
    this.dayOne = dayOne;
    this.daySeven = daySeven;
    this.daySix = daySix;
    this.dayThree = dayThree;
    this.dayTwo = dayTwo;
    this.delimeter = delimeter;
    this.fragmeBanner = fragmeBanner;
    this.guideline2 = guideline2;
    this.imageView3 = imageView3;
    this.textHour = textHour;
    this.textMin = textMin;
    this.textSizePicker = textSizePicker;
    this.timePickerHour = timePickerHour;
    this.timePickerMin = timePickerMin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not resolved against any
   * container. The caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static FragmentAlarmNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater never attaches the view. Attaching is done below by
    // addView, while a non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_alarm_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, for example one created by a fragment.
   * Each call returns a new binding, and nothing is cached between calls.
   */
  @NonNull
  public static FragmentAlarmNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. Reaching
    // the return at its end means all twenty-two lookups found their view.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById returns whatever view carries the id, cast to the declared type at this
      // assignment. A view of another class under this id throws ClassCastException here instead
      // of being reported as missing.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_country;
      TextView btnCountry = ViewBindings.findChildViewById(rootView, id);
      if (btnCountry == null) {
        break missingId;
      }

      id = R.id.btn_radio_stations;
      TextView btnRadioStations = ViewBindings.findChildViewById(rootView, id);
      if (btnRadioStations == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.constraint_days_of_week;
      ConstraintLayout constraintDaysOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (constraintDaysOfWeek == null) {
        break missingId;
      }

      id = R.id.constraint_time_picker;
      ConstraintLayout constraintTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (constraintTimePicker == null) {
        break missingId;
      }

      id = R.id.day_five;
      TextView dayFive = ViewBindings.findChildViewById(rootView, id);
      if (dayFive == null) {
        break missingId;
      }

      id = R.id.day_four;
      TextView dayFour = ViewBindings.findChildViewById(rootView, id);
      if (dayFour == null) {
        break missingId;
      }

      id = R.id.day_one;
      TextView dayOne = ViewBindings.findChildViewById(rootView, id);
      if (dayOne == null) {
        break missingId;
      }

      id = R.id.day_seven;
      TextView daySeven = ViewBindings.findChildViewById(rootView, id);
      if (daySeven == null) {
        break missingId;
      }

      id = R.id.day_six;
      TextView daySix = ViewBindings.findChildViewById(rootView, id);
      if (daySix == null) {
        break missingId;
      }

      id = R.id.day_three;
      TextView dayThree = ViewBindings.findChildViewById(rootView, id);
      if (dayThree == null) {
        break missingId;
      }

      id = R.id.day_two;
      TextView dayTwo = ViewBindings.findChildViewById(rootView, id);
      if (dayTwo == null) {
        break missingId;
      }

      id = R.id.delimeter;
      TextView delimeter = ViewBindings.findChildViewById(rootView, id);
      if (delimeter == null) {
        break missingId;
      }

      id = R.id.fragme_banner;
      FrameLayout fragmeBanner = ViewBindings.findChildViewById(rootView, id);
      if (fragmeBanner == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.text_hour;
      TextView textHour = ViewBindings.findChildViewById(rootView, id);
      if (textHour == null) {
        break missingId;
      }

      id = R.id.text_min;
      TextView textMin = ViewBindings.findChildViewById(rootView, id);
      if (textMin == null) {
        break missingId;
      }

      id = R.id.text_size_picker;
      TextView textSizePicker = ViewBindings.findChildViewById(rootView, id);
      if (textSizePicker == null) {
        break missingId;
      }

      id = R.id.time_picker_hour;
      SingleDateAndTimePicker timePickerHour = ViewBindings.findChildViewById(rootView, id);
      if (timePickerHour == null) {
        break missingId;
      }

      id = R.id.time_picker_min;
      SingleDateAndTimePicker timePickerMin = ViewBindings.findChildViewById(rootView, id);
      if (timePickerMin == null) {
        break missingId;
      }

      // rootView is cast only here, so a root of the wrong type is detected only after all
      // children were found. It then fails with ClassCastException rather than with the
      // missing-view error.
      return new FragmentAlarmNewBinding((ConstraintLayout) rootView, btnCancel, btnCountry,
          btnRadioStations, btnSave, constraintDaysOfWeek, constraintTimePicker, dayFive, dayFour,
          dayOne, daySeven, daySix, dayThree, dayTwo, delimeter, fragmeBanner, guideline2, imageView3,
          textHour, textMin, textSizePicker, timePickerHour, timePickerMin);
    }
    // id still holds the identifier of the lookup that failed, because each step assigns it before
    // searching. getResourceName turns it into its package:type/entry form; for example, a missing
    // day_three gives a name ending in id/day_three.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with an absent view is ever returned. The message names only
    // the first missing view in lookup order, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
