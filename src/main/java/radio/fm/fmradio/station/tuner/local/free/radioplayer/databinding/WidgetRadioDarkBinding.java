/*
 * Binds the widget_radio_dark layout: a FrameLayout root with eleven required children, one of
 * them the LinearLayout widgetHolder. Either inflate overload inflates the layout and forwards the
 * root to bind, or bind is called directly on an existing tree. bind checks the children one by
 * one in field order and stops at the first absent ID with a NullPointerException naming it. On
 * success it stores every reference in a final field.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R;

public final class WidgetRadioDarkBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout; it is the view bind received, cast without a further
   * check.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up as a TextView even though the name suggests a button. The view under btn_record must
   * be a TextView or subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnRecord;

  @NonNull
  public final ImageButton btnWidgetFavorite;

  @NonNull
  public final ImageButton btnWidgetNext;

  @NonNull
  public final ImageButton btnWidgetPlayPause;

  @NonNull
  public final ImageView btnWidgetPremium;

  @NonNull
  public final ImageButton btnWidgetPrevious;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvRadioName;

  /**
   * The only child held as a LinearLayout here; bind checks it after tv_radio_name and before the
   * two image views.
   */
  @NonNull
  public final LinearLayout widgetHolder;

  @NonNull
  public final ImageView widgetImage;

  /**
   * Required alongside widgetImage; a layout lacking either ID fails in bind.
   */
  @NonNull
  public final ImageView widgetImageNull;

  private WidgetRadioDarkBinding(@NonNull FrameLayout rootView, @NonNull TextView btnRecord,
      @NonNull ImageButton btnWidgetFavorite, @NonNull ImageButton btnWidgetNext,
      @NonNull ImageButton btnWidgetPlayPause, @NonNull ImageView btnWidgetPremium,
      @NonNull ImageButton btnWidgetPrevious, @NonNull TextView tvAppName,
      @NonNull TextView tvRadioName, @NonNull LinearLayout widgetHolder,
      @NonNull ImageView widgetImage, @NonNull ImageView widgetImageNull) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.btnWidgetFavorite = btnWidgetFavorite;
    this.btnWidgetNext = btnWidgetNext;
    this.btnWidgetPlayPause = btnWidgetPlayPause;
    this.btnWidgetPremium = btnWidgetPremium;
    this.btnWidgetPrevious = btnWidgetPrevious;
    this.tvAppName = tvAppName;
    this.tvRadioName = tvRadioName;
    this.widgetHolder = widgetHolder;
    this.widgetImage = widgetImage;
    this.widgetImageNull = widgetImageNull;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRadioDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's layout attributes have no container to resolve
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRadioDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters while attaching is deferred, so the view is added
    // once at most. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.widget_radio_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRadioDarkBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which is reported below.
    int id;
    // id is reassigned before every lookup, so when a lookup returns null the break leaves id
    // naming that view. For example, if widget_holder is absent while the eight earlier views
    // exist, the error names widget_holder and the two image lookups never run.
    missingId: {
      id = R.id.btn_record;
      TextView btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_widget_favorite;
      ImageButton btnWidgetFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnWidgetFavorite == null) {
        break missingId;
      }

      id = R.id.btn_widget_next;
      ImageButton btnWidgetNext = ViewBindings.findChildViewById(rootView, id);
      if (btnWidgetNext == null) {
        break missingId;
      }

      id = R.id.btn_widget_play_pause;
      ImageButton btnWidgetPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnWidgetPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_widget_premium;
      ImageView btnWidgetPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnWidgetPremium == null) {
        break missingId;
      }

      id = R.id.btn_widget_previous;
      ImageButton btnWidgetPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnWidgetPrevious == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_radio_name;
      TextView tvRadioName = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioName == null) {
        break missingId;
      }

      id = R.id.widget_holder;
      LinearLayout widgetHolder = ViewBindings.findChildViewById(rootView, id);
      if (widgetHolder == null) {
        break missingId;
      }

      id = R.id.widget_image;
      ImageView widgetImage = ViewBindings.findChildViewById(rootView, id);
      if (widgetImage == null) {
        break missingId;
      }

      id = R.id.widget_image_null;
      ImageView widgetImageNull = ViewBindings.findChildViewById(rootView, id);
      if (widgetImageNull == null) {
        break missingId;
      }

      // Runs only after all eleven lookups returned views. Casting the root throws
      // ClassCastException if bind received something other than a FrameLayout.
      return new WidgetRadioDarkBinding((FrameLayout) rootView, btnRecord, btnWidgetFavorite,
          btnWidgetNext, btnWidgetPlayPause, btnWidgetPremium, btnWidgetPrevious, tvAppName,
          tvRadioName, widgetHolder, widgetImage, widgetImageNull);
    }
    // Converts the ID of the failed lookup into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
