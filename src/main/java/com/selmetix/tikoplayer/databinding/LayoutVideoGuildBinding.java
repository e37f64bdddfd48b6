/*
 * Binds a layout with a FrameLayout root and one required LinearLayout child. inflate builds the
 * tree and passes it to bind. The root is exposed both privately through getRoot and publicly as
 * flRoot, and both refer to the same object. A missing LinearLayout makes bind throw a
 * NullPointerException naming its ID.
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

public final class LayoutVideoGuildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public alias of the root. bind casts the root into this field rather than searching for a
   * child.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LinearLayout llGuild;

  private LayoutVideoGuildBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull LinearLayout llGuild) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.llGuild = llGuild;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoGuildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoGuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the layout root. When
    // attachToParent is true it is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_video_guild, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoGuildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    FrameLayout flRoot = (FrameLayout) rootView;

    // There is only one lookup, so no labeled block is needed. The ID is kept in a local so the
    // error message can name it.
    int id = R.id.ll_guild;
    LinearLayout llGuild = ViewBindings.findChildViewById(rootView, id);
    if (llGuild == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both FrameLayout arguments are the same root object, cast twice.
    return new LayoutVideoGuildBinding((FrameLayout) rootView, flRoot, llGuild);
  }
}
