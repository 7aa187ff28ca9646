/*
 * Binds item_country, whose root view is itself the card, plus two text views found beneath it.
 * inflate builds the tree without attaching it, adds it to the parent only on request, and then
 * calls bind. bind either returns a binding with every view present or throws with the missing
 * id's resource name.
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
 * Binds item_country, one cell of the countries grid. cardCountry and getRoot() are the same object.
 */
public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardCountry;

  @NonNull
  public final TextView textCountry;

  @NonNull
  public final TextView textStationCount;

  /**
   * Private, so only bind creates instances, and only after both text lookups succeed.
   */
  private ItemCountryBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cardCountry,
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
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. With attachToParent true the parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException even when both text views exist.
      ConstraintLayout cardCountry = (ConstraintLayout) rootView;

      id = R.id.text_country;
      // findChildViewById does not match the root itself, so text_country must sit on a
      // descendant.
      TextView textCountry = ViewBindings.findChildViewById(rootView, id);
      if (textCountry == null) {
        break missingId;
      }

      id = R.id.text_station_count;
      TextView textStationCount = ViewBindings.findChildViewById(rootView, id);
      if (textStationCount == null) {
        break missingId;
      }

      return new ItemCountryBinding((ConstraintLayout) rootView, cardCountry, textCountry,
          textStationCount);
    }
    // Example: if text_country is found but text_station_count is not, the break leaves id at
    // R.id.text_station_count and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
