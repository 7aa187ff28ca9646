/*
 * Wraps the car-mode home layout so its views can be reached as typed fields instead of repeated
 * id lookups. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated root to bind. Both paths end in bind, which finds each of the seventeen
 * required child views by id in a fixed order. It stops at the first absent view with a
 * NullPointerException naming that id. Every field is final, so the object keeps the views found
 * at bind time and does not follow later changes to the tree.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R;
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.view.PlayerSmallView;

public final class FragmentCarModeHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to ConstraintLayout, so a root of any
   * other type fails there with a ClassCastException rather than with the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnCountry;

  @NonNull
  public final ConstraintLayout btnFavorite;

  @NonNull
  public final Button btnLeave;

  @NonNull
  public final ConstraintLayout btnLocal;

  @NonNull
  public final ConstraintLayout btnRecent;

  @NonNull
  public final ConstraintLayout containerBtn;

  @NonNull
  public final ConstraintLayout containerHeader;

  @NonNull
  public final ImageView imageBtnCountry;

  @NonNull
  public final ImageView imageBtnFav;

  @NonNull
  public final ImageView imageBtnLocal;

  @NonNull
  public final ImageView imageBtnRecent;

  /**
   * The lookup casts the found view to PlayerSmallView, so the view under player_view must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PlayerSmallView playerView;

  @NonNull
  public final TextView textBtnCountry;

  @NonNull
  public final TextView textBtnFav;

  @NonNull
  public final TextView textBtnLocal;

  @NonNull
  public final TextView textBtnRecent;

  @NonNull
  public final View viewMargin;

  /**
   * Private and called only from bind after every lookup has succeeded, so each stored field is
   * non-null as the annotations state.
   */
  private FragmentCarModeHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnCountry, @NonNull ConstraintLayout btnFavorite,
      @NonNull Button btnLeave, @NonNull ConstraintLayout btnLocal,
      @NonNull ConstraintLayout btnRecent, @NonNull ConstraintLayout containerBtn,
      @NonNull ConstraintLayout containerHeader, @NonNull ImageView imageBtnCountry,
      @NonNull ImageView imageBtnFav, @NonNull ImageView imageBtnLocal,
      @NonNull ImageView imageBtnRecent, @NonNull PlayerSmallView playerView,
      @NonNull TextView textBtnCountry, @NonNull TextView textBtnFav,
      @NonNull TextView textBtnLocal, @NonNull TextView textBtnRecent, @NonNull View viewMargin) {
    this.rootView = rootView;
    this.btnCountry = btnCountry;
    this.btnFavorite = btnFavorite;
    this.btnLeave = btnLeave;
    this.btnLocal = btnLocal;
    this.btnRecent = btnRecent;
    this.containerBtn = containerBtn;
    this.containerHeader = containerHeader;
    this.imageBtnCountry = imageBtnCountry;
    this.imageBtnFav = imageBtnFav;
    this.imageBtnLocal = imageBtnLocal;
    this.imageBtnRecent = imageBtnRecent;
    this.playerView = playerView;
    this.textBtnCountry = textBtnCountry;
    this.textBtnFav = textBtnFav;
    this.textBtnLocal = textBtnLocal;
    this.textBtnRecent = textBtnRecent;
    this.viewMargin = viewMargin;
  }

  /**
   * Returns the exact view bind received rather than inflating again, so repeated calls hand back
   * the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarModeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so root layout attributes that need a parent to
    // resolve are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarModeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because LayoutInflater returns the parent
    // instead of the layout root when it attaches, and bind needs the root. The parent still
    // supplies the root's layout parameters. Attaching is then done by hand with addView, which
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_car_mode_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids. Each lookup searches below
   * rootView, not rootView itself.
   */
  @NonNull
  public static FragmentCarModeHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the view that failed. The
    // order of steps decides which id is reported when several are missing.
    missingId: {
      id = R.id.btn_country;
      ConstraintLayout btnCountry = ViewBindings.findChildViewById(rootView, id);
      if (btnCountry == null) {
        break missingId;
      }

      id = R.id.btn_favorite;
      ConstraintLayout btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btn_leave;
      Button btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.btn_local;
      ConstraintLayout btnLocal = ViewBindings.findChildViewById(rootView, id);
      if (btnLocal == null) {
        break missingId;
      }

      id = R.id.btn_recent;
      ConstraintLayout btnRecent = ViewBindings.findChildViewById(rootView, id);
      if (btnRecent == null) {
        break missingId;
      }

      id = R.id.container_btn;
      ConstraintLayout containerBtn = ViewBindings.findChildViewById(rootView, id);
      if (containerBtn == null) {
        break missingId;
      }

      id = R.id.container_header;
      ConstraintLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = R.id.image_btn_country;
      ImageView imageBtnCountry = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnCountry == null) {
        break missingId;
      }

      id = R.id.image_btn_fav;
      ImageView imageBtnFav = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnFav == null) {
        break missingId;
      }

      id = R.id.image_btn_local;
      ImageView imageBtnLocal = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnLocal == null) {
        break missingId;
      }

      id = R.id.image_btn_recent;
      ImageView imageBtnRecent = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnRecent == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerSmallView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.text_btn_country;
      TextView textBtnCountry = ViewBindings.findChildViewById(rootView, id);
      if (textBtnCountry == null) {
        break missingId;
      }

      id = R.id.text_btn_fav;
      TextView textBtnFav = ViewBindings.findChildViewById(rootView, id);
      if (textBtnFav == null) {
        break missingId;
      }

      id = R.id.text_btn_local;
      TextView textBtnLocal = ViewBindings.findChildViewById(rootView, id);
      if (textBtnLocal == null) {
        break missingId;
      }

      id = R.id.text_btn_recent;
      TextView textBtnRecent = ViewBindings.findChildViewById(rootView, id);
      if (textBtnRecent == null) {
        break missingId;
      }

      id = R.id.view_margin;
      View viewMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The root cast here is the one step
      // that can still throw, with a ClassCastException.
      return new FragmentCarModeHomeBinding((ConstraintLayout) rootView, btnCountry, btnFavorite,
          btnLeave, btnLocal, btnRecent, containerBtn, containerHeader, imageBtnCountry, imageBtnFav,
          imageBtnLocal, imageBtnRecent, playerView, textBtnCountry, textBtnFav, textBtnLocal,
          textBtnRecent, viewMargin);
    }
    // getResourceName gives the full package:type/entry name. For example, a layout holding
    // btn_country and btn_favorite but lacking btn_leave yields a message ending in :id/btn_leave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
