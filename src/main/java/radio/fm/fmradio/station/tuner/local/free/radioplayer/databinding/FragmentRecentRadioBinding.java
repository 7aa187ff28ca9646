package radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R;

public final class FragmentRecentRadioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the include as a FavoriteEmptyLayoutBinding, the same wrapper type FragmentLocalBinding
   * uses, even though here it is found under the id favorite_exception.
   */
  @NonNull
  public final FavoriteEmptyLayoutBinding favoriteException;

  @NonNull
  public final RecyclerView recentsRecyclerView;

  private FragmentRecentRadioBinding(@NonNull RelativeLayout rootView,
      @NonNull FavoriteEmptyLayoutBinding favoriteException,
      @NonNull RecyclerView recentsRecyclerView) {
    this.rootView = rootView;
    this.favoriteException = favoriteException;
    this.recentsRecyclerView = recentsRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root for bind. Attaching afterwards needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recent_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentRadioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If the include is missing, favorite_exception is reported and the recycler view is never
    // looked up, because the break leaves the block at once.
    missingId: {
      id = R.id.favorite_exception;
      View favoriteException = ViewBindings.findChildViewById(rootView, id);
      if (favoriteException == null) {
        break missingId;
      }
      FavoriteEmptyLayoutBinding binding_favoriteException = FavoriteEmptyLayoutBinding.bind(favoriteException);

      id = R.id.recents_recyclerView;
      RecyclerView recentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentsRecyclerView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout, or it throws a ClassCastException.
      return new FragmentRecentRadioBinding((RelativeLayout) rootView, binding_favoriteException,
          recentsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
