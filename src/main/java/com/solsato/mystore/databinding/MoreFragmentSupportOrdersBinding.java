/*
 * Binds the orders layout R.layout.more_fragment_support_orders. inflate loads the layout and
 * passes its root to bind. bind looks up eleven required child views by id and stores them, with
 * the root, in final fields. Callers then reach the rows, icons and labels through those fields
 * instead of searching the view tree. bind also accepts a view inflated elsewhere, but only if
 * that view is a ConstraintLayout holding every listed id. Otherwise it throws before any instance
 * exists.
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

public final class MoreFragmentSupportOrdersBinding implements ViewBinding {
  /**
   * Root that every other field was found under. It is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final ConstraintLayout clOrderList;

  @NonNull
  public final ConstraintLayout clReturnReplacement;

  @NonNull
  public final ConstraintLayout clTrackMore;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view it
   * references in the layout, so one call shows or hides those views together.
   */
  @NonNull
  public final Group gpOrderLogin;

  @NonNull
  public final ImageView ivHistoryMore;

  @NonNull
  public final ImageView ivReturnReplacementMore;

  @NonNull
  public final ImageView ivTrackMore;

  @NonNull
  public final TextView tvHistoryMore;

  @NonNull
  public final TextView tvReturnReplacementMore;

  @NonNull
  public final TextView tvTrackMore;

  /**
   * Private, so instances come only from bind, which has already rejected any null lookup.
   */
  private MoreFragmentSupportOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountTitle, @NonNull ConstraintLayout clOrderList,
      @NonNull ConstraintLayout clReturnReplacement, @NonNull ConstraintLayout clTrackMore,
      @NonNull Group gpOrderLogin, @NonNull ImageView ivHistoryMore,
      @NonNull ImageView ivReturnReplacementMore, @NonNull ImageView ivTrackMore,
      @NonNull TextView tvHistoryMore, @NonNull TextView tvReturnReplacementMore,
      @NonNull TextView tvTrackMore) {
    this.rootView = rootView;
    this.accountTitle = accountTitle;
    this.clOrderList = clOrderList;
    this.clReturnReplacement = clReturnReplacement;
    this.clTrackMore = clTrackMore;
    this.gpOrderLogin = gpOrderLogin;
    this.ivHistoryMore = ivHistoryMore;
    this.ivReturnReplacementMore = ivReturnReplacementMore;
    this.ivTrackMore = ivTrackMore;
    this.tvHistoryMore = tvHistoryMore;
    this.tvReturnReplacementMore = tvReturnReplacementMore;
    this.tvTrackMore = tvTrackMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no container to apply to and the root is not
   * attached. The caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static MoreFragmentSupportOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreFragmentSupportOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent. A non-null parent
    // here only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.more_fragment_support_orders, parent, false);
    // A true attachToParent needs a non-null parent; with null this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreFragmentSupportOrdersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first missing
    // view. The return inside the block runs only when all eleven lookups succeed.
    missingId: {
      id = R.id.account_title;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when nothing matches. A match of the wrong widget type throws ClassCastException on
      // assignment.
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.cl_order_list;
      ConstraintLayout clOrderList = ViewBindings.findChildViewById(rootView, id);
      if (clOrderList == null) {
        break missingId;
      }

      id = R.id.cl_return_replacement;
      ConstraintLayout clReturnReplacement = ViewBindings.findChildViewById(rootView, id);
      if (clReturnReplacement == null) {
        break missingId;
      }

      id = R.id.cl_track_more;
      ConstraintLayout clTrackMore = ViewBindings.findChildViewById(rootView, id);
      if (clTrackMore == null) {
        break missingId;
      }

      id = R.id.gp_order_login;
      Group gpOrderLogin = ViewBindings.findChildViewById(rootView, id);
      if (gpOrderLogin == null) {
        break missingId;
      }

      id = R.id.iv_history_more;
      ImageView ivHistoryMore = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryMore == null) {
        break missingId;
      }

      id = R.id.iv_return_replacement_more;
      ImageView ivReturnReplacementMore = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnReplacementMore == null) {
        break missingId;
      }

      id = R.id.iv_track_more;
      ImageView ivTrackMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTrackMore == null) {
        break missingId;
      }

      id = R.id.tv_history_more;
      TextView tvHistoryMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryMore == null) {
        break missingId;
      }

      id = R.id.tv_return_replacement_more;
      TextView tvReturnReplacementMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnReplacementMore == null) {
        break missingId;
      }

      id = R.id.tv_track_more;
      TextView tvTrackMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackMore == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when every child was
      // found.
      return new MoreFragmentSupportOrdersBinding((ConstraintLayout) rootView, accountTitle,
          clOrderList, clReturnReplacement, clTrackMore, gpOrderLogin, ivHistoryMore,
          ivReturnReplacementMore, ivTrackMore, tvHistoryMore, tvReturnReplacementMore, tvTrackMore);
    }
    // Reached only through a break. For example, if the first three ids resolve but cl_track_more
    // does not, id still holds R.id.cl_track_more. The message then ends with its full name in
    // package:id/cl_track_more form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
