/*
 * Holds typed references into the lyt_music_player_small view tree: three image buttons, a
 * progress bar, a station-name text view, and the root, which is also exposed as rootItem. Both
 * inflate overloads end in bind, which checks each child in a fixed order and builds the holder
 * only when all are present. A missing child stops the search at the first absent id and throws
 * with that id's resource name.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R;

public final class LytMusicPlayerSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnNext;

  @NonNull
  public final AppCompatImageView btnPlay;

  @NonNull
  public final AppCompatImageView btnPrevious;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView, since bind casts the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout rootItem;

  @NonNull
  public final TextView textNameStation;

  private LytMusicPlayerSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnNext, @NonNull AppCompatImageView btnPlay,
      @NonNull AppCompatImageView btnPrevious, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rootItem, @NonNull TextView textNameStation) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrevious = btnPrevious;
    this.progressBar = progressBar;
    this.rootItem = rootItem;
    this.textNameStation = textNameStation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytMusicPlayerSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytMusicPlayerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the new root, not parent; parent supplies layout
    // params only. Parent must be non-null when attachToParent is true, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.lyt_music_player_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytMusicPlayerSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup assigns id first, so when a break leaves the block, id names the missing view.
      // For example, an absent btn_play after btn_next was found reports btn_play.
      id = R.id.btn_next;
      AppCompatImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_play;
      AppCompatImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      AppCompatImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The child search only looks below the root, so the root is cast into rootItem. A root that
      // is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rootItem = (RelativeLayout) rootView;

      id = R.id.text_name_station;
      TextView textNameStation = ViewBindings.findChildViewById(rootView, id);
      if (textNameStation == null) {
        break missingId;
      }

      return new LytMusicPlayerSmallBinding((RelativeLayout) rootView, btnNext, btnPlay,
          btnPrevious, progressBar, rootItem, textNameStation);
    }
    // The message carries the full package:id/name form, for instance ending in
    // id/text_name_station, naming the exact view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
