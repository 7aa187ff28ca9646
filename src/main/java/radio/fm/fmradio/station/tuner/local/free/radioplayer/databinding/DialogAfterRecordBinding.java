/*
 * Holds the views of the dialog_after_record layout: two buttons, a close area, an image, a header
 * and a body text, plus the root itself. inflate builds the tree and hands its root to bind. bind
 * looks up each child by id in turn and throws, naming the first id it cannot find. The private
 * constructor means instances come only from bind.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R;

public final class DialogAfterRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancelDialogBefore;

  @NonNull
  public final AppCompatButton btnStartDialogBefore;

  @NonNull
  public final View closeArea;

  @NonNull
  public final ImageView imageView2;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootItem;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final TextView textHeaderDialogBefore;

  private DialogAfterRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancelDialogBefore, @NonNull AppCompatButton btnStartDialogBefore,
      @NonNull View closeArea, @NonNull ImageView imageView2, @NonNull ConstraintLayout rootItem,
      @NonNull TextView textBody, @NonNull TextView textHeaderDialogBefore) {
    this.rootView = rootView;
    this.btnCancelDialogBefore = btnCancelDialogBefore;
    this.btnStartDialogBefore = btnStartDialogBefore;
    this.closeArea = closeArea;
    this.imageView2 = imageView2;
    this.rootItem = rootItem;
    this.textBody = textBody;
    this.textHeaderDialogBefore = textHeaderDialogBefore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAfterRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAfterRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the dialog's own root for bind. Attaching, if
    // asked for, happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_after_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAfterRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // A lookup that returns null leaves the block with id still set to that view's id. The throw
    // after the block reports it; success returns from inside.
    missingId: {
      id = R.id.btn_cancel_dialog_before;
      AppCompatButton btnCancelDialogBefore = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDialogBefore == null) {
        break missingId;
      }

      id = R.id.btn_start_dialog_before;
      AppCompatButton btnStartDialogBefore = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDialogBefore == null) {
        break missingId;
      }

      id = R.id.close_area;
      View closeArea = ViewBindings.findChildViewById(rootView, id);
      if (closeArea == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // id is not updated here, but this step has no null check and cannot break, so the id left
      // over from imageView2 is never reported. A root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout rootItem = (ConstraintLayout) rootView;

      id = R.id.text_body;
      TextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.text_header_dialog_before;
      TextView textHeaderDialogBefore = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderDialogBefore == null) {
        break missingId;
      }

      // rootView and rootItem are passed as one object under two parameters, so getRoot() and
      // rootItem return the same view.
      return new DialogAfterRecordBinding((ConstraintLayout) rootView, btnCancelDialogBefore,
          btnStartDialogBefore, closeArea, imageView2, rootItem, textBody, textHeaderDialogBefore);
    }
    // getResourceName gives the full name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
