/*
 * Holds the views of the dialog_before_record layout: cancel and start buttons, a close area,
 * header and body texts, and the root. inflate builds the tree and hands its root to bind, the
 * only route to an instance. bind checks each child by id in a fixed order and returns the holder
 * only when all are found. Otherwise it throws, naming the first missing id.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R;

public final class DialogBeforeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancelDialogBefore;

  @NonNull
  public final AppCompatButton btnStartDialogBefore;

  @NonNull
  public final View closeArea;

  /**
   * Not a separate view: bind stores the root here after casting it, so rootItem and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout rootItem;

  @NonNull
  public final TextView textBodyDialogBefore;

  @NonNull
  public final TextView textHeaderDialogBefore;

  private DialogBeforeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancelDialogBefore, @NonNull AppCompatButton btnStartDialogBefore,
      @NonNull View closeArea, @NonNull ConstraintLayout rootItem,
      @NonNull TextView textBodyDialogBefore, @NonNull TextView textHeaderDialogBefore) {
    this.rootView = rootView;
    this.btnCancelDialogBefore = btnCancelDialogBefore;
    this.btnStartDialogBefore = btnStartDialogBefore;
    this.closeArea = closeArea;
    this.rootItem = rootItem;
    this.textBodyDialogBefore = textBodyDialogBefore;
    this.textHeaderDialogBefore = textHeaderDialogBefore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBeforeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBeforeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind. The parent only supplies
    // layout params unless attachToParent asks for addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_before_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBeforeRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Each failed lookup breaks to the throw after this block with its id still in id, so the
    // message names that view.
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

      // No lookup here: the root itself is cast, and a non-ConstraintLayout root throws
      // ClassCastException. Because id is not changed and no break can happen, the stale id is
      // never used.
      ConstraintLayout rootItem = (ConstraintLayout) rootView;

      id = R.id.text_body_dialog_before;
      TextView textBodyDialogBefore = ViewBindings.findChildViewById(rootView, id);
      if (textBodyDialogBefore == null) {
        break missingId;
      }

      id = R.id.text_header_dialog_before;
      TextView textHeaderDialogBefore = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderDialogBefore == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views, so every @NonNull field really is
      // non-null.
      return new DialogBeforeRecordBinding((ConstraintLayout) rootView, btnCancelDialogBefore,
          btnStartDialogBefore, closeArea, rootItem, textBodyDialogBefore, textHeaderDialogBefore);
    }
    // The numeric id of the failed lookup becomes a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
