/*
 * Binds item_prem_promo: a ConstraintLayout root with a button and two text views. inflate
 * inflates without attaching, adds the root to the parent only on request, and delegates to bind.
 * bind searches btn_promo, text_promo_desc and text_promo_title in that order and throws a
 * NullPointerException naming the first one it does not find.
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

/**
 * Binds item_prem_promo, the premium offer card at the top of the general page.
 */
public final class ItemPremPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatButton, so the layout's view under R.id.btn_promo must be that class or a
   * subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnPromo;

  @NonNull
  public final TextView textPromoDesc;

  @NonNull
  public final TextView textPromoTitle;

  private ItemPremPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPromo, @NonNull TextView textPromoDesc,
      @NonNull TextView textPromoTitle) {
    this.rootView = rootView;
    this.btnPromo = btnPromo;
    this.textPromoDesc = textPromoDesc;
    this.textPromoTitle = textPromoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, and only with a non-null parent.
    View root = inflater.inflate(R.layout.item_prem_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremPromoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_promo;
      // findChildViewById searches below the root and returns null for an id it does not find,
      // which sends control to the throw.
      AppCompatButton btnPromo = ViewBindings.findChildViewById(rootView, id);
      if (btnPromo == null) {
        break missingId;
      }

      id = R.id.text_promo_desc;
      TextView textPromoDesc = ViewBindings.findChildViewById(rootView, id);
      if (textPromoDesc == null) {
        break missingId;
      }

      id = R.id.text_promo_title;
      TextView textPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPromoTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemPremPromoBinding((ConstraintLayout) rootView, btnPromo, textPromoDesc,
          textPromoTitle);
    }
    // Example: if btn_promo exists but text_promo_desc does not, id holds R.id.text_promo_desc at
    // the break and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
