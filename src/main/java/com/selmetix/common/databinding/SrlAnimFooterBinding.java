/*
 * Binds the animated footer layout, a LinearLayout root holding one progress bar with id
 * pb_loading. The same id appears in the loading and header layouts, but findChildViewById
 * searches only under the given root, so each binding gets its own bar.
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

public final class SrlAnimFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  private SrlAnimFooterBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrlAnimFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrlAnimFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching resolves the root's layout attributes yet
    // returns the root; attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.srl_anim_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrlAnimFooterBinding bind(@NonNull View rootView) {
    int id = R.id.pb_loading;
    ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
    if (pbLoading == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException unless the root is a LinearLayout.
    return new SrlAnimFooterBinding((LinearLayout) rootView, pbLoading);
  }
}
