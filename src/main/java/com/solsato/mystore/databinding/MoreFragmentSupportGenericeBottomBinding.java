/*
 * Binds the views of the more_fragment_support_generice_bottom layout to typed fields. inflate
 * creates the view from the layout resource and passes its root to bind. bind resolves eleven
 * child IDs in a fixed order and builds an instance only when every one is found; otherwise it
 * throws a NullPointerException naming the first absent ID. Besides text, image and
 * ConstraintLayout views, one field is a ConstraintLayout Group, which references other views by
 * ID instead of containing them.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class MoreFragmentSupportGenericeBottomBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btSignout;

  @NonNull
  public final ConstraintLayout clSignOut;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  /**
   * A Group is not a parent of its members: visibility or elevation set on it is applied to each
   * view it references, which stay direct children of the ConstraintLayout.
   */
  @NonNull
  public final Group gpBottomLogin;

  @NonNull
  public final ImageView ivFacebookMore;

  @NonNull
  public final ImageView ivInstagramMore;

  @NonNull
  public final ImageView ivSignOut;

  @NonNull
  public final ImageView ivSnapchatMore;

  @NonNull
  public final ImageView ivTwitterMore;

  @NonNull
  public final TextView tvRegistration;

  @NonNull
  public final TextView tvVersionMore;

  /**
   * Reachable only through bind, which guarantees that no argument is null.
   */
  private MoreFragmentSupportGenericeBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btSignout, @NonNull ConstraintLayout clSignOut,
      @NonNull ConstraintLayout constraintLayout4, @NonNull Group gpBottomLogin,
      @NonNull ImageView ivFacebookMore, @NonNull ImageView ivInstagramMore,
      @NonNull ImageView ivSignOut, @NonNull ImageView ivSnapchatMore,
      @NonNull ImageView ivTwitterMore, @NonNull TextView tvRegistration,
      @NonNull TextView tvVersionMore) {
    this.rootView = rootView;
    this.btSignout = btSignout;
    this.clSignOut = clSignOut;
    this.constraintLayout4 = constraintLayout4;
    this.gpBottomLogin = gpBottomLogin;
    this.ivFacebookMore = ivFacebookMore;
    this.ivInstagramMore = ivInstagramMore;
    this.ivSignOut = ivSignOut;
    this.ivSnapchatMore = ivSnapchatMore;
    this.ivTwitterMore = ivTwitterMore;
    this.tvRegistration = tvRegistration;
    this.tvVersionMore = tvVersionMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreFragmentSupportGenericeBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreFragmentSupportGenericeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, so the value passed to bind is the layout
    // root even when attaching; inflating with attach set to true would return the parent.
    View root = inflater.inflate(R.layout.more_fragment_support_generice_bottom, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreFragmentSupportGenericeBottomBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so the error path can report which one failed.
    int id;
    // Every failed lookup jumps past the return to the exception below.
    missingId: {
      id = R.id.bt_signout;
      TextView btSignout = ViewBindings.findChildViewById(rootView, id);
      if (btSignout == null) {
        break missingId;
      }

      id = R.id.cl_sign_out;
      ConstraintLayout clSignOut = ViewBindings.findChildViewById(rootView, id);
      if (clSignOut == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.gp_bottom_login;
      // A Group is itself a View in the hierarchy, so it is found by ID like the other children.
      Group gpBottomLogin = ViewBindings.findChildViewById(rootView, id);
      if (gpBottomLogin == null) {
        break missingId;
      }

      id = R.id.iv_facebook_more;
      ImageView ivFacebookMore = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebookMore == null) {
        break missingId;
      }

      id = R.id.iv_instagram_more;
      ImageView ivInstagramMore = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagramMore == null) {
        break missingId;
      }

      id = R.id.iv_sign_out;
      ImageView ivSignOut = ViewBindings.findChildViewById(rootView, id);
      if (ivSignOut == null) {
        break missingId;
      }

      id = R.id.iv_snapchat_more;
      ImageView ivSnapchatMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSnapchatMore == null) {
        break missingId;
      }

      id = R.id.iv_twitter_more;
      ImageView ivTwitterMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitterMore == null) {
        break missingId;
      }

      id = R.id.tv_registration;
      TextView tvRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistration == null) {
        break missingId;
      }

      id = R.id.tv_version_more;
      TextView tvVersionMore = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionMore == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; another type
      // throws ClassCastException.
      return new MoreFragmentSupportGenericeBottomBinding((ConstraintLayout) rootView, btSignout,
          clSignOut, constraintLayout4, gpBottomLogin, ivFacebookMore, ivInstagramMore, ivSignOut,
          ivSnapchatMore, ivTwitterMore, tvRegistration, tvVersionMore);
    }
    // Converts the failing numeric ID into its resource name, such as package:id/entry, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
