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
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Holds the views of layout_list_player: the video surface and the bottom strip under the
 * controls.
 */
public final class LayoutListPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TXCloudVideoView videoView;

  @NonNull
  public final View viewBottom;

  private LayoutListPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull TXCloudVideoView videoView, @NonNull View viewBottom) {
    // Both child views were found by bind before this runs, so neither field is null.
    this.rootView = rootView;
    this.videoView = videoView;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the FrameLayout's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so attachToParent true with a null
    // parent throws.
    View root = inflater.inflate(R.layout.layout_list_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // video_view is checked first. If both views are missing, only video_view is named in the
    // error.
    missingId: {
      id = R.id.video_view;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // Any View type is accepted here, so this lookup has no cast constraint.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutListPlayerBinding((FrameLayout) rootView, videoView, viewBottom);
    }
    // The message includes the full resource name of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
