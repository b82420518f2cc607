/*
 * Binds the root of the item_orders_list layout and eleven of its descendants, including a nested
 * RecyclerView and a Button, to typed final fields. inflate builds the tree from the layout and
 * hands it to bind, and bind can also wrap a tree built elsewhere. bind looks up each view in a
 * fixed order and constructs the binding only when all of them are present. Otherwise it throws
 * naming the first missing id.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class ItemOrdersListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCommonLayout;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Typed as a plain View, so any kind of view under this id passes the lookup.
   */
  @NonNull
  public final View lineSeparator;

  /**
   * This binding holds only the RecyclerView itself and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvOrderSublist;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderText;

  @NonNull
  public final TextView tvPlacedOn;

  /**
   * Typed Button despite its tv prefix, so callers get it as a Button.
   */
  @NonNull
  public final Button tvSeeDetail;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so bind is the only caller, and bind passes only views it has already checked for
   * null.
   */
  private ItemOrdersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCommonLayout, @NonNull ConstraintLayout constraintLayout3,
      @NonNull View lineSeparator, @NonNull RecyclerView rvOrderSublist,
      @NonNull TextView tvAmount, @NonNull TextView tvOrderNo, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderText, @NonNull TextView tvPlacedOn, @NonNull Button tvSeeDetail,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.clCommonLayout = clCommonLayout;
    this.constraintLayout3 = constraintLayout3;
    this.lineSeparator = lineSeparator;
    this.rvOrderSublist = rvOrderSublist;
    this.tvAmount = tvAmount;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderText = tvOrderText;
    this.tvPlacedOn = tvPlacedOn;
    this.tvSeeDetail = tvSeeDetail;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrdersListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, unlike with the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrdersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_orders_list, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent because addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrdersListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that returns null breaks out of this block, which skips the constructor and
    // reaches the throw. id is set before each lookup so that it still names the failing view.
    missingId: {
      id = R.id.cl_common_layout;
      ConstraintLayout clCommonLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCommonLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.line_separator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.rv_order_sublist;
      RecyclerView rvOrderSublist = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderSublist == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_text;
      TextView tvOrderText = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderText == null) {
        break missingId;
      }

      id = R.id.tvPlacedOn;
      TextView tvPlacedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacedOn == null) {
        break missingId;
      }

      id = R.id.tvSeeDetail;
      // The cast to Button happens at this assignment. A view of another type under this id
      // therefore throws ClassCastException instead of reaching the null check.
      Button tvSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeDetail == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ItemOrdersListBinding((ConstraintLayout) rootView, clCommonLayout,
          constraintLayout3, lineSeparator, rvOrderSublist, tvAmount, tvOrderNo, tvOrderStatus,
          tvOrderText, tvPlacedOn, tvSeeDetail, tvTotal);
    }
    // For example, if rv_order_sublist is absent, the first three lookups pass and id stays
    // R.id.rv_order_sublist. getResourceName then turns that id into a package-qualified name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
