/*
 * Gives typed access to the nine views of the dialog_sale layout. Both inflate overloads build the
 * tree and hand it to bind, which resolves every child once, stores each in a final field and
 * fails fast if any is absent. Callers then read the fields and use getRoot as the dialog content.
 * The root must be a ConstraintLayout or the cast at the end of bind throws.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R;

public final class DialogSaleBinding implements ViewBinding {
  /**
   * Top of the tree; only getRoot exposes it, typed as the layout's root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnByu;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final TextView textDesc1;

  @NonNull
  public final TextView textDesc2;

  @NonNull
  public final TextView textDesc3;

  @NonNull
  public final TextView textDescCanacel;

  @NonNull
  public final TextView textDescPrice;

  @NonNull
  public final TextView textHeader;

  /**
   * Private, so every instance comes through bind and none of its fields can be null.
   */
  private DialogSaleBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnByu,
      @NonNull ImageView btnClose, @NonNull ImageView imageHeader, @NonNull TextView textDesc1,
      @NonNull TextView textDesc2, @NonNull TextView textDesc3, @NonNull TextView textDescCanacel,
      @NonNull TextView textDescPrice, @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.btnByu = btnByu;
    this.btnClose = btnClose;
    this.imageHeader = imageHeader;
    this.textDesc1 = textDesc1;
    this.textDesc2 = textDesc2;
    this.textDesc3 = textDesc3;
    this.textDescCanacel = textDescCanacel;
    this.textDescPrice = textDescPrice;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only lends its layout params
    // and attaching happens below by hand. attachToParent true with a null parent therefore fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order: if text_desc_2 and text_header are both absent, the break
      // leaves id at text_desc_2, so that is the one named and text_header is never searched.
      id = R.id.btn_byu;
      AppCompatButton btnByu = ViewBindings.findChildViewById(rootView, id);
      if (btnByu == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.image_header;
      ImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.text_desc_1;
      TextView textDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (textDesc1 == null) {
        break missingId;
      }

      id = R.id.text_desc_2;
      TextView textDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (textDesc2 == null) {
        break missingId;
      }

      id = R.id.text_desc_3;
      TextView textDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (textDesc3 == null) {
        break missingId;
      }

      id = R.id.text_desc_canacel;
      TextView textDescCanacel = ViewBindings.findChildViewById(rootView, id);
      if (textDescCanacel == null) {
        break missingId;
      }

      id = R.id.text_desc_price;
      TextView textDescPrice = ViewBindings.findChildViewById(rootView, id);
      if (textDescPrice == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      return new DialogSaleBinding((ConstraintLayout) rootView, btnByu, btnClose, imageHeader,
          textDesc1, textDesc2, textDesc3, textDescCanacel, textDescPrice, textHeader);
    }
    // Turns the numeric id into its resource name so the message names the layout entry rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
