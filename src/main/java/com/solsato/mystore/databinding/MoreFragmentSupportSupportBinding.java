/*
 * Binds the customer-support layout R.layout.more_fragment_support_support, which has call, email,
 * help and customer-care rows. inflate loads the layout and delegates to bind. bind resolves
 * thirteen required descendants by id, in declaration order, and passes them with the root to a
 * private constructor. Thirteen fields is the most of any binding here, so the lookup order
 * matters for diagnosing a bad layout. Only the first missing id is ever reported.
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

public final class MoreFragmentSupportSupportBinding implements ViewBinding {
  /**
   * Root view of the inflated layout, returned by getRoot; the thirteen public fields all lie
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final ConstraintLayout clCallCenter;

  @NonNull
  public final ConstraintLayout clCustomerCareMain;

  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final ConstraintLayout clHelp;

  @NonNull
  public final ImageView ivCallMore;

  @NonNull
  public final ImageView ivCustomercareLinksMore;

  @NonNull
  public final ImageView ivEmailMore;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final TextView tvCallMore;

  @NonNull
  public final TextView tvCustomercareLinksMore;

  @NonNull
  public final TextView tvEmailMore;

  @NonNull
  public final TextView tvHelp;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private MoreFragmentSupportSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountTitle, @NonNull ConstraintLayout clCallCenter,
      @NonNull ConstraintLayout clCustomerCareMain, @NonNull ConstraintLayout clEmail,
      @NonNull ConstraintLayout clHelp, @NonNull ImageView ivCallMore,
      @NonNull ImageView ivCustomercareLinksMore, @NonNull ImageView ivEmailMore,
      @NonNull ImageView ivHelp, @NonNull TextView tvCallMore,
      @NonNull TextView tvCustomercareLinksMore, @NonNull TextView tvEmailMore,
      @NonNull TextView tvHelp) {
    this.rootView = rootView;
    this.accountTitle = accountTitle;
    this.clCallCenter = clCallCenter;
    this.clCustomerCareMain = clCustomerCareMain;
    this.clEmail = clEmail;
    this.clHelp = clHelp;
    this.ivCallMore = ivCallMore;
    this.ivCustomercareLinksMore = ivCustomercareLinksMore;
    this.ivEmailMore = ivEmailMore;
    this.ivHelp = ivHelp;
    this.tvCallMore = tvCallMore;
    this.tvCustomercareLinksMore = tvCustomercareLinksMore;
    this.tvEmailMore = tvEmailMore;
    this.tvHelp = tvHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root is left detached and its layout_ attributes have no
   * parent to apply to. Add getRoot() to a hierarchy yourself.
   */
  @NonNull
  public static MoreFragmentSupportSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreFragmentSupportSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate hands back the new root instead of parent. parent, if non-null,
    // contributes layout params only.
    View root = inflater.inflate(R.layout.more_fragment_support_support, parent, false);
    // This branch needs a non-null parent; passing null with true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreFragmentSupportSupportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching. The first null lookup breaks out with that id still
    // set, skipping every later lookup, and the return below is reached only if all thirteen are
    // found.
    missingId: {
      id = R.id.account_title;
      // findChildViewById examines rootView's descendants only, never rootView itself, and returns
      // null on no match. A match of another widget type fails with ClassCastException.
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.cl_call_center;
      ConstraintLayout clCallCenter = ViewBindings.findChildViewById(rootView, id);
      if (clCallCenter == null) {
        break missingId;
      }

      id = R.id.cl_customer_care_main;
      ConstraintLayout clCustomerCareMain = ViewBindings.findChildViewById(rootView, id);
      if (clCustomerCareMain == null) {
        break missingId;
      }

      id = R.id.cl_email;
      ConstraintLayout clEmail = ViewBindings.findChildViewById(rootView, id);
      if (clEmail == null) {
        break missingId;
      }

      id = R.id.cl_help;
      ConstraintLayout clHelp = ViewBindings.findChildViewById(rootView, id);
      if (clHelp == null) {
        break missingId;
      }

      id = R.id.iv_call_more;
      ImageView ivCallMore = ViewBindings.findChildViewById(rootView, id);
      if (ivCallMore == null) {
        break missingId;
      }

      id = R.id.iv_customercare_links_more;
      ImageView ivCustomercareLinksMore = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomercareLinksMore == null) {
        break missingId;
      }

      id = R.id.iv_email_more;
      ImageView ivEmailMore = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailMore == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.tv_call_more;
      TextView tvCallMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCallMore == null) {
        break missingId;
      }

      id = R.id.tv_customercare_links_more;
      TextView tvCustomercareLinksMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomercareLinksMore == null) {
        break missingId;
      }

      id = R.id.tv_email_more;
      TextView tvEmailMore = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailMore == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the layout's root is
      // some other type, even after every child was found.
      return new MoreFragmentSupportSupportBinding((ConstraintLayout) rootView, accountTitle,
          clCallCenter, clCustomerCareMain, clEmail, clHelp, ivCallMore, ivCustomercareLinksMore,
          ivEmailMore, ivHelp, tvCallMore, tvCustomercareLinksMore, tvEmailMore, tvHelp);
    }
    // Reached only through a break. Example: tv_help is the last check, so a break there means all
    // twelve earlier ids were found. The message then ends with the full name of tv_help, such as
    // package:id/tv_help.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
