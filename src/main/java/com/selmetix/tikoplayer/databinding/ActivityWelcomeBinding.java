/*
 * Wraps the activity_welcome layout, whose root is a ConstraintLayout, so callers reach that root
 * through getRoot. Both inflate overloads end in bind, which only rejects null and casts. No child
 * views are looked up, so this binding never throws a missing-ID error.
 */
package com.selmetix.tikoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmetix.tikoplayer.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than the parent,
    // while the parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so null is rejected here before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityWelcomeBinding((ConstraintLayout) rootView);
  }
}
