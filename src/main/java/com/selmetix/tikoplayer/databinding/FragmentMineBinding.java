package com.selmetix.tikoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmetix.tikoplayer.R;

/**
 * Binding for fragment_mine, whose only child is the ComposeView that draws the Mine screen.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Only bind builds this, after mineView was found, so the field is never null.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView mineView;

  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull ComposeView mineView) {
    this.rootView = rootView;
    this.mineView = mineView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the FrameLayout's own layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. With attachToParent true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // A missing mineView throws with its resource name, so no binding is built with a null field.
    int id = R.id.mineView;
    ComposeView mineView = ViewBindings.findChildViewById(rootView, id);
    if (mineView == null) {
      // getResourceName turns the integer ID into a readable name for the error message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, otherwise the cast throws.
    return new FragmentMineBinding((FrameLayout) rootView, mineView);
  }
}
