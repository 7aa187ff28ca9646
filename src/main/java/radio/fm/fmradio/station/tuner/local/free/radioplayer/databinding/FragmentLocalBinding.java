package radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R;

public final class FragmentLocalBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FavoriteEmptyLayoutBinding favoriteEmptyLayout;

  @NonNull
  public final ConstraintLayout localLytParent;

  @NonNull
  public final RecyclerView localRecyclerView;

  /**
   * Same object as rootView. bind sets it by casting the root instead of searching for it.
   */
  @NonNull
  public final SwipeRefreshLayout localSwipeRefreshLayout;

  private FragmentLocalBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FavoriteEmptyLayoutBinding favoriteEmptyLayout,
      @NonNull ConstraintLayout localLytParent, @NonNull RecyclerView localRecyclerView,
      @NonNull SwipeRefreshLayout localSwipeRefreshLayout) {
    this.rootView = rootView;
    this.favoriteEmptyLayout = favoriteEmptyLayout;
    this.localLytParent = localLytParent;
    this.localRecyclerView = localRecyclerView;
    this.localSwipeRefreshLayout = localSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root comes back, not the parent. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id names each view just before its lookup. After a break it identifies the first missing
    // view in the order favorite_empty_layout, local_lyt_parent, local_recyclerView.
    missingId: {
      id = R.id.favorite_empty_layout;
      View favoriteEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteEmptyLayout == null) {
        break missingId;
      }
      FavoriteEmptyLayoutBinding binding_favoriteEmptyLayout = FavoriteEmptyLayoutBinding.bind(favoriteEmptyLayout);

      id = R.id.local_lyt_parent;
      ConstraintLayout localLytParent = ViewBindings.findChildViewById(rootView, id);
      if (localLytParent == null) {
        break missingId;
      }

      id = R.id.local_recyclerView;
      RecyclerView localRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (localRecyclerView == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root's own id cannot be found that
      // way and the root itself is used. This cast throws ClassCastException if the layout root is
      // another type.
      SwipeRefreshLayout localSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentLocalBinding((SwipeRefreshLayout) rootView, binding_favoriteEmptyLayout,
          localLytParent, localRecyclerView, localSwipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
