/*
 * Binds the loading-state layout, whose ConstraintLayout root holds one progress bar. inflate
 * creates the view tree and hands its root to bind, which fails with the resource name of
 * pb_loading if that child is absent, so pbLoading is never null afterwards.
 */
package com.selmetix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmetix.common.R;

public final class LayoutLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  private LayoutLoadingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout-parameter context here; attaching happens below so the root,
    // not the parent, is returned, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingViewBinding bind(@NonNull View rootView) {
    int id = R.id.pb_loading;
    ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
    if (pbLoading == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The layout root must be a ConstraintLayout for this cast to succeed.
    return new LayoutLoadingViewBinding((ConstraintLayout) rootView, pbLoading);
  }
}
