/*
 * Binds R.layout.activity_feedback and exposes its root and seven child views, from the back
 * button to the recycler. inflate builds the view tree detached, attaches it only when asked, then
 * passes the layout's own root to bind. bind looks up the children in a fixed order and either
 * builds the binding or throws, naming the first missing id. The root must be a LinearLayout for
 * the cast in bind to succeed.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R;
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.view.SelectionEditText;

/**
 * Typed references to the views of R.layout.activity_feedback. Only bind creates instances, and
 * it throws before construction if any listed view is absent, so every field here is non-null.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * This is reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final SwitchCompat btnMainPremium;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final AppCompatEditText editTextEmail;

  /**
   * The field has the project's SelectionEditText type, so the layout's view under this id must be
   * of that class.
   */
  @NonNull
  public final SelectionEditText editTextFeedback;

  @NonNull
  public final TextView itemErrorEmail;

  @NonNull
  public final RecyclerView recyclerComplain;

  /**
   * This is private; bind is its only caller, once every argument has been found.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backBtn,
      @NonNull SwitchCompat btnMainPremium,
      @NonNull Button buttonOk,
      @NonNull AppCompatEditText editTextEmail,
      @NonNull SelectionEditText editTextFeedback,
      @NonNull TextView itemErrorEmail,
      @NonNull RecyclerView recyclerComplain) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnMainPremium = btnMainPremium;
    this.buttonOk = buttonOk;
    this.editTextEmail = editTextEmail;
    this.editTextFeedback = editTextFeedback;
    this.itemErrorEmail = itemErrorEmail;
    this.recyclerComplain = recyclerComplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes get no container to become layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // Attaching here, after inflation, keeps root as the layout's top view that bind needs. With
    // the attach flag passed to inflate, it would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // break leaves the block with id holding the lookup that failed; only the return inside the
    // block ends it normally.
    missingId: {
      id = R.id.back_btn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_main_premium;
      SwitchCompat btnMainPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnMainPremium == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.edit_text_email;
      AppCompatEditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.edit_text_feedback;
      // The assignment casts the found view, so a view of another class under this id throws
      // ClassCastException, not the missing-view exception.
      SelectionEditText editTextFeedback = ViewBindings.findChildViewById(rootView, id);
      if (editTextFeedback == null) {
        break missingId;
      }

      id = R.id.item_error_email;
      TextView itemErrorEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemErrorEmail == null) {
        break missingId;
      }

      id = R.id.recycler_complain;
      RecyclerView recyclerComplain = ViewBindings.findChildViewById(rootView, id);
      if (recyclerComplain == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout throws ClassCastException
      // instead of producing a binding.
      return new ActivityFeedbackBinding((LinearLayout) rootView,
          backBtn,
          btnMainPremium,
          buttonOk,
          editTextEmail,
          editTextFeedback,
          itemErrorEmail,
          recyclerComplain);
    }
    // For example, if edit_text_email is absent, the first three lookups succeed. id then holds
    // R.id.edit_text_email, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
