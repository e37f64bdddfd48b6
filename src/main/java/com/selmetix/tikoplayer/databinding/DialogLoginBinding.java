/*
 * Holds typed references into the dialog_login layout: a ConstraintLayout root and ten required
 * children. These include two plain View buttons, a CheckBox, a ProgressBar and a LoginButton
 * widget. inflate builds the tree and hands it to bind, and bind can also be called directly on an
 * existing tree. bind checks the ten IDs one by one and returns a binding only when all of them
 * resolve, so any binding it returns has every field set.
 */
package com.selmetix.tikoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.selmetix.tikoplayer.R;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnFacebook and btnGoogle are typed as plain View, so any view class is accepted under their
   * IDs, and only View methods are available on them without a cast.
   */
  @NonNull
  public final View btnFacebook;

  @NonNull
  public final View btnGoogle;

  @NonNull
  public final CheckBox cbLogin;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTiko;

  @NonNull
  public final LinearLayout llTop;

  /**
   * The view found under login_fb must be a LoginButton or a subclass of it. Otherwise, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LoginButton loginFb;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvUser;

  /**
   * Private, so the only way to get an instance is through bind after all ten lookups succeed.
   */
  private DialogLoginBinding(@NonNull ConstraintLayout rootView, @NonNull View btnFacebook,
      @NonNull View btnGoogle, @NonNull CheckBox cbLogin, @NonNull ImageView ivLogo,
      @NonNull ImageView ivTiko, @NonNull LinearLayout llTop, @NonNull LoginButton loginFb,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvPolicy, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.cbLogin = cbLogin;
    this.ivLogo = ivLogo;
    this.ivTiko = ivTiko;
    this.llTop = llTop;
    this.loginFb = loginFb;
    this.pbLoading = pbLoading;
    this.tvPolicy = tvPolicy;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the returned root the layout's own
    // ConstraintLayout rather than the parent.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order, and id is updated before each one. If seven views are found and
    // pb_loading is absent, id ends as R.id.pb_loading and tv_policy and tv_user are never
    // searched.
    missingId: {
      id = R.id.btn_facebook;
      View btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_google;
      View btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.cb_login;
      CheckBox cbLogin = ViewBindings.findChildViewById(rootView, id);
      if (cbLogin == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_tiko;
      ImageView ivTiko = ViewBindings.findChildViewById(rootView, id);
      if (ivTiko == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.login_fb;
      LoginButton loginFb = ViewBindings.findChildViewById(rootView, id);
      if (loginFb == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogLoginBinding((ConstraintLayout) rootView, btnFacebook, btnGoogle, cbLogin,
          ivLogo, ivTiko, llTop, loginFb, pbLoading, tvPolicy, tvUser);
    }
    // The resource name, not the raw integer, goes into the message, so the failing ID is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
