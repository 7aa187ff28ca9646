/*
 * Binds its dialog layout: a FrameLayout root holding a plain View and two text views. inflate
 * builds the tree and passes it to bind, which finds the three children and keeps them in final
 * fields. Any missing id, or a root of another type, makes bind throw instead of returning.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R;

public final class DialogShazamRecognitionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so any widget class carrying close_area is accepted without a class
   * mismatch.
   */
  @NonNull
  public final View closeArea;

  @NonNull
  public final TextView txtLookingForASong;

  @NonNull
  public final TextView txtOneMoment;

  private DialogShazamRecognitionBinding(@NonNull FrameLayout rootView, @NonNull View closeArea,
      @NonNull TextView txtLookingForASong, @NonNull TextView txtOneMoment) {
    this.rootView = rootView;
    this.closeArea = closeArea;
    this.txtLookingForASong = txtLookingForASong;
    this.txtOneMoment = txtOneMoment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShazamRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShazamRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is a FrameLayout, which both getRoot and the cast in bind depend on.
    View root = inflater.inflate(R.layout.dialog_shazam_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShazamRecognitionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Three lookups in order; with close_area present but txt_one_moment absent, id ends at
      // txt_one_moment and that name is thrown.
      id = R.id.close_area;
      View closeArea = ViewBindings.findChildViewById(rootView, id);
      if (closeArea == null) {
        break missingId;
      }

      id = R.id.txt_looking_for_a_song;
      TextView txtLookingForASong = ViewBindings.findChildViewById(rootView, id);
      if (txtLookingForASong == null) {
        break missingId;
      }

      id = R.id.txt_one_moment;
      TextView txtOneMoment = ViewBindings.findChildViewById(rootView, id);
      if (txtOneMoment == null) {
        break missingId;
      }

      return new DialogShazamRecognitionBinding((FrameLayout) rootView, closeArea,
          txtLookingForASong, txtOneMoment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
