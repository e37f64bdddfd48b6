/*
 * Binds the dialog_recharge layout: a ConstraintLayout root holding seven required children,
 * namely a ComposeView, the ImageView ivClose and five TextViews. inflate builds the tree from the
 * layout and passes it to bind, and bind also works on a tree built elsewhere. bind resolves the
 * seven IDs in a fixed order and either returns a fully populated binding or throws an exception
 * that names the first ID it could not find.
 */
package com.selmetix.tikoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmetix.tikoplayer.R;

public final class DialogRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * composeView is a ComposeView, an ordinary View that can host Compose content. bind only
   * locates it, and nothing here sets its content.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView ivClose;

  /**
   * textView, textView2 and textView3 match layout IDs of the same names. bind requires all three,
   * so dropping any one from the layout makes bind throw.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvMyCoin;

  @NonNull
  public final TextView tvNeedCoin;

  private DialogRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull ImageView ivClose, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView tvMyCoin,
      @NonNull TextView tvNeedCoin) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.ivClose = ivClose;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvMyCoin = tvMyCoin;
    this.tvNeedCoin = tvNeedCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because the root is passed to
   * parent.addView.
   */
  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, while parent still provides layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // If composeView and ivClose resolve but textView does not, id is R.id.textView and the
    // remaining four lookups are skipped.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_my_coin;
      TextView tvMyCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoin == null) {
        break missingId;
      }

      id = R.id.tv_need_coin;
      TextView tvNeedCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedCoin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogRechargeBinding((ConstraintLayout) rootView, composeView, ivClose, textView,
          textView2, textView3, tvMyCoin, tvNeedCoin);
    }
    // getResourceName gives the package:type/name form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
