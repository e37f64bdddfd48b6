/*
 * Binds the list-player view layout, a FrameLayout root holding a play-icon ImageView and a
 * TextureView. inflate creates the tree and hands it to bind. bind looks up both children by ID,
 * stops at the first absent one, and throws a NullPointerException naming it. Otherwise it returns
 * a binding whose getRoot is the FrameLayout.
 */
package com.selmetix.tikoplayer.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmetix.tikoplayer.R;

public final class LayoutListPlayerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final TextureView listPlayerTextureview;

  private LayoutListPlayerViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPlayIcon,
      @NonNull TextureView listPlayerTextureview) {
    this.rootView = rootView;
    this.ivPlayIcon = ivPlayIcon;
    this.listPlayerTextureview = listPlayerTextureview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the layout root. It is added by
    // hand when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_list_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListPlayerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the first missing child. If the icon
    // is missing, the TextureView is never searched for.
    missingId: {
      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.list_player_textureview;
      TextureView listPlayerTextureview = ViewBindings.findChildViewById(rootView, id);
      if (listPlayerTextureview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. Any other root type throws a
      // ClassCastException here.
      return new LayoutListPlayerViewBinding((FrameLayout) rootView, ivPlayIcon,
          listPlayerTextureview);
    }
    // Reached only through a break. The numeric ID is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
