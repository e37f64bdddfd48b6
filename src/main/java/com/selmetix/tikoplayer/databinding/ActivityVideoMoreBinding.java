/*
 * Binds activity_video_more to typed fields for a list screen. inflate parses the layout
 * unattached and passes the root to bind, which checks five ids in turn and builds the binding
 * once all are present. The first absent id ends the checks and is reported by resource name in a
 * NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selmetix.tikoplayer.R;

/**
 * Holds the views of activity_video_more. The list sits in the refresh layout, which is the
 * content of the state view.
 */
public final class ActivityVideoMoreBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvTitle;

  /**
   * Every view arrives already checked non-null. The constructor is private, so bind is the only
   * way to create an instance.
   */
  private ActivityVideoMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvVideo, @NonNull SmartRefreshLayout srlVideo,
      @NonNull MultiStateView stateView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvVideo = rvVideo;
    this.srlVideo = srlVideo;
    this.stateView = stateView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the view returned is the layout root that bind expects.
    // Attaching, if asked for, is done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // rv_video and srl_video are children of the state view; findChildViewById searches below the
      // root, so they are found there.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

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

      // The lookup order decides which id an error names: with both srl_video and stateView
      // absent, srl_video is reported.
      id = R.id.stateView;
      MultiStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityVideoMoreBinding((LinearLayout) rootView, ivBack, rvVideo, srlVideo,
          stateView, tvTitle);
    }
    // id still holds the id whose lookup returned null, and getResourceName expands it to the full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
