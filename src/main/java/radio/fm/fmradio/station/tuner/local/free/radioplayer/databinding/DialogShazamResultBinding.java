/*
 * Binds the dialog_shazam_result layout: a FrameLayout root with an image button, a button, a card
 * view, a plain View, an image view and two text views. bind resolves all seven children in
 * declaration order and builds the instance only when every one is found. Both inflate forms end
 * in bind, so they fail the same way on a mismatched layout.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R;

public final class DialogShazamResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnCopy;

  @NonNull
  public final Button btnThanks;

  @NonNull
  public final CardView cardViewImg;

  /**
   * Same id name as in the recognition dialog's binding; each class looks it up only under its own
   * root, so the two never clash.
   */
  @NonNull
  public final View closeArea;

  /**
   * Found by its own lookup; bind does not check whether it sits inside cardViewImg.
   */
  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView txtArtist;

  @NonNull
  public final TextView txtTitle;

  private DialogShazamResultBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnCopy,
      @NonNull Button btnThanks, @NonNull CardView cardViewImg, @NonNull View closeArea,
      @NonNull ImageView cover, @NonNull TextView txtArtist, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnThanks = btnThanks;
    this.cardViewImg = cardViewImg;
    this.closeArea = closeArea;
    this.cover = cover;
    this.txtArtist = txtArtist;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShazamResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShazamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; if the caller sets attachToParent, the root is
    // added as parent's last child before the binding is built.
    View root = inflater.inflate(R.layout.dialog_shazam_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShazamResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_copy;
      ImageButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_thanks;
      Button btnThanks = ViewBindings.findChildViewById(rootView, id);
      if (btnThanks == null) {
        break missingId;
      }

      id = R.id.card_view_img;
      // The generic lookup takes its type from this assignment, so a view of another class at
      // card_view_img fails here with a ClassCastException rather than a null.
      CardView cardViewImg = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImg == null) {
        break missingId;
      }

      id = R.id.close_area;
      View closeArea = ViewBindings.findChildViewById(rootView, id);
      if (closeArea == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.txt_artist;
      TextView txtArtist = ViewBindings.findChildViewById(rootView, id);
      if (txtArtist == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogShazamResultBinding((FrameLayout) rootView, btnCopy, btnThanks, cardViewImg,
          closeArea, cover, txtArtist, txtTitle);
    }
    // Only reached after a break, with id naming the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
