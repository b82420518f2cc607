/*
 * Gives typed access to the views of the more_fragment_support_customer_top layout. inflate builds
 * the view tree from that layout resource and hands the root to bind, which finds each required
 * child by ID and stores it in a final field. If any ID is not found, bind throws a
 * NullPointerException naming it, so a returned object holds all fifteen views. The root must be a
 * ConstraintLayout because bind casts it, and getRoot hands back that same root for the caller to
 * display.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class MoreFragmentSupportCustomerTopBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, the single accessor the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clFav;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final ConstraintLayout clProfile;

  @NonNull
  public final ImageView ivAddressMoreCust;

  @NonNull
  public final ImageView ivChgPassMore;

  @NonNull
  public final ImageView ivEditMore;

  @NonNull
  public final ImageView ivFavMore;

  @NonNull
  public final TextView tvAddressMoreCust;

  @NonNull
  public final TextView tvChgPassMore;

  @NonNull
  public final TextView tvEditMore;

  @NonNull
  public final TextView tvFavMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView welcomeString;

  /**
   * Private, so instances come only from bind after every lookup has returned a non-null view.
   */
  private MoreFragmentSupportCustomerTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountTitle, @NonNull ConstraintLayout clAddress,
      @NonNull ConstraintLayout clFav, @NonNull ConstraintLayout clPassword,
      @NonNull ConstraintLayout clProfile, @NonNull ImageView ivAddressMoreCust,
      @NonNull ImageView ivChgPassMore, @NonNull ImageView ivEditMore,
      @NonNull ImageView ivFavMore, @NonNull TextView tvAddressMoreCust,
      @NonNull TextView tvChgPassMore, @NonNull TextView tvEditMore, @NonNull TextView tvFavMore,
      @NonNull TextView tvTitle, @NonNull TextView welcomeString) {
    this.rootView = rootView;
    this.accountTitle = accountTitle;
    this.clAddress = clAddress;
    this.clFav = clFav;
    this.clPassword = clPassword;
    this.clProfile = clProfile;
    this.ivAddressMoreCust = ivAddressMoreCust;
    this.ivChgPassMore = ivChgPassMore;
    this.ivEditMore = ivEditMore;
    this.ivFavMore = ivFavMore;
    this.tvAddressMoreCust = tvAddressMoreCust;
    this.tvChgPassMore = tvChgPassMore;
    this.tvEditMore = tvEditMore;
    this.tvFavMore = tvFavMore;
    this.tvTitle = tvTitle;
    this.welcomeString = welcomeString;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes have no container
   * to build layout params from.
   */
  @NonNull
  public static MoreFragmentSupportCustomerTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreFragmentSupportCustomerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. With true, inflate would return the parent
    // instead of the layout root, and bind would be given the wrong view; a non-null parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.more_fragment_support_customer_top, parent, false);
    // Passing true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreFragmentSupportCustomerTopBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below; reaching the
    // return means every lookup succeeded.
    missingId: {
      id = R.id.account_title;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // ID. Because its result is cast to the declared type here, a view of another class with
      // this ID throws ClassCastException instead.
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_fav;
      ConstraintLayout clFav = ViewBindings.findChildViewById(rootView, id);
      if (clFav == null) {
        break missingId;
      }

      id = R.id.cl_password;
      ConstraintLayout clPassword = ViewBindings.findChildViewById(rootView, id);
      if (clPassword == null) {
        break missingId;
      }

      id = R.id.cl_profile;
      ConstraintLayout clProfile = ViewBindings.findChildViewById(rootView, id);
      if (clProfile == null) {
        break missingId;
      }

      id = R.id.iv_address_more_cust;
      ImageView ivAddressMoreCust = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressMoreCust == null) {
        break missingId;
      }

      id = R.id.iv_chg_pass_more;
      ImageView ivChgPassMore = ViewBindings.findChildViewById(rootView, id);
      if (ivChgPassMore == null) {
        break missingId;
      }

      id = R.id.iv_edit_more;
      ImageView ivEditMore = ViewBindings.findChildViewById(rootView, id);
      if (ivEditMore == null) {
        break missingId;
      }

      id = R.id.iv_fav_more;
      ImageView ivFavMore = ViewBindings.findChildViewById(rootView, id);
      if (ivFavMore == null) {
        break missingId;
      }

      id = R.id.tv_address_more_cust;
      TextView tvAddressMoreCust = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressMoreCust == null) {
        break missingId;
      }

      id = R.id.tv_chg_pass_more;
      TextView tvChgPassMore = ViewBindings.findChildViewById(rootView, id);
      if (tvChgPassMore == null) {
        break missingId;
      }

      id = R.id.tv_edit_more;
      TextView tvEditMore = ViewBindings.findChildViewById(rootView, id);
      if (tvEditMore == null) {
        break missingId;
      }

      id = R.id.tv_fav_more;
      TextView tvFavMore = ViewBindings.findChildViewById(rootView, id);
      if (tvFavMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.welcome_string;
      TextView welcomeString = ViewBindings.findChildViewById(rootView, id);
      if (welcomeString == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MoreFragmentSupportCustomerTopBinding((ConstraintLayout) rootView, accountTitle,
          clAddress, clFav, clPassword, clProfile, ivAddressMoreCust, ivChgPassMore, ivEditMore,
          ivFavMore, tvAddressMoreCust, tvChgPassMore, tvEditMore, tvFavMore, tvTitle, welcomeString
          );
    }
    // getResourceName turns the numeric ID into its full name, of the form package:id/entry, so
    // the message shows the XML name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding is all or nothing: a layout lacking any required view yields this exception and no
    // partial object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
