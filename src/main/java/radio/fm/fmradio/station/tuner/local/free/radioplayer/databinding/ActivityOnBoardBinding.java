package radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R;

/**
 * Typed references to the views of R.layout.activity_on_board. Only bind creates instances, and
 * it throws before construction if any listed view is absent, so every field here is non-null.
 */
public final class ActivityOnBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NativeAdUnitView nativeHolder;

  @NonNull
  public final Button onBoardPageBtn;

  @NonNull
  public final ViewPager2 viewPagerOnboard;

  private ActivityOnBoardBinding(@NonNull LinearLayout rootView,
      @NonNull NativeAdUnitView nativeHolder,
      @NonNull Button onBoardPageBtn,
      @NonNull ViewPager2 viewPagerOnboard) {
    this.rootView = rootView;
    this.nativeHolder = nativeHolder;
    this.onBoardPageBtn = onBoardPageBtn;
    this.viewPagerOnboard = viewPagerOnboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_on_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.nativeHolder;
      NativeAdUnitView nativeHolder = ViewBindings.findChildViewById(rootView, id);
      if (nativeHolder == null) {
        break missingId;
      }

      id = R.id.on_board_page_btn;
      Button onBoardPageBtn = ViewBindings.findChildViewById(rootView, id);
      if (onBoardPageBtn == null) {
        break missingId;
      }

      id = R.id.view_pager_onboard;
      ViewPager2 viewPagerOnboard = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerOnboard == null) {
        break missingId;
      }

      return new ActivityOnBoardBinding((LinearLayout) rootView,
          nativeHolder,
          onBoardPageBtn,
          viewPagerOnboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
