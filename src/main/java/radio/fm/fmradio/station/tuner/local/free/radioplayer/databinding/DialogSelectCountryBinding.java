/*
 * Binds the dialog_select_country layout, whose children are an image view, an image button, an
 * edit field, a progress bar, a recycler view and a text view. inflate builds the tree and
 * delegates to bind, which resolves the six children in that order and stores them for the caller.
 * The root must be a ConstraintLayout containing all six ids.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R;

public final class DialogSelectCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageButton btnCleanText;

  @NonNull
  public final AppCompatEditText etCountry;

  @NonNull
  public final ProgressBar pbCountry;

  /**
   * bind only locates this list; no adapter is attached here, so callers supply one.
   */
  @NonNull
  public final RecyclerView rvCountries;

  @NonNull
  public final TextView textView;

  private DialogSelectCountryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageButton btnCleanText, @NonNull AppCompatEditText etCountry,
      @NonNull ProgressBar pbCountry, @NonNull RecyclerView rvCountries,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCleanText = btnCleanText;
    this.etCountry = etCountry;
    this.pbCountry = pbCountry;
    this.rvCountries = rvCountries;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes be resolved against it, while false keeps
    // the root unattached until the addView below.
    View root = inflater.inflate(R.layout.dialog_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCountryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // First lookup: findChildViewById returns null for a root that is not a ViewGroup, so such a
      // root fails here and btn_back is the id reported.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clean_text;
      ImageButton btnCleanText = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanText == null) {
        break missingId;
      }

      id = R.id.et_country;
      AppCompatEditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.pb_country;
      ProgressBar pbCountry = ViewBindings.findChildViewById(rootView, id);
      if (pbCountry == null) {
        break missingId;
      }

      id = R.id.rv_countries;
      RecyclerView rvCountries = ViewBindings.findChildViewById(rootView, id);
      if (rvCountries == null) {
        break missingId;
      }

      // R.id.textView is this app's own id, taken from the imported R; it must exist under this
      // root like the others.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new DialogSelectCountryBinding((ConstraintLayout) rootView, btnBack, btnCleanText,
          etCountry, pbCountry, rvCountries, textView);
    }
    // Reached only through a break, since the block ends with a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
