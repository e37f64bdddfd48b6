/*
 * Gives typed access to the dialog_episode_llist layout: a ConstraintLayout root plus six required
 * child views held in final fields. Callers either inflate, which builds the view tree and passes
 * it to bind, or call bind on a tree they already have. bind looks up each child by ID in a fixed
 * order and builds the object only once all six are found. Otherwise it throws an exception that
 * names the first absent ID.
 */
package com.selmetix.tikoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selmetix.tikoplayer.R;

public final class DialogEpisodeLlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final TabLayout tabEpisode;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager2 vpEpisode;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogEpisodeLlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCollect, @NonNull LinearLayout llCollect,
      @NonNull TabLayout tabEpisode, @NonNull TextView tvCollect, @NonNull TextView tvName,
      @NonNull ViewPager2 vpEpisode) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.llCollect = llCollect;
    this.tabEpisode = tabEpisode;
    this.tvCollect = tvCollect;
    this.tvName = tvName;
    this.vpEpisode = vpEpisode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEpisodeLlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is added with parent.addView
   * after inflation.
   */
  @NonNull
  public static DialogEpisodeLlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root itself and not the parent, and the parent
    // is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_episode_llist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEpisodeLlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup so that after a break it holds the ID that failed. For example,
    // if ivCollect and llCollect are found but tabEpisode is not, id is R.id.tab_episode and the
    // last three IDs are never searched.
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.tab_episode;
      TabLayout tabEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tabEpisode == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vp_episode;
      ViewPager2 vpEpisode = ViewBindings.findChildViewById(rootView, id);
      if (vpEpisode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new DialogEpisodeLlistBinding((ConstraintLayout) rootView, ivCollect, llCollect,
          tabEpisode, tvCollect, tvName, vpEpisode);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
