/*
 * Wraps R.layout.dialog_prem in a typed holder. inflate builds the view tree without letting the
 * inflater attach it, adds the root to the parent only when asked, and then hands the root to
 * bind. bind either builds the binding from all nine required views or throws a
 * NullPointerException that names the first id it could not find. The binding holds no other
 * state, and getRoot gives callers the tree to show.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R;

/**
 * Holds the views of R.layout.dialog_prem. Every field is set once in the constructor and is never
 * null, because bind throws rather than return a partial binding.
 */
public final class DialogPremBinding implements ViewBinding {
  /**
   * Kept as a ScrollView so getRoot can return that narrower type and callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final TextView btnRestorePurchases;

  @NonNull
  public final TextView btnTermsOfUse;

  @NonNull
  public final TextView closePrem;

  /**
   * This is the only LinearLayout among the nine views. A view under R.id.create_purchase of an
   * unrelated class fails in bind with a ClassCastException.
   */
  @NonNull
  public final LinearLayout createPurchase;

  @NonNull
  public final TextView textBtnPrice;

  @NonNull
  public final TextView textHeaderFirst;

  @NonNull
  public final TextView textHeaderSecond;

  @NonNull
  public final TextView textHeaderThree;

  private DialogPremBinding(@NonNull ScrollView rootView, @NonNull TextView btnPrivacyPolicy,
      @NonNull TextView btnRestorePurchases, @NonNull TextView btnTermsOfUse,
      @NonNull TextView closePrem, @NonNull LinearLayout createPurchase,
      @NonNull TextView textBtnPrice, @NonNull TextView textHeaderFirst,
      @NonNull TextView textHeaderSecond, @NonNull TextView textHeaderThree) {
    this.rootView = rootView;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnRestorePurchases = btnRestorePurchases;
    this.btnTermsOfUse = btnTermsOfUse;
    this.closePrem = closePrem;
    this.createPurchase = createPurchase;
    this.textBtnPrice = textBtnPrice;
    this.textHeaderFirst = textHeaderFirst;
    this.textHeaderSecond = textHeaderSecond;
    this.textHeaderThree = textHeaderThree;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, so this method controls the attaching.
    View root = inflater.inflate(R.layout.dialog_prem, parent, false);
    // With attachToParent true the parent must be non-null, or parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nine views in a fixed order, and the first absent one aborts the whole bind. The
   * root must be a ScrollView or the cast on return throws ClassCastException.
   */
  @NonNull
  public static DialogPremBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.btn_privacy_policy;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast at this assignment, so a view of the wrong class throws a ClassCastException here.
      TextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btn_restore_purchases;
      TextView btnRestorePurchases = ViewBindings.findChildViewById(rootView, id);
      if (btnRestorePurchases == null) {
        break missingId;
      }

      id = R.id.btn_terms_of_use;
      TextView btnTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsOfUse == null) {
        break missingId;
      }

      id = R.id.close_prem;
      TextView closePrem = ViewBindings.findChildViewById(rootView, id);
      if (closePrem == null) {
        break missingId;
      }

      id = R.id.create_purchase;
      LinearLayout createPurchase = ViewBindings.findChildViewById(rootView, id);
      if (createPurchase == null) {
        break missingId;
      }

      id = R.id.text_btn_price;
      TextView textBtnPrice = ViewBindings.findChildViewById(rootView, id);
      if (textBtnPrice == null) {
        break missingId;
      }

      id = R.id.text_header_first;
      TextView textHeaderFirst = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderFirst == null) {
        break missingId;
      }

      id = R.id.text_header_second;
      TextView textHeaderSecond = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderSecond == null) {
        break missingId;
      }

      id = R.id.text_header_three;
      TextView textHeaderThree = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderThree == null) {
        break missingId;
      }

      // The root cast comes after all nine lookups, so a missing child is reported before a wrong
      // root type would be.
      return new DialogPremBinding((ScrollView) rootView, btnPrivacyPolicy, btnRestorePurchases,
          btnTermsOfUse, closePrem, createPurchase, textBtnPrice, textHeaderFirst,
          textHeaderSecond, textHeaderThree);
    }
    // Example: if only text_btn_price is absent, the first five lookups succeed, the break leaves
    // id at R.id.text_btn_price, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
