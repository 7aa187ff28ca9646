/*
 * Holds typed references into the layout_native_ad1 view tree: the root, which doubles as
 * nativeAdViewBg, and the nativeHolder child. Both inflate overloads end in bind, which looks up
 * the child and builds the holder. A missing child therefore fails the same way whichever path is
 * used.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R;

public final class LayoutNativeAd1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout nativeAdViewBg;

  @NonNull
  public final FrameLayout nativeHolder;

  private LayoutNativeAd1Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout nativeAdViewBg, @NonNull FrameLayout nativeHolder) {
    this.rootView = rootView;
    this.nativeAdViewBg = nativeAdViewBg;
    this.nativeHolder = nativeHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAd1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAd1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets parent supply layout params, yet returns the new root
    // rather than parent. If attachToParent is true with a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.layout_native_ad1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAd1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout nativeAdViewBg = (RelativeLayout) rootView;

      id = R.id.nativeHolder;
      // The search covers only views below the root. If nativeHolder is absent, the break leaves
      // its id in id for the error message.
      FrameLayout nativeHolder = ViewBindings.findChildViewById(rootView, id);
      if (nativeHolder == null) {
        break missingId;
      }

      return new LayoutNativeAd1Binding((RelativeLayout) rootView, nativeAdViewBg, nativeHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
