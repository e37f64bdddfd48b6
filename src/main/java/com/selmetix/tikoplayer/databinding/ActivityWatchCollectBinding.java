/*
 * Turns an inflated activity_watch_collect into a typed binding. inflate parses the layout without
 * attaching it and passes the root to bind. bind looks up iv_back, rv_video, srl_video and
 * stateView in that order and constructs the binding only when all four are found. The first
 * lookup that returns null ends the block, and its id is reported by resource name in a
 * NullPointerException.
 */
package com.selmetix.tikoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selmetix.tikoplayer.R;

/**
 * Holds the views of activity_watch_collect: the back button and the collected list inside its
 * refresh layout and state view.
 */
public final class ActivityWatchCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final SmartRefreshLayout srlVideo;

  @NonNull
  public final MultiStateView stateView;

  /**
   * Private, so every instance comes from bind with all four views present.
   */
  private ActivityWatchCollectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvVideo, @NonNull SmartRefreshLayout srlVideo,
      @NonNull MultiStateView stateView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvVideo = rvVideo;
    this.srlVideo = srlVideo;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so root is the layout's own top view.
    // attachToParent true adds it to parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_watch_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchCollectBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // findChildViewById searches all of the root's descendants, so the list is found even though
      // it sits within the refresh layout and state view.
      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.srl_video;
      SmartRefreshLayout srlVideo = ViewBindings.findChildViewById(rootView, id);
      if (srlVideo == null) {
        break missingId;
      }

      id = R.id.stateView;
      MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityWatchCollectBinding((LinearLayout) rootView, ivBack, rvVideo, srlVideo,
          stateView);
    }
    // Reached only by a break. id holds the failing lookup, for example srl_video if iv_back and
    // rv_video were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
