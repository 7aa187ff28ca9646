/*
 * Binds the dialog_save_to_file_record layout: an edit field, an image button, two buttons and two
 * text views under a ConstraintLayout root. Inflating goes through bind, which looks up six
 * children under the root and reuses the root itself as rootItem. A missing child stops bind with
 * a NullPointerException naming its id, and a root that is not a ConstraintLayout fails the cast.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R;

public final class DialogSaveToFileRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final ImageButton btnCleanText;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final AppCompatEditText etSaveRecords;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by a lookup, so it can
   * never be the cause of a missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootItem;

  @NonNull
  public final TextView textBodyDialogBefore;

  @NonNull
  public final TextView textHeaderDialogBefore;

  private DialogSaveToFileRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull ImageButton btnCleanText,
      @NonNull AppCompatButton btnStart, @NonNull AppCompatEditText etSaveRecords,
      @NonNull ConstraintLayout rootItem, @NonNull TextView textBodyDialogBefore,
      @NonNull TextView textHeaderDialogBefore) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCleanText = btnCleanText;
    this.btnStart = btnStart;
    this.etSaveRecords = etSaveRecords;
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
  public static DialogSaveToFileRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params; attaching is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveToFileRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added to parent only after
    // the tree is fully built, just before bind runs.
    View root = inflater.inflate(R.layout.dialog_save_to_file_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveToFileRecordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // For example, if btn_start is absent, id is R.id.btn_start at the break, and
      // et_save_records and the two text views are not looked up.
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_clean_text;
      ImageButton btnCleanText = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanText == null) {
        break missingId;
      }

      id = R.id.btn_start;
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.et_save_records;
      AppCompatEditText etSaveRecords = ViewBindings.findChildViewById(rootView, id);
      if (etSaveRecords == null) {
        break missingId;
      }

      // No id is assigned here, so if a later lookup fails, id refers to that later view, not to
      // the root; the cast itself throws ClassCastException for any other root type.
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

      return new DialogSaveToFileRecordBinding((ConstraintLayout) rootView, btnCancel, btnCleanText,
          btnStart, etSaveRecords, rootItem, textBodyDialogBefore, textHeaderDialogBefore);
    }
    // getResourceName yields the full name in package:id/entry form, which the thrown message then
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
