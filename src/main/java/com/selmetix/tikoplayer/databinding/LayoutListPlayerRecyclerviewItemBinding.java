/*
 * Wraps the list-player item layout in typed, final view fields so callers need no findViewById
 * calls of their own. inflate builds the view tree from the layout resource and then calls bind,
 * which looks up every required child by resource ID and passes them all to the private
 * constructor. The layout root must be a ConstraintLayout. It is stored twice: privately for
 * getRoot and publicly as the rootView field, and both hold the same object. If any required child
 * is absent, bind stops at the first absent ID and throws a NullPointerException that names that
 * ID.
 */
package com.selmetix.tikoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class LayoutListPlayerRecyclerviewItemBinding implements ViewBinding {
  /**
   * Backs getRoot. This is the same object as the public rootView field, because bind passes the
   * one cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final View bottom;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnRenderRota;

  @NonNull
  public final ConstraintLayout clFull;

  @NonNull
  public final View episodes;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackL;

  @NonNull
  public final ImageView ivEpisodes;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final View left;

  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout listPlayerRoot;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final View right;

  /**
   * Public alias of the layout root. bind does not search for a child with this ID. It assigns the
   * cast root directly.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoName;

  /**
   * The argument order must match the call in bind exactly, since many parameters share a type.
   * Swapping two ImageView arguments would compile but bind the wrong views. rootView becomes the
   * private root and rootView2 becomes the public rootView field.
   */
  private LayoutListPlayerRecyclerviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottom, @NonNull ImageView btnClose, @NonNull ImageView btnPlay,
      @NonNull ImageView btnRenderRota, @NonNull ConstraintLayout clFull, @NonNull View episodes,
      @NonNull ImageView imgThumb, @NonNull ImageView ivBack, @NonNull ImageView ivBackL,
      @NonNull ImageView ivEpisodes, @NonNull ImageView ivPause, @NonNull ImageView ivTop,
      @NonNull View left, @NonNull View line, @NonNull FrameLayout listPlayerRoot,
      @NonNull ProgressBar pbLoading, @NonNull View right, @NonNull ConstraintLayout rootView2,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView tvSpeed, @NonNull TextView tvTitle,
      @NonNull TextView tvVideoName) {
    this.rootView_ = rootView;
    this.bottom = bottom;
    this.btnClose = btnClose;
    this.btnPlay = btnPlay;
    this.btnRenderRota = btnRenderRota;
    this.clFull = clFull;
    this.episodes = episodes;
    this.imgThumb = imgThumb;
    this.ivBack = ivBack;
    this.ivBackL = ivBackL;
    this.ivEpisodes = ivEpisodes;
    this.ivPause = ivPause;
    this.ivTop = ivTop;
    this.left = left;
    this.line = line;
    this.listPlayerRoot = listPlayerRoot;
    this.pbLoading = pbLoading;
    this.right = right;
    this.rootView = rootView2;
    this.seekBar = seekBar;
    this.tvSpeed = tvSpeed;
    this.tvTitle = tvTitle;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutListPlayerRecyclerviewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without a parent to build its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListPlayerRecyclerviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so inflate returns the layout's own
    // root rather than the parent. The parent is still passed so it can supply layout params.
    View root = inflater.inflate(R.layout.layout_list_player_recyclerview_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListPlayerRecyclerviewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching. A break therefore leaves id holding the
    // first missing ID, and the error after the block uses it. The order of the checks decides
    // which ID is reported when several are missing.
    missingId: {
      id = R.id.bottom;
      // findChildViewById returns null when no view under the root carries this ID. That null
      // leads to the break.
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_renderRota;
      ImageView btnRenderRota = ViewBindings.findChildViewById(rootView, id);
      if (btnRenderRota == null) {
        break missingId;
      }

      id = R.id.cl_full;
      ConstraintLayout clFull = ViewBindings.findChildViewById(rootView, id);
      if (clFull == null) {
        break missingId;
      }

      id = R.id.episodes;
      View episodes = ViewBindings.findChildViewById(rootView, id);
      if (episodes == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_l;
      ImageView ivBackL = ViewBindings.findChildViewById(rootView, id);
      if (ivBackL == null) {
        break missingId;
      }

      id = R.id.iv_episodes;
      ImageView ivEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (ivEpisodes == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.left;
      View left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list_player_root;
      FrameLayout listPlayerRoot = ViewBindings.findChildViewById(rootView, id);
      if (listPlayerRoot == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.right;
      View right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // The root is cast here, not looked up. If the root is not a ConstraintLayout, this throws a
      // ClassCastException instead of the missing-ID error.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The same root is cast again for the private root
      // field.
      return new LayoutListPlayerRecyclerviewItemBinding((ConstraintLayout) rootView, bottom,
          btnClose, btnPlay, btnRenderRota, clFull, episodes, imgThumb, ivBack, ivBackL,
          ivEpisodes, ivPause, ivTop, left, line, listPlayerRoot, pbLoading, right, rootView2,
          seekBar, tvSpeed, tvTitle, tvVideoName);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its full resource name so
    // the message shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
