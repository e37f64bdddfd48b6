/*
 * Binds a header layout holding a Banner widget from the com.youth.banner library and an ImageView
 * inside a ConstraintLayout root. inflate builds the tree and hands it to bind. bind finds the
 * Banner first and then the ImageView, and throws a NullPointerException naming the first absent
 * ID. Callers use the public fields to reach both views and getRoot to reach the layout root.
 */
package com.selmetix.tikoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmetix.tikoplayer.R;
import com.youth.banner.Banner;

public final class ViewHeaderHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView imageView;

  private ViewHeaderHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.banner = banner;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the layout root is returned. It is added to parent only
    // on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_header_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a break leaves it naming the first missing view. The
    // Banner check comes first, so a missing Banner hides whether the ImageView exists.
    missingId: {
      id = R.id.banner;
      // The lookup is generic, so the found view is assigned as a Banner without an explicit cast.
      // A view of another type under this ID would throw a ClassCastException instead of returning
      // null.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. Any other root type throws a ClassCastException.
      return new ViewHeaderHomeBinding((ConstraintLayout) rootView, banner, imageView);
    }
    // Reached only after a break. The numeric ID is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
