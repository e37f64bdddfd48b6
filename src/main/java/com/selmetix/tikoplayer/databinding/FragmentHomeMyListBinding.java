/*
 * Binds fragment_home_my_list, whose root is a NestedScrollView. It has five required children:
 * two MultiStateViews, two RecyclerViews and one TextView. inflate builds the tree from the layout
 * and passes it to bind, and bind can also wrap a tree built elsewhere. bind looks up the five IDs
 * in order and returns a binding only when every one is found. On the first absent ID it stops and
 * throws an exception naming that ID.
 */
package com.selmetix.tikoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.selmetix.tikoplayer.R;

public final class FragmentHomeMyListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * mListStateView and mWatchedStateView are two separate views found under separate IDs. Both are
   * required, so the layout must keep both.
   */
  @NonNull
  public final MultiStateView mListStateView;

  @NonNull
  public final MultiStateView mWatchedStateView;

  @NonNull
  public final RecyclerView rvMyList;

  @NonNull
  public final RecyclerView rvWatched;

  @NonNull
  public final TextView tvList;

  /**
   * Private, so instances exist only after bind has found all five children.
   */
  private FragmentHomeMyListBinding(@NonNull NestedScrollView rootView,
      @NonNull MultiStateView mListStateView, @NonNull MultiStateView mWatchedStateView,
      @NonNull RecyclerView rvMyList, @NonNull RecyclerView rvWatched, @NonNull TextView tvList) {
    this.rootView = rootView;
    this.mListStateView = mListStateView;
    this.mWatchedStateView = mWatchedStateView;
    this.rvMyList = rvMyList;
    this.rvWatched = rvWatched;
    this.tvList = tvList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because the root goes to parent.addView.
   */
  @NonNull
  public static FragmentHomeMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the returned view the NestedScrollView root, not the parent.
    View root = inflater.inflate(R.layout.fragment_home_my_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // If both state views and rvMyList resolve but rv_watched does not, id is R.id.rv_watched and
    // tv_list is never searched.
    missingId: {
      id = R.id.mListStateView;
      MultiStateView mListStateView = ViewBindings.findChildViewById(rootView, id);
      if (mListStateView == null) {
        break missingId;
      }

      id = R.id.mWatchedStateView;
      MultiStateView mWatchedStateView = ViewBindings.findChildViewById(rootView, id);
      if (mWatchedStateView == null) {
        break missingId;
      }

      id = R.id.rv_my_list;
      RecyclerView rvMyList = ViewBindings.findChildViewById(rootView, id);
      if (rvMyList == null) {
        break missingId;
      }

      id = R.id.rv_watched;
      RecyclerView rvWatched = ViewBindings.findChildViewById(rootView, id);
      if (rvWatched == null) {
        break missingId;
      }

      id = R.id.tv_list;
      TextView tvList = ViewBindings.findChildViewById(rootView, id);
      if (tvList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView.
      return new FragmentHomeMyListBinding((NestedScrollView) rootView, mListStateView,
          mWatchedStateView, rvMyList, rvWatched, tvList);
    }
    // The ID held in id is turned into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
