/*
 * Holds the views of the record-list screen layout, activity_record_list, in public final fields
 * so callers reach each one without their own id lookups. Either inflate overload builds the view
 * tree and passes its root to bind. bind checks every required child in a fixed order and either
 * returns a filled holder or throws an exception naming the first id it could not find. The
 * constructor is private, so bind is the only way to get an instance, and getRoot returns the same
 * view that bind was given.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R;
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.view.CustomPlayerLayout;
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.view.PlayerView;

public final class ActivityRecordListBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageButton btnCleanText;

  @NonNull
  public final AppCompatEditText etRecords;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout headerConstraint;

  /**
   * Holds a nested binding object instead of a view: bind finds layout_exception, passes that view
   * to FavoriteEmptyLayoutBinding.bind, and stores the result.
   */
  @NonNull
  public final FavoriteEmptyLayoutBinding layoutException;

  @NonNull
  public final PlayerView layoutMusicPlayer;

  @NonNull
  public final RecyclerView recyclerRecordList;

  @NonNull
  public final CustomPlayerLayout slidingLayout;

  @NonNull
  public final TextView textView;

  private ActivityRecordListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageButton btnCleanText, @NonNull AppCompatEditText etRecords,
      @NonNull ConstraintLayout fragmentContainer, @NonNull ConstraintLayout headerConstraint,
      @NonNull FavoriteEmptyLayoutBinding layoutException, @NonNull PlayerView layoutMusicPlayer,
      @NonNull RecyclerView recyclerRecordList, @NonNull CustomPlayerLayout slidingLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCleanText = btnCleanText;
    this.etRecords = etRecords;
    this.fragmentContainer = fragmentContainer;
    this.headerConstraint = headerConstraint;
    this.layoutException = layoutException;
    this.layoutMusicPlayer = layoutMusicPlayer;
    this.recyclerRecordList = recyclerRecordList;
    this.slidingLayout = slidingLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, not the parent, and
    // bind gets the right view. The parent still supplies the root's layout params, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_record_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // A lookup that finds nothing breaks out of this block and falls through to the throw. Only a
    // run where all ten lookups succeed reaches the return inside it. If both btn_back and
    // textView were absent, the message would name btn_back, because it is checked first.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clean_text;
      ImageButton btnCleanText = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanText == null) {
        break missingId;
      }

      id = R.id.et_records;
      AppCompatEditText etRecords = ViewBindings.findChildViewById(rootView, id);
      if (etRecords == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.header_constraint;
      ConstraintLayout headerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (headerConstraint == null) {
        break missingId;
      }

      id = R.id.layout_exception;
      View layoutException = ViewBindings.findChildViewById(rootView, id);
      if (layoutException == null) {
        break missingId;
      }
      // Anything thrown inside this nested bind comes straight from this call, not through the
      // missing-id path below.
      FavoriteEmptyLayoutBinding binding_layoutException = FavoriteEmptyLayoutBinding.bind(layoutException);

      id = R.id.layout_music_player;
      PlayerView layoutMusicPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMusicPlayer == null) {
        break missingId;
      }

      id = R.id.recycler_record_list;
      RecyclerView recyclerRecordList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecordList == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      CustomPlayerLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException instead of the
      // missing-view exception.
      return new ActivityRecordListBinding((ConstraintLayout) rootView, btnBack, btnCleanText,
          etRecords, fragmentContainer, headerConstraint, binding_layoutException,
          layoutMusicPlayer, recyclerRecordList, slidingLayout, textView);
    }
    // Reached only after a break; id then holds the first absent view's id, which is turned into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
