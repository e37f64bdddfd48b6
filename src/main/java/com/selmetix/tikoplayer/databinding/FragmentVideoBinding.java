/*
 * Inflation and binding for fragment_video, whose FrameLayout root holds one WindVideoView found
 * by id. inflate builds the tree detached, adds it to the parent only when asked, and passes the
 * root to bind. bind builds the binding only after the player view is found.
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
import com.selmetix.tikoplayer.feature.watch.WindVideoView;

/**
 * Binding for fragment_video, a FrameLayout holding the player view of one episode.
 */
public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view under wind_video must be a WindVideoView; a view of another class there throws
   * ClassCastException at the lookup in bind.
   */
  @NonNull
  public final WindVideoView windVideo;

  /**
   * Private, so every instance comes from bind with both fields already checked.
   */
  private FragmentVideoBinding(@NonNull FrameLayout rootView, @NonNull WindVideoView windVideo) {
    this.rootView = rootView;
    this.windVideo = windVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // A single required id throws directly with its resource name.
    int id = R.id.wind_video;
    WindVideoView windVideo = ViewBindings.findChildViewById(rootView, id);
    if (windVideo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, otherwise the cast throws.
    return new FragmentVideoBinding((FrameLayout) rootView, windVideo);
  }
}
