package radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R;

public final class FragmentGeneralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Five include fields share the ItemTopSectionBinding type. Each wraps a different view, found
   * under its own include id, so they are told apart only by that id.
   */
  @NonNull
  public final ItemTopSectionBinding includeFav;

  @NonNull
  public final ItemTopSectionBinding includeLocal;

  @NonNull
  public final ItemTopSectionBinding includeLocalTop;

  @NonNull
  public final ItemTopSectionBinding includeRecent;

  @NonNull
  public final ItemTopSectionBinding includeTop;

  @NonNull
  public final ItemPremPromoBinding includeTopPromo;

  @NonNull
  public final LinearLayout loader;

  /**
   * Declared as NativeAdUnitView, so the view under nativeHolder must be an instance of that
   * class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final NativeAdUnitView nativeHolder;

  @NonNull
  public final FrameLayout topFavorite;

  @NonNull
  public final FrameLayout topLocal;

  @NonNull
  public final FrameLayout topLocalTop;

  @NonNull
  public final FrameLayout topPromo;

  @NonNull
  public final FrameLayout topRecent;

  @NonNull
  public final FrameLayout topTop;

  /**
   * Called only from bind, once every lookup and every child bind has succeeded.
   */
  private FragmentGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemTopSectionBinding includeFav, @NonNull ItemTopSectionBinding includeLocal,
      @NonNull ItemTopSectionBinding includeLocalTop, @NonNull ItemTopSectionBinding includeRecent,
      @NonNull ItemTopSectionBinding includeTop, @NonNull ItemPremPromoBinding includeTopPromo,
      @NonNull LinearLayout loader, @NonNull NativeAdUnitView nativeHolder,
      @NonNull FrameLayout topFavorite, @NonNull FrameLayout topLocal,
      @NonNull FrameLayout topLocalTop, @NonNull FrameLayout topPromo,
      @NonNull FrameLayout topRecent, @NonNull FrameLayout topTop) {
    this.rootView = rootView;
    this.includeFav = includeFav;
    this.includeLocal = includeLocal;
    this.includeLocalTop = includeLocalTop;
    this.includeRecent = includeRecent;
    this.includeTop = includeTop;
    this.includeTopPromo = includeTopPromo;
    this.loader = loader;
    this.nativeHolder = nativeHolder;
    this.topFavorite = topFavorite;
    this.topLocal = topLocal;
    this.topLocalTop = topLocalTop;
    this.topPromo = topPromo;
    this.topRecent = topRecent;
    this.topTop = topTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root rather than the parent. Attaching follows
    // by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before every lookup, so a break leaves it naming the view that was not found.
    // Views are checked in the order written, so if both includeLocal and loader are missing,
    // includeLocal is reported.
    missingId: {
      id = R.id.includeFav;
      View includeFav = ViewBindings.findChildViewById(rootView, id);
      if (includeFav == null) {
        break missingId;
      }
      // The include's own root is passed to the child binding. That bind runs before the next
      // lookup here, so any failure it raises comes up before the later ids in this layout are
      // checked.
      ItemTopSectionBinding binding_includeFav = ItemTopSectionBinding.bind(includeFav);

      id = R.id.includeLocal;
      View includeLocal = ViewBindings.findChildViewById(rootView, id);
      if (includeLocal == null) {
        break missingId;
      }
      ItemTopSectionBinding binding_includeLocal = ItemTopSectionBinding.bind(includeLocal);

      id = R.id.includeLocalTop;
      View includeLocalTop = ViewBindings.findChildViewById(rootView, id);
      if (includeLocalTop == null) {
        break missingId;
      }
      ItemTopSectionBinding binding_includeLocalTop = ItemTopSectionBinding.bind(includeLocalTop);

      id = R.id.includeRecent;
      View includeRecent = ViewBindings.findChildViewById(rootView, id);
      if (includeRecent == null) {
        break missingId;
      }
      ItemTopSectionBinding binding_includeRecent = ItemTopSectionBinding.bind(includeRecent);

      id = R.id.includeTop;
      View includeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTop == null) {
        break missingId;
      }
      ItemTopSectionBinding binding_includeTop = ItemTopSectionBinding.bind(includeTop);

      id = R.id.includeTopPromo;
      View includeTopPromo = ViewBindings.findChildViewById(rootView, id);
      if (includeTopPromo == null) {
        break missingId;
      }
      // The promo include is wrapped in ItemPremPromoBinding, the only include here that does not
      // use ItemTopSectionBinding.
      ItemPremPromoBinding binding_includeTopPromo = ItemPremPromoBinding.bind(includeTopPromo);

      id = R.id.loader;
      LinearLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.nativeHolder;
      NativeAdUnitView nativeHolder = ViewBindings.findChildViewById(rootView, id);
      if (nativeHolder == null) {
        break missingId;
      }

      // The six FrameLayout lookups from here on are plain, with no child binding.
      id = R.id.topFavorite;
      FrameLayout topFavorite = ViewBindings.findChildViewById(rootView, id);
      if (topFavorite == null) {
        break missingId;
      }

      id = R.id.topLocal;
      FrameLayout topLocal = ViewBindings.findChildViewById(rootView, id);
      if (topLocal == null) {
        break missingId;
      }

      id = R.id.topLocalTop;
      FrameLayout topLocalTop = ViewBindings.findChildViewById(rootView, id);
      if (topLocalTop == null) {
        break missingId;
      }

      id = R.id.topPromo;
      FrameLayout topPromo = ViewBindings.findChildViewById(rootView, id);
      if (topPromo == null) {
        break missingId;
      }

      id = R.id.topRecent;
      FrameLayout topRecent = ViewBindings.findChildViewById(rootView, id);
      if (topRecent == null) {
        break missingId;
      }

      id = R.id.topTop;
      FrameLayout topTop = ViewBindings.findChildViewById(rootView, id);
      if (topTop == null) {
        break missingId;
      }

      // For the six include fields, the child bindings are stored, not the include roots.
      return new FragmentGeneralBinding((ConstraintLayout) rootView, binding_includeFav,
          binding_includeLocal, binding_includeLocalTop, binding_includeRecent, binding_includeTop,
          binding_includeTopPromo, loader, nativeHolder, topFavorite, topLocal, topLocalTop,
          topPromo, topRecent, topTop);
    }
    // Turns the failing id into its full resource name. For example, a missing topTop makes the
    // message end with :id/topTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
