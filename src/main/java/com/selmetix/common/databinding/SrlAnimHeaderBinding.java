/*
 * Binds the animated header layout, a LinearLayout root with a single progress bar. Its structure
 * matches the footer binding and only the inflated layout differs, so bind accepts any
 * LinearLayout root containing a pb_loading child, including the footer's.
 */
package com.selmetix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmetix.common.R;

public final class SrlAnimHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  private SrlAnimHeaderBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrlAnimHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrlAnimHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout-parameter resolution; the root is attached separately so
    // inflate still returns it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.srl_anim_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrlAnimHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.pb_loading;
    ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
    // A missing pb_loading throws with a message ending in id/pb_loading, built from the resource
    // name.
    if (pbLoading == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SrlAnimHeaderBinding((LinearLayout) rootView, pbLoading);
  }
}
