/*
 * Binds the dialog_timer_info layout: a ConstraintLayout root with a button, a Guideline, an image
 * view and a text view. inflate delegates to bind, which checks the four ids in order and returns
 * a binding holding them. A missing id throws with its resource name.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R;

public final class DialogTimerInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  /**
   * A Guideline is an invisible helper that positions other children; it is still required, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView2;

  private DialogTimerInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull Guideline guideline3, @NonNull ImageView imageView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.guideline3 = guideline3;
    this.imageView = imageView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_timer_info, parent, false);
    // The root is added only when the flag is set; parent must then be non-null, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimerInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // With btn_ok found but guideline3 absent, id is guideline3 at the break, and imageView and
      // textView2 are never searched.
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new DialogTimerInfoBinding((ConstraintLayout) rootView, btnOk, guideline3, imageView,
          textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
