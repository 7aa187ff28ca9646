/*
 * Wraps item_top_section in a binding that exposes a title TextView, a see-all TextView and a
 * RecyclerView under a ConstraintLayout root. inflate builds the tree without attaching,
 * optionally adds it to the parent, and passes it to bind. bind finds the three children in a
 * fixed order and throws a NullPointerException naming the first one missing, so a returned
 * binding has all three.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R;

/**
 * Binds item_top_section, one section of the general page: a title, a "see all" link and the
 * section's stations.
 */
public final class ItemTopSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSeeAll;

  /**
   * Holds the section's own list. The view under R.id.recycler_section must be a RecyclerView or a
   * subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerSection;

  @NonNull
  public final TextView textSectionTitle;

  /**
   * Private; bind passes the root and three views only after every lookup has succeeded.
   */
  private ItemTopSectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSeeAll,
      @NonNull RecyclerView recyclerSection, @NonNull TextView textSectionTitle) {
    this.rootView = rootView;
    this.btnSeeAll = btnSeeAll;
    this.recyclerSection = recyclerSection;
    this.textSectionTitle = textSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout params without adding it.
    // The addView below does that only on request.
    View root = inflater.inflate(R.layout.item_top_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_see_all;
      TextView btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      id = R.id.recycler_section;
      // Searched second, so a layout missing both btn_see_all and recycler_section is reported as
      // missing btn_see_all.
      RecyclerView recyclerSection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSection == null) {
        break missingId;
      }

      id = R.id.text_section_title;
      TextView textSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSectionTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemTopSectionBinding((ConstraintLayout) rootView, btnSeeAll, recyclerSection,
          textSectionTitle);
    }
    // Example: if text_section_title alone is absent, id ends at R.id.text_section_title and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
