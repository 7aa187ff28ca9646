/*
 * Holds typed references to the views of the lyt_music_player tree so callers can reach them
 * without repeated lookups. Both inflate overloads produce a view tree and pass it to bind, the
 * only place instances are made. Bind looks up 40 required children in a fixed order and stops at
 * the first one absent. The root ConstraintLayout is stored twice, privately for getRoot and
 * publicly as rootItem. All fields are final and set once in the private constructor, so a binding
 * always refers to the tree it was built from.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R;

public final class LytMusicPlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance as rootItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowHide;

  @NonNull
  public final ImageView btnCloseOnboard;

  /**
   * Bound as a ConstraintLayout, not an image view, as are btnRecord, btnShazam and btnTimer. Code
   * working on these must use layout-group APIs rather than image APIs.
   */
  @NonNull
  public final ConstraintLayout btnEqualizer;

  @NonNull
  public final AppCompatImageView btnFavorite;

  @NonNull
  public final ImageView btnInfo;

  /**
   * Next, play and previous each have a Bottom and a Top variant: six AppCompatImageView fields,
   * each found under its own id. Changing one of a pair does not touch its twin.
   */
  @NonNull
  public final AppCompatImageView btnNextBottom;

  @NonNull
  public final AppCompatImageView btnNextTop;

  @NonNull
  public final AppCompatImageView btnPlayBottom;

  @NonNull
  public final AppCompatImageView btnPlayTop;

  @NonNull
  public final AppCompatImageView btnPreviousBottom;

  @NonNull
  public final AppCompatImageView btnPreviousTop;

  @NonNull
  public final ConstraintLayout btnRecord;

  /**
   * A TextView found by its own id anywhere below the root, separate from the btnRecord container
   * field.
   */
  @NonNull
  public final TextView btnRecordText;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final ConstraintLayout btnShazam;

  @NonNull
  public final ConstraintLayout btnTimer;

  @NonNull
  public final ConstraintLayout constraintBtnTop;

  @NonNull
  public final ConstraintLayout containerDialog;

  /**
   * Typed as NativeAdUnitView. The inferred cast on the lookup result throws ClassCastException if
   * the view under frame_native is of another class.
   */
  @NonNull
  public final NativeAdUnitView frameNative;

  /**
   * guideline and guideline2 are ConstraintLayout Guideline helpers. They are required like every
   * other field, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageEqualizer;

  @NonNull
  public final AppCompatImageView imageLogoTop;

  @NonNull
  public final ImageView imageTimer;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageVolume;

  /**
   * llExpand and lytCollapse are both held at once. The binding does not switch between them, so
   * showing one and hiding the other is left to callers.
   */
  @NonNull
  public final ConstraintLayout llExpand;

  @NonNull
  public final ConstraintLayout lytCollapse;

  /**
   * progress_bar_bottom and progress_bar_top are distinct views, and each must be shown or hidden
   * on its own.
   */
  @NonNull
  public final ProgressBar progressBarBottom;

  @NonNull
  public final ProgressBar progressBarTop;

  /**
   * Not a separate child: bind casts the root into this field, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootItem;

  @NonNull
  public final AppCompatSeekBar seekBarVolume;

  @NonNull
  public final TextView textEqualizer;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final TextView textTimerRecord;

  @NonNull
  public final TextView textVolume;

  /**
   * txtRadioName and txtRadioNameExpand are two separate TextViews, so text set on one is not
   * mirrored to the other.
   */
  @NonNull
  public final TextView txtRadioName;

  @NonNull
  public final TextView txtRadioNameExpand;

  /**
   * A ViewPager2 shows no pages until an adapter is set. This binding only supplies the reference.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters arrive in the same alphabetical order that bind passes them. Many share a type, so
   * swapping two same-typed arguments would still compile but bind the wrong views to fields.
   */
  private LytMusicPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowHide,
      @NonNull ImageView btnCloseOnboard, @NonNull ConstraintLayout btnEqualizer,
      @NonNull AppCompatImageView btnFavorite, @NonNull ImageView btnInfo,
      @NonNull AppCompatImageView btnNextBottom, @NonNull AppCompatImageView btnNextTop,
      @NonNull AppCompatImageView btnPlayBottom, @NonNull AppCompatImageView btnPlayTop,
      @NonNull AppCompatImageView btnPreviousBottom, @NonNull AppCompatImageView btnPreviousTop,
      @NonNull ConstraintLayout btnRecord, @NonNull TextView btnRecordText,
      @NonNull AppCompatImageView btnShare, @NonNull ConstraintLayout btnShazam,
      @NonNull ConstraintLayout btnTimer, @NonNull ConstraintLayout constraintBtnTop,
      @NonNull ConstraintLayout containerDialog, @NonNull NativeAdUnitView frameNative,
      @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull ImageView imageEqualizer, @NonNull AppCompatImageView imageLogoTop,
      @NonNull ImageView imageTimer, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull ImageView imageVolume,
      @NonNull ConstraintLayout llExpand, @NonNull ConstraintLayout lytCollapse,
      @NonNull ProgressBar progressBarBottom, @NonNull ProgressBar progressBarTop,
      @NonNull ConstraintLayout rootItem, @NonNull AppCompatSeekBar seekBarVolume,
      @NonNull TextView textEqualizer, @NonNull TextView textTimer,
      @NonNull TextView textTimerRecord, @NonNull TextView textVolume,
      @NonNull TextView txtRadioName, @NonNull TextView txtRadioNameExpand,
      @NonNull ViewPager2 viewPager) {
    // Only stores references and checks nothing for null; the non-null guarantee on every field
    // comes from bind.
    this.rootView = rootView;
    this.arrowHide = arrowHide;
    this.btnCloseOnboard = btnCloseOnboard;
    this.btnEqualizer = btnEqualizer;
    this.btnFavorite = btnFavorite;
    this.btnInfo = btnInfo;
    this.btnNextBottom = btnNextBottom;
    this.btnNextTop = btnNextTop;
    this.btnPlayBottom = btnPlayBottom;
    this.btnPlayTop = btnPlayTop;
    this.btnPreviousBottom = btnPreviousBottom;
    this.btnPreviousTop = btnPreviousTop;
    this.btnRecord = btnRecord;
    this.btnRecordText = btnRecordText;
    this.btnShare = btnShare;
    this.btnShazam = btnShazam;
    this.btnTimer = btnTimer;
    this.constraintBtnTop = constraintBtnTop;
    this.containerDialog = containerDialog;
    this.frameNative = frameNative;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.imageEqualizer = imageEqualizer;
    this.imageLogoTop = imageLogoTop;
    this.imageTimer = imageTimer;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageVolume = imageVolume;
    this.llExpand = llExpand;
    this.lytCollapse = lytCollapse;
    this.progressBarBottom = progressBarBottom;
    this.progressBarTop = progressBarTop;
    this.rootItem = rootItem;
    this.seekBarVolume = seekBarVolume;
    this.textEqualizer = textEqualizer;
    this.textTimer = textTimer;
    this.textTimerRecord = textTimerRecord;
    this.textVolume = textVolume;
    this.txtRadioName = txtRadioName;
    this.txtRadioNameExpand = txtRadioNameExpand;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no parent-supplied layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the new root instead of parent. The addView below
    // then attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lyt_music_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytMusicPlayerBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after any break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      // Lookups run in alphabetical field order and stop at the first null. For example, with both
      // btn_info and view_pager missing, only btn_info is reported.
      id = R.id.arrow_hide;
      // findChildViewById searches only below the root. Its generic result is cast to the declared
      // type on assignment, so a view of the wrong class throws ClassCastException instead of
      // reaching the break.
      ImageView arrowHide = ViewBindings.findChildViewById(rootView, id);
      if (arrowHide == null) {
        break missingId;
      }

      id = R.id.btn_close_onboard;
      ImageView btnCloseOnboard = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseOnboard == null) {
        break missingId;
      }

      id = R.id.btn_equalizer;
      ConstraintLayout btnEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (btnEqualizer == null) {
        break missingId;
      }

      id = R.id.btn_favorite;
      AppCompatImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_next_bottom;
      AppCompatImageView btnNextBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnNextBottom == null) {
        break missingId;
      }

      id = R.id.btn_next_top;
      AppCompatImageView btnNextTop = ViewBindings.findChildViewById(rootView, id);
      if (btnNextTop == null) {
        break missingId;
      }

      id = R.id.btn_play_bottom;
      AppCompatImageView btnPlayBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayBottom == null) {
        break missingId;
      }

      id = R.id.btn_play_top;
      AppCompatImageView btnPlayTop = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayTop == null) {
        break missingId;
      }

      id = R.id.btn_previous_bottom;
      AppCompatImageView btnPreviousBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviousBottom == null) {
        break missingId;
      }

      id = R.id.btn_previous_top;
      AppCompatImageView btnPreviousTop = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviousTop == null) {
        break missingId;
      }

      id = R.id.btn_record;
      ConstraintLayout btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_record_text;
      TextView btnRecordText = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordText == null) {
        break missingId;
      }

      id = R.id.btn_share;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_shazam;
      ConstraintLayout btnShazam = ViewBindings.findChildViewById(rootView, id);
      if (btnShazam == null) {
        break missingId;
      }

      id = R.id.btn_timer;
      ConstraintLayout btnTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnTimer == null) {
        break missingId;
      }

      id = R.id.constraint_btn_top;
      ConstraintLayout constraintBtnTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintBtnTop == null) {
        break missingId;
      }

      id = R.id.container_dialog;
      ConstraintLayout containerDialog = ViewBindings.findChildViewById(rootView, id);
      if (containerDialog == null) {
        break missingId;
      }

      id = R.id.frame_native;
      NativeAdUnitView frameNative = ViewBindings.findChildViewById(rootView, id);
      if (frameNative == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.image_equalizer;
      ImageView imageEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (imageEqualizer == null) {
        break missingId;
      }

      id = R.id.image_logo_top;
      AppCompatImageView imageLogoTop = ViewBindings.findChildViewById(rootView, id);
      if (imageLogoTop == null) {
        break missingId;
      }

      id = R.id.image_timer;
      ImageView imageTimer = ViewBindings.findChildViewById(rootView, id);
      if (imageTimer == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.image_volume;
      ImageView imageVolume = ViewBindings.findChildViewById(rootView, id);
      if (imageVolume == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      ConstraintLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.lyt_collapse;
      ConstraintLayout lytCollapse = ViewBindings.findChildViewById(rootView, id);
      if (lytCollapse == null) {
        break missingId;
      }

      id = R.id.progress_bar_bottom;
      ProgressBar progressBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBottom == null) {
        break missingId;
      }

      id = R.id.progress_bar_top;
      ProgressBar progressBarTop = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTop == null) {
        break missingId;
      }

      // The root is taken by cast rather than searched for, because the child search never matches
      // the root itself. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootItem = (ConstraintLayout) rootView;

      id = R.id.seek_bar_volume;
      AppCompatSeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = R.id.text_equalizer;
      TextView textEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (textEqualizer == null) {
        break missingId;
      }

      id = R.id.text_timer;
      TextView textTimer = ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      id = R.id.text_timer_record;
      TextView textTimerRecord = ViewBindings.findChildViewById(rootView, id);
      if (textTimerRecord == null) {
        break missingId;
      }

      id = R.id.text_volume;
      TextView textVolume = ViewBindings.findChildViewById(rootView, id);
      if (textVolume == null) {
        break missingId;
      }

      id = R.id.txt_radio_name;
      TextView txtRadioName = ViewBindings.findChildViewById(rootView, id);
      if (txtRadioName == null) {
        break missingId;
      }

      id = R.id.txt_radio_name_expand;
      TextView txtRadioNameExpand = ViewBindings.findChildViewById(rootView, id);
      if (txtRadioNameExpand == null) {
        break missingId;
      }

      // The last required lookup. A missing view_pager is reported only when every earlier view
      // was found.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 40 lookups found a view, so every field of the new binding is
      // non-null.
      return new LytMusicPlayerBinding((ConstraintLayout) rootView, arrowHide, btnCloseOnboard,
          btnEqualizer, btnFavorite, btnInfo, btnNextBottom, btnNextTop, btnPlayBottom, btnPlayTop,
          btnPreviousBottom, btnPreviousTop, btnRecord, btnRecordText, btnShare, btnShazam,
          btnTimer, constraintBtnTop, containerDialog, frameNative, guideline, guideline2,
          imageEqualizer, imageLogoTop, imageTimer, imageView5, imageView6, imageView7, imageVolume,
          llExpand, lytCollapse, progressBarBottom, progressBarTop, rootItem, seekBarVolume,
          textEqualizer, textTimer, textTimerRecord, textVolume, txtRadioName, txtRadioNameExpand,
          viewPager);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // view. For example, it ends in id/view_pager when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
