/*
 * Wraps item_native_ad: a FrameLayout root holding one NativeAdUnitView that bind looks up by id.
 * inflate inflates without attaching, adds the root to the parent only when asked, and passes it
 * to bind. bind returns the binding, or throws a NullPointerException naming R.id.nativeHolder
 * when that view is absent.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R;

/**
 * Binds item_native_ad: a frame holding the small native ad of the lists.
 */
public final class ItemNativeAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view under R.id.nativeHolder must be a NativeAdUnitView or a subclass, or the assignment
   * in bind throws a ClassCastException.
   */
  @NonNull
  public final NativeAdUnitView nativeHolder;

  private ItemNativeAdBinding(@NonNull FrameLayout rootView,
      @NonNull NativeAdUnitView nativeHolder) {
    this.rootView = rootView;
    this.nativeHolder = nativeHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_native_ad, parent, false);
    // Attaching needs a non-null parent; addView on a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.nativeHolder;
      NativeAdUnitView nativeHolder = ViewBindings.findChildViewById(rootView, id);
      if (nativeHolder == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ItemNativeAdBinding((FrameLayout) rootView, nativeHolder);
    }
    // Only one lookup exists, so this message can name only nativeHolder's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
