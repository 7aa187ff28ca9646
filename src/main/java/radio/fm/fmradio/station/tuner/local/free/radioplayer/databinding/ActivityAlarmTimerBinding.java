/*
 * Inflates or wraps R.layout.activity_alarm_timer and exposes its root and six child views as
 * fields. Both inflate overloads end in bind. bind finds each child by id under the root and
 * either builds the binding from all six or throws, naming the first id not found. The constructor
 * is private, so a binding exists only once every lookup has succeeded.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R;

/**
 * Typed references to the views of R.layout.activity_alarm_timer: the header, the two tabs, their
 * pager and the banner holder.
 */
public final class ActivityAlarmTimerBinding implements ViewBinding {
  /**
   * This holds the view passed to bind, cast to ConstraintLayout there, and is reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adHolderB;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final TabLayout tabss;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpagerr;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ActivityAlarmTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adHolderB, @NonNull ImageView btnBack, @NonNull ImageView btnInfo,
      @NonNull TabLayout tabss, @NonNull TextView tvTitle, @NonNull ViewPager viewpagerr) {
    this.rootView = rootView;
    this.adHolderB = adHolderB;
    this.btnBack = btnBack;
    this.btnInfo = btnInfo;
    this.tabss = tabss;
    this.tvTitle = tvTitle;
    this.viewpagerr = viewpagerr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_alarm_timer, parent, false);
    // Attaching after inflation, rather than through inflate's attach flag, keeps root as the
    // layout's own top view for bind. With that flag set, inflate would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmTimerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // This is a labelled block: each break skips the return and reaches the throw, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.ad_holder_b;
      // findChildViewById searches the views below rootView, not rootView itself.
      FrameLayout adHolderB = ViewBindings.findChildViewById(rootView, id);
      if (adHolderB == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.tabss;
      // The assignment casts the found view, so a view of another class under this id throws
      // ClassCastException rather than the missing-view exception.
      TabLayout tabss = ViewBindings.findChildViewById(rootView, id);
      if (tabss == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpagerr;
      ViewPager viewpagerr = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerr == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a
      // ConstraintLayout.
      return new ActivityAlarmTimerBinding((ConstraintLayout) rootView, adHolderB, btnBack,
          btnInfo, tabss, tvTitle, viewpagerr);
    }
    // getResourceName gives the full name, in the form package:id/entry, so the message identifies
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
