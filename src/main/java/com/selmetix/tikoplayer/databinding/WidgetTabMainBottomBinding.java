/*
 * Binds the widget_tab_main_bottom layout, a LinearLayoutCompat root holding four
 * MainBottomItemView tabs with ids tab_home, tab_list, tab_mine and tab_watch. inflate builds the
 * view tree and delegates to bind, which looks the tabs up in that order and either returns a
 * holder of all four or throws naming the first id it could not find.
 */
package com.selmetix.tikoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmetix.tikoplayer.R;
import com.selmetix.tikoplayer.widget.bottom.MainBottomItemView;

public final class WidgetTabMainBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MainBottomItemView tabHome;

  @NonNull
  public final MainBottomItemView tabList;

  @NonNull
  public final MainBottomItemView tabMine;

  @NonNull
  public final MainBottomItemView tabWatch;

  private WidgetTabMainBottomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MainBottomItemView tabHome, @NonNull MainBottomItemView tabList,
      @NonNull MainBottomItemView tabMine, @NonNull MainBottomItemView tabWatch) {
    this.rootView = rootView;
    this.tabHome = tabHome;
    this.tabList = tabList;
    this.tabMine = tabMine;
    this.tabWatch = tabWatch;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTabMainBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTabMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's root rather than parent, while parent
    // still gives the root its layout params; the manual addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_tab_main_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTabMainBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break out of this labeled block skips the constructor and lands on the error path with id
    // still set. For example, if tab_home and tab_list are found but tab_mine is not, id is
    // R.id.tab_mine, tab_watch is never searched, and the message ends with a name like
    // package:id/tab_mine.
    missingId: {
      id = R.id.tab_home;
      MainBottomItemView tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_list;
      MainBottomItemView tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      id = R.id.tab_mine;
      MainBottomItemView tabMine = ViewBindings.findChildViewById(rootView, id);
      if (tabMine == null) {
        break missingId;
      }

      id = R.id.tab_watch;
      MainBottomItemView tabWatch = ViewBindings.findChildViewById(rootView, id);
      if (tabWatch == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root type fails here
      // with ClassCastException.
      return new WidgetTabMainBottomBinding((LinearLayoutCompat) rootView, tabHome, tabList, tabMine,
          tabWatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
