/*
 * Binds item_country_row, where the ConstraintLayout root doubles as the card, and finds the
 * country name and station count views beneath it. The inflate overloads both end in bind. bind
 * checks the two text ids in order and throws a NullPointerException naming the first one absent,
 * so a returned binding never holds a null view.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R;

/**
 * Binds item_country_row, one row of the countries list in car mode. cardCountry and getRoot() are the same object.
 */
public final class ItemCountryRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardCountry;

  @NonNull
  public final TextView textCountry;

  @NonNull
  public final TextView textStationCount;

  /**
   * Only bind calls this, and the same root reference arrives as both rootView and cardCountry.
   */
  private ItemCountryRowBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cardCountry,
      @NonNull TextView textCountry, @NonNull TextView textStationCount) {
    this.rootView = rootView;
    this.cardCountry = cardCountry;
    this.textCountry = textCountry;
    this.textStationCount = textStationCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is set, the add happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_country_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The card is the root cast to ConstraintLayout before the lookups. Any other root class
      // throws a ClassCastException before a missing text view could be reported.
      ConstraintLayout cardCountry = (ConstraintLayout) rootView;

      id = R.id.text_country;
      TextView textCountry = ViewBindings.findChildViewById(rootView, id);
      if (textCountry == null) {
        break missingId;
      }

      id = R.id.text_station_count;
      // The view under this id must be a TextView. Another class throws a ClassCastException on
      // assignment because the generic result is cast here.
      TextView textStationCount = ViewBindings.findChildViewById(rootView, id);
      if (textStationCount == null) {
        break missingId;
      }

      return new ItemCountryRowBinding((ConstraintLayout) rootView, cardCountry, textCountry,
          textStationCount);
    }
    // Example: with text_country missing, the first check breaks out, text_station_count is never
    // searched, and the message names text_country.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
