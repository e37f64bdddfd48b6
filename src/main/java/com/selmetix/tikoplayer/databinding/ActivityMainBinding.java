/*
 * Binds activity_main to typed fields for the main screen. inflate parses the layout without
 * attaching it and hands the root to bind, which finds fl_main and tab_main by id and wraps them
 * with the root. The lookups run in that order, so if both views are absent the error names
 * fl_main.
 */
package com.selmetix.tikoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmetix.tikoplayer.R;
import com.selmetix.tikoplayer.widget.bottom.MainBottomView;

/**
 * Holds the views of activity_main: the container of the tab fragments and the bottom tab bar.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final MainBottomView tabMain;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMain,
      @NonNull MainBottomView tabMain) {
    this.rootView = rootView;
    this.flMain = flMain;
    this.tabMain = tabMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Used with no parent, so the caller is left to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false, so the method returns the layout's own root.
    // Adding it to parent is a separate step when requested, and that step needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.tab_main;
      MainBottomView tabMain = ViewBindings.findChildViewById(rootView, id);
      if (tabMain == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, flMain, tabMain);
    }
    // Reached only through a break. getResourceName turns the id into its package-qualified name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
