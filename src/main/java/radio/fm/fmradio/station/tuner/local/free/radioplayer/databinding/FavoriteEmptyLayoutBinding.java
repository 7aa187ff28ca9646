/*
 * Binds the favorite_empty_layout layout: a ConstraintLayout root with a button, an image view and
 * two text views. bind looks up the four children, reuses the root as rootItem and returns them
 * together; inflate just builds the tree first. Any missing child or a root that is not a
 * ConstraintLayout stops bind with an exception.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R;

public final class FavoriteEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnChoose;

  @NonNull
  public final AppCompatImageView imageEmpty;

  /**
   * Alias of the root: getRoot and rootItem return the same object, so changes through either
   * affect both.
   */
  @NonNull
  public final ConstraintLayout rootItem;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  /**
   * Private; instances come only from bind.
   */
  private FavoriteEmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnChoose, @NonNull AppCompatImageView imageEmpty,
      @NonNull ConstraintLayout rootItem, @NonNull TextView textDesc, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnChoose = btnChoose;
    this.imageEmpty = imageEmpty;
    this.rootItem = rootItem;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false to the overload below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but never attached by the inflater; the addView
    // below does that.
    View root = inflater.inflate(R.layout.favorite_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteEmptyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_choose;
      AppCompatButton btnChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose == null) {
        break missingId;
      }

      id = R.id.image_empty;
      AppCompatImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      // Cast instead of lookup, so this step sets no id. A later failure at text_desc reports
      // text_desc, and a wrong root type throws ClassCastException here.
      ConstraintLayout rootItem = (ConstraintLayout) rootView;

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new FavoriteEmptyLayoutBinding((ConstraintLayout) rootView, btnChoose, imageEmpty,
          rootItem, textDesc, textTitle);
    }
    // Builds the NullPointerException message from the name of the first id found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
