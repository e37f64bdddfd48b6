/*
 * Binds the widget_video_view layout, a ConstraintLayout screen built around a TXCloudVideoView
 * surface together with a seek bar, a loading spinner, text labels, image buttons, nested layouts,
 * plain views and a constraint Group. inflate builds the tree and hands its root to bind, which
 * resolves 28 children by id in a fixed order and builds one holder whose fields are all final.
 * The first id that cannot be found aborts the whole bind with an exception naming it, so a
 * partial binding is never returned.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.selmetix.tikoplayer.R;

public final class WidgetVideoViewBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same ConstraintLayout as the public rootView field, because bind
   * passes the inflated root for both.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View bottom;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnCollect;

  @NonNull
  public final TextView btnList;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnRenderRota;

  @NonNull
  public final TextView btnTip;

  @NonNull
  public final ConstraintLayout clCoverPath;

  @NonNull
  public final ConstraintLayout clFull;

  @NonNull
  public final View episodes;

  /**
   * A ConstraintLayout helper that applies changes such as visibility to the views it references;
   * it is looked up by id like any ordinary child.
   */
  @NonNull
  public final Group gpImmersion;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBackL;

  @NonNull
  public final ImageView ivCoverPath;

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
  public final ProgressBar pbLoading;

  @NonNull
  public final View right;

  /**
   * The same object as root, filled from the inflated root rather than a child lookup, so callers
   * also reach the container through this public field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final View touchView;

  @NonNull
  public final TextView tvNetSpeed;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvVideoName;

  /**
   * Comes from the com.tencent.rtmp.ui package imported above and is the last child bind looks up.
   */
  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * Receives views that are already resolved; the parameter order must match the argument list at
   * the end of bind, since many neighbouring parameters share a type and a swap would compile
   * silently.
   */
  private WidgetVideoViewBinding(@NonNull ConstraintLayout root, @NonNull View bottom,
      @NonNull ImageView btnClose, @NonNull TextView btnCollect, @NonNull TextView btnList,
      @NonNull ImageView btnPlay, @NonNull ImageView btnRenderRota, @NonNull TextView btnTip,
      @NonNull ConstraintLayout clCoverPath, @NonNull ConstraintLayout clFull, @NonNull View episodes,
      @NonNull Group gpImmersion, @NonNull ImageView ivAvatar, @NonNull ImageView ivBackL,
      @NonNull ImageView ivCoverPath, @NonNull ImageView ivEpisodes, @NonNull ImageView ivPause,
      @NonNull ImageView ivTop, @NonNull View left, @NonNull View line, @NonNull ProgressBar pbLoading,
      @NonNull View right, @NonNull ConstraintLayout rootView, @NonNull AppCompatSeekBar seekBar,
      @NonNull View touchView, @NonNull TextView tvNetSpeed, @NonNull TextView tvSpeed,
      @NonNull TextView tvTip, @NonNull TextView tvVideoName, @NonNull TXCloudVideoView videoView) {
    this.root = root;
    this.bottom = bottom;
    this.btnClose = btnClose;
    this.btnCollect = btnCollect;
    this.btnList = btnList;
    this.btnPlay = btnPlay;
    this.btnRenderRota = btnRenderRota;
    this.btnTip = btnTip;
    this.clCoverPath = clCoverPath;
    this.clFull = clFull;
    this.episodes = episodes;
    this.gpImmersion = gpImmersion;
    this.ivAvatar = ivAvatar;
    this.ivBackL = ivBackL;
    this.ivCoverPath = ivCoverPath;
    this.ivEpisodes = ivEpisodes;
    this.ivPause = ivPause;
    this.ivTop = ivTop;
    this.left = left;
    this.line = line;
    this.pbLoading = pbLoading;
    this.right = right;
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.touchView = touchView;
    this.tvNetSpeed = tvNetSpeed;
    this.tvSpeed = tvSpeed;
    this.tvTip = tvTip;
    this.tvVideoName = tvVideoName;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build layout params from, so
    // whoever adds the root to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than parent; attaching is done by hand
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetVideoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any break leaves the block with id holding the failed lookup. If bottom through btn_play
    // resolve but btn_renderRota is missing, id stays R.id.btn_renderRota, the remaining 22 ids
    // are never searched and control falls to the error path below.
    missingId: {
      id = R.id.bottom;
      // findChildViewById searches among the root's descendants and yields null when no view has
      // this id, which is the only case that triggers the break.
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_close;
      // The generic result takes its type from the variable, so a view with this id that is not an
      // ImageView fails with ClassCastException at this assignment rather than reaching the
      // missing-id path.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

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

      id = R.id.btn_tip;
      TextView btnTip = ViewBindings.findChildViewById(rootView, id);
      if (btnTip == null) {
        break missingId;
      }

      id = R.id.cl_coverPath;
      ConstraintLayout clCoverPath = ViewBindings.findChildViewById(rootView, id);
      if (clCoverPath == null) {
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

      id = R.id.gp_immersion;
      // A Group is found the same way as a drawn view, so a layout without gp_immersion fails here
      // like any other missing child.
      Group gpImmersion = ViewBindings.findChildViewById(rootView, id);
      if (gpImmersion == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back_l;
      ImageView ivBackL = ViewBindings.findChildViewById(rootView, id);
      if (ivBackL == null) {
        break missingId;
      }

      id = R.id.iv_coverPath;
      ImageView ivCoverPath = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverPath == null) {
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

      // The root cast sits between the lookups of right and seek_bar, so a root that is not a
      // ConstraintLayout throws ClassCastException only after the first 21 children were found;
      // the result becomes the rootView argument.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.touch_view;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.tv_net_speed;
      TextView tvNetSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNetSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.video_view;
      // Once this last lookup succeeds every required child exists and the labeled block returns
      // without reaching the error path.
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The first argument and rootView2 are the same root cast twice, which is why root and the
      // public rootView field hold one object.
      return new WidgetVideoViewBinding((ConstraintLayout) rootView, bottom, btnClose, btnCollect,
          btnList, btnPlay, btnRenderRota, btnTip, clCoverPath, clFull, episodes, gpImmersion,
          ivAvatar, ivBackL, ivCoverPath, ivEpisodes, ivPause, ivTop, left, line, pbLoading, right,
          rootView2, seekBar, touchView, tvNetSpeed, tvSpeed, tvTip, tvVideoName, videoView);
    }
    // getResourceName turns the saved numeric id into a readable name of the form
    // package:type/entry for the message, and runs only after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
