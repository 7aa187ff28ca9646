/*
 * Binds item_radio_v2, a station row whose ConstraintLayout root is also the card. bind finds four
 * views beneath it: two AppCompatImageViews and two TextViews. Both inflate overloads inflate
 * without attaching, optionally add the root to a parent, and then call bind. bind returns a
 * complete binding or throws a NullPointerException naming the first required id it did not find.
 * Callers reach the row's views only through the public fields and getRoot.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R;

/**
 * Binds item_radio_v2, one station row of the lists. cardItemRadio and getRoot() are the same object.
 */
public final class ItemRadioV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardItemRadio;

  /**
   * AppCompatImageView, like imageRadio, so the layout must use that class or a subclass for both
   * image ids.
   */
  @NonNull
  public final AppCompatImageView imagePlaying;

  @NonNull
  public final AppCompatImageView imageRadio;

  @NonNull
  public final TextView radioCategory;

  @NonNull
  public final TextView radioName;

  /**
   * Private so that every instance comes from bind with all six references checked non-null.
   */
  private ItemRadioV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardItemRadio, @NonNull AppCompatImageView imagePlaying,
      @NonNull AppCompatImageView imageRadio, @NonNull TextView radioCategory,
      @NonNull TextView radioName) {
    this.rootView = rootView;
    this.cardItemRadio = cardItemRadio;
    this.imagePlaying = imagePlaying;
    this.imageRadio = imageRadio;
    this.radioCategory = radioCategory;
    this.radioName = radioName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the row get layout params from a
    // RecyclerView or other container without being added.
    View root = inflater.inflate(R.layout.item_radio_v2, parent, false);
    // A true attachToParent with a null parent makes parent.addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself is the card, so it is taken by cast instead of searched for.
      ConstraintLayout cardItemRadio = (ConstraintLayout) rootView;

      id = R.id.image_playing;
      // The lookups go image_playing, image_radio, radio_category, radio_name, and the first null
      // breaks out with its id.
      AppCompatImageView imagePlaying = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaying == null) {
        break missingId;
      }

      id = R.id.image_radio;
      AppCompatImageView imageRadio = ViewBindings.findChildViewById(rootView, id);
      if (imageRadio == null) {
        break missingId;
      }

      id = R.id.radio_category;
      TextView radioCategory = ViewBindings.findChildViewById(rootView, id);
      if (radioCategory == null) {
        break missingId;
      }

      id = R.id.radio_name;
      TextView radioName = ViewBindings.findChildViewById(rootView, id);
      if (radioName == null) {
        break missingId;
      }

      // The root is cast a second time, so rootView and cardItemRadio hold the same reference.
      return new ItemRadioV2Binding((ConstraintLayout) rootView, cardItemRadio, imagePlaying,
          imageRadio, radioCategory, radioName);
    }
    // Example: if only radio_name is missing, three lookups succeed, id holds R.id.radio_name, and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
