/*
 * Turns item_onboarding into a binding with its LinearLayout root, an ImageView and a title
 * TextView. inflate never lets the inflater attach the view; it adds the root itself when asked
 * and then calls bind. bind looks up image_boarding before on_board_title and throws on the first
 * one missing, so a binding always holds both views.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R;

/**
 * Typed references to the views of R.layout.item_onboarding, one onboarding page.
 */
public final class ItemOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBoarding;

  @NonNull
  public final TextView onBoardTitle;

  private ItemOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageBoarding,
      @NonNull TextView onBoardTitle) {
    this.rootView = rootView;
    this.imageBoarding = imageBoarding;
    this.onBoardTitle = onBoardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes do not become layout params during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.image_boarding;
      // A view with this id that is not an ImageView throws a ClassCastException at this
      // assignment, where the generic lookup result is cast.
      ImageView imageBoarding = ViewBindings.findChildViewById(rootView, id);
      if (imageBoarding == null) {
        break missingId;
      }

      id = R.id.on_board_title;
      TextView onBoardTitle = ViewBindings.findChildViewById(rootView, id);
      if (onBoardTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a missing child is reported before a root
      // that is not a LinearLayout.
      return new ItemOnboardingBinding((LinearLayout) rootView,
          imageBoarding,
          onBoardTitle);
    }
    // Example: if only on_board_title is missing, id still holds R.id.on_board_title and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
