/*
 * Inflation and binding for fragment_record_item. The root is a MultiStateView, and a refresh
 * layout and a RecyclerView are found below it by id. inflate builds the tree detached, adds it to
 * the parent only when asked, and hands the root to bind. bind casts the root first and then looks
 * up the two children in order, so a root of the wrong type fails before any id lookup.
 */
package com.selmetix.tikoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selmetix.tikoplayer.R;

/**
 * Binding for fragment_record_item. rootView and stateView always refer to the same MultiStateView
 * object.
 */
public final class FragmentRecordItemBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final SmartRefreshLayout srlRecord;

  /**
   * No id lookup backs this field; bind takes it straight from the root cast.
   */
  @NonNull
  public final MultiStateView stateView;

  private FragmentRecordItemBinding(@NonNull MultiStateView rootView,
      @NonNull RecyclerView rvRecord, @NonNull SmartRefreshLayout srlRecord,
      @NonNull MultiStateView stateView) {
    this.rootView = rootView;
    this.rvRecord = rvRecord;
    this.srlRecord = srlRecord;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand afterwards, so attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordItemBinding bind(@NonNull View rootView) {
    // The root view itself is the state view; a root of another type throws ClassCastException
    // here.
    MultiStateView stateView = (MultiStateView) rootView;

    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step records its id before searching: with rv_record present but srl_record absent, id
    // ends as srl_record and the message names it.
    missingId: {
      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.srl_record;
      SmartRefreshLayout srlRecord = ViewBindings.findChildViewById(rootView, id);
      if (srlRecord == null) {
        break missingId;
      }

      // This second cast repeats the one at the top of bind and cannot fail once that one has
      // passed.
      return new FragmentRecordItemBinding((MultiStateView) rootView, rvRecord, srlRecord,
          stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
