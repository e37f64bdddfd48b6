/*
 * Binds fragment_home_watch, whose root is itself a MultiStateView that holds a required
 * ViewPager2. bind assigns the same root object to both stateView and rootView, so stateView and
 * getRoot return one instance. Only vp_video is looked up. If it is missing, bind throws an
 * exception naming it.
 */
package com.selmetix.tikoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.kennyc.view.MultiStateView;
import com.selmetix.tikoplayer.R;

public final class FragmentHomeWatchBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final MultiStateView stateView;

  @NonNull
  public final ViewPager2 vpVideo;

  private FragmentHomeWatchBinding(@NonNull MultiStateView rootView,
      @NonNull MultiStateView stateView, @NonNull ViewPager2 vpVideo) {
    this.rootView = rootView;
    this.stateView = stateView;
    this.vpVideo = vpVideo;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static FragmentHomeWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the MultiStateView root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_home_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWatchBinding bind(@NonNull View rootView) {
    // The root view itself is the state view.
    MultiStateView stateView = (MultiStateView) rootView;

    // The cast above throws ClassCastException before any lookup if the root is not a
    // MultiStateView.
    int id;
    missingId: {
      // vp_video is the only ID checked, so a thrown message can only name it.
      id = R.id.vp_video;
      ViewPager2 vpVideo = ViewBindings.findChildViewById(rootView, id);
      if (vpVideo == null) {
        break missingId;
      }

      return new FragmentHomeWatchBinding((MultiStateView) rootView, stateView, vpVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
