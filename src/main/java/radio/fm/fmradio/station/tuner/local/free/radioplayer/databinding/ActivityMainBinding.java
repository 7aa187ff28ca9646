/*
 * Inflates or wraps R.layout.activity_main and exposes its root FrameLayout, a fragment container,
 * the player view and the sliding layout. Both inflate overloads pass the layout's own root to
 * bind. bind finds the three children by id in order and throws, naming the first one that is
 * absent. Instances exist only once all three have been found.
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

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R;
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.view.CustomPlayerLayout;
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.view.PlayerView;

/**
 * Typed references to the views of R.layout.activity_main: the fragment container under the
 * sliding player panel.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The field has the project's PlayerView type, so the layout's view under this id must be of
   * that class or the cast in bind fails.
   */
  @NonNull
  public final PlayerView layoutMusicPlayer;

  @NonNull
  public final CustomPlayerLayout slidingLayout;

  /**
   * This is private and reached only from bind.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer,
      @NonNull PlayerView layoutMusicPlayer,
      @NonNull CustomPlayerLayout slidingLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.layoutMusicPlayer = layoutMusicPlayer;
    this.slidingLayout = slidingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching after inflation keeps root as the layout's top view for bind; the parent must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // The first null lookup breaks out with its id still set, so the views after it are not
    // searched.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout_music_player;
      PlayerView layoutMusicPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMusicPlayer == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      CustomPlayerLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      // This cast requires activity_main's top view to be a FrameLayout; any other class throws
      // ClassCastException.
      return new ActivityMainBinding((FrameLayout) rootView,
          fragmentContainer,
          layoutMusicPlayer,
          slidingLayout);
    }
    // For example, if layout_music_player is missing after fragment_container was found, id holds
    // R.id.layout_music_player, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
