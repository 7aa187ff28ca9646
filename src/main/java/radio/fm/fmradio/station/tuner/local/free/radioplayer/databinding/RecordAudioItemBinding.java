/*
 * Holds typed references to the views of one record_audio_item layout, so callers do not look
 * children up again. The inflate overloads build the layout and pass its root to bind; bind can
 * also be called on a view already inflated from that layout. bind resolves each required child by
 * ID and throws on the first one it cannot find. The object then only keeps those references in
 * final fields.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R;

public final class RecordAudioItemBinding implements ViewBinding {
  /**
   * Root passed to bind, returned by getRoot, and the same object as cardItemRadio.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final ConstraintLayout cardItemRadio;

  @NonNull
  public final ConstraintLayout constraintInfo;

  @NonNull
  public final TextView radioName;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final View viewDelimiter;

  private RecordAudioItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnInfo,
      @NonNull ConstraintLayout cardItemRadio, @NonNull ConstraintLayout constraintInfo,
      @NonNull TextView radioName, @NonNull TextView textDuration, @NonNull TextView textSize,
      @NonNull View viewDelimiter) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.cardItemRadio = cardItemRadio;
    this.constraintInfo = constraintInfo;
    this.radioName = radioName;
    this.textDuration = textDuration;
    this.textSize = textSize;
    this.viewDelimiter = viewDelimiter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only to size the root from its layout parameters;
   * attaching is left to this method. Passing true for attachToParent with a null parent throws at
   * addView.
   */
  @NonNull
  public static RecordAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_audio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordAudioItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which is reported below.
    int id;
    // Lookups run in field order, and id is overwritten before each one, so after a break it names
    // the first missing view. For example, with btn_info and constraint_info present but
    // radio_name absent, the message names radio_name and the later lookups never run.
    missingId: {
      id = R.id.btn_info;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, because findChildViewById searches only
      // below the root. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout cardItemRadio = (ConstraintLayout) rootView;

      id = R.id.constraint_info;
      ConstraintLayout constraintInfo = ViewBindings.findChildViewById(rootView, id);
      if (constraintInfo == null) {
        break missingId;
      }

      id = R.id.radio_name;
      TextView radioName = ViewBindings.findChildViewById(rootView, id);
      if (radioName == null) {
        break missingId;
      }

      id = R.id.text_duration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_size;
      TextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.view_delimiter;
      View viewDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (viewDelimiter == null) {
        break missingId;
      }

      return new RecordAudioItemBinding((ConstraintLayout) rootView, btnInfo, cardItemRadio,
          constraintInfo, radioName, textDuration, textSize, viewDelimiter);
    }
    // Turns the integer ID into its package:type/entry resource name, so the error points at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
