/*
 * Inflation and binding for one watch-feed page. Either inflate overload builds the tree from
 * fragment_home_watch_item and passes its root to bind. bind looks up nine child views by id in a
 * fixed order and calls the private constructor only after all nine are found. Each public field
 * is therefore set once, from a successful lookup, and callers reach the root through getRoot.
 */
package com.selmetix.tikoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmetix.tikoplayer.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Holds the views of one page of the watch feed. Every view listed is required, and bind fails on
 * the first one it cannot find.
 */
public final class FragmentHomeWatchItemBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCollect;

  @NonNull
  public final TextView btnList;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNetSpeed;

  /**
   * The view under video_view must be a TXCloudVideoView; a view of another class under that id
   * throws ClassCastException at its assignment in bind.
   */
  @NonNull
  public final TXCloudVideoView videoView;

  private FragmentHomeWatchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCollect, @NonNull TextView btnList, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivPause, @NonNull ProgressBar pbLoading, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView tvName, @NonNull TextView tvNetSpeed, @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.btnList = btnList;
    this.ivAvatar = ivAvatar;
    this.ivPause = ivPause;
    this.pbLoading = pbLoading;
    this.seekBar = seekBar;
    this.tvName = tvName;
    this.tvNetSpeed = tvNetSpeed;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentHomeWatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is manual, so attachToParent true needs a non-
    // null parent.
    View root = inflater.inflate(R.layout.fragment_home_watch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs on the fresh tree, so a layout edit that drops or renames any of the nine ids makes
    // every inflate throw.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWatchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step sets id before searching, so after a break id still holds the id of the view that
    // was not found.
    missingId: {
      // The lookup order decides the error: if both btn_collect and tv_name are absent, the
      // message names btn_collect, because the search stops there.
      id = R.id.btn_collect;
      TextView btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btn_list;
      TextView btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_net_speed;
      TextView tvNetSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNetSpeed == null) {
        break missingId;
      }

      id = R.id.video_view;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all nine lookups passed; a root that is not a ConstraintLayout still
      // throws ClassCastException here.
      return new FragmentHomeWatchItemBinding((ConstraintLayout) rootView, btnCollect, btnList,
          ivAvatar, ivPause, pbLoading, seekBar, tvName, tvNetSpeed, videoView);
    }
    // getResourceName returns the full package:id/entry form, so the message names the exact id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
