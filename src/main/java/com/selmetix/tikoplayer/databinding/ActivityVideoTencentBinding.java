/*
 * Turns an inflated activity_video_tencent into a typed binding. inflate parses the layout
 * unattached and hands the root to bind, which requires the player view by id and throws with that
 * id's resource name when it is absent.
 */
package com.selmetix.tikoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmetix.tikoplayer.R;
import com.selmetix.tikoplayer.widget.player.ListPlayerView;

/**
 * Binding for activity_video_tencent, a FrameLayout holding the list player.
 */
public final class ActivityVideoTencentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListPlayerView listPlayerView;

  /**
   * Private, so instances come only from bind after the player view has been found.
   */
  private ActivityVideoTencentBinding(@NonNull FrameLayout rootView,
      @NonNull ListPlayerView listPlayerView) {
    this.rootView = rootView;
    this.listPlayerView = listPlayerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root passed to bind, cast to FrameLayout.
    return rootView;
  }

  @NonNull
  public static ActivityVideoTencentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTencentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false for the inflate itself, so the layout root comes back. When
    // attachToParent is true the root is added to parent afterwards, and a null parent then
    // throws.
    View root = inflater.inflate(R.layout.activity_video_tencent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTencentBinding bind(@NonNull View rootView) {
    // A single required id throws directly with its resource name.
    int id = R.id.listPlayerView;
    ListPlayerView listPlayerView = ViewBindings.findChildViewById(rootView, id);
    if (listPlayerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, otherwise the cast throws.
    return new ActivityVideoTencentBinding((FrameLayout) rootView, listPlayerView);
  }
}
