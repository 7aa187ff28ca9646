/*
 * Wraps a local_native view tree whose root is itself a NativeAdUnitView, exposed both as the root
 * and as rootCard. Inflation runs through bind, which has no children to look up. Its only
 * failures are a null view or a root of another type.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R;

public final class LocalNativeBinding implements ViewBinding {
  @NonNull
  private final NativeAdUnitView rootView;

  @NonNull
  public final NativeAdUnitView rootCard;

  private LocalNativeBinding(@NonNull NativeAdUnitView rootView,
      @NonNull NativeAdUnitView rootCard) {
    this.rootView = rootView;
    this.rootCard = rootCard;
  }

  @Override
  @NonNull
  public NativeAdUnitView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.local_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalNativeBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument, so this check raises an NPE naming
    // rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, so this binding only fits trees
    // whose top view is a NativeAdUnitView.
    NativeAdUnitView rootCard = (NativeAdUnitView) rootView;

    return new LocalNativeBinding((NativeAdUnitView) rootView, rootCard);
  }
}
