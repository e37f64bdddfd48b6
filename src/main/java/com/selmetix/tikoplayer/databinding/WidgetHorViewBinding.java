/*
 * Wraps the widget_hor_view layout, whose root is itself a RecyclerView, so there are no child
 * lookups; inflate builds the view and passes it to bind, which casts the root and stores it.
 */
package com.selmetix.tikoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selmetix.tikoplayer.R;

public final class WidgetHorViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvHor;

  private WidgetHorViewBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvHor) {
    this.rootView = rootView;
    this.rvHor = rvHor;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind expects; attaching happens below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.widget_hor_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHorViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvHor and rootView end up as the same object, and a root of any other type fails here with
    // ClassCastException.
    RecyclerView rvHor = (RecyclerView) rootView;

    return new WidgetHorViewBinding((RecyclerView) rootView, rvHor);
  }
}
