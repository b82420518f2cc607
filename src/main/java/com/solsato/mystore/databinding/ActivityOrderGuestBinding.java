/*
 * Holds typed references to the views of the activity_order_guest layout. inflate builds the tree
 * from that layout and passes its root to bind. bind looks up the required children by id, stops
 * at the first missing one and throws with its resource name; otherwise it hands them all to the
 * private constructor. The root itself is exposed twice: as rootView through getRoot and as the
 * public rootLayout field.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solsato.mystore.R;

/**
 * Instances exist only after bind has found all eleven children it looks up by id. The fields are
 * final and point into one view tree for its whole life.
 */
@SuppressWarnings("unused")
public final class ActivityOrderGuestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSumbitOrder;

  @NonNull
  public final TextInputEditText editOrderNumber;

  @NonNull
  public final TextInputEditText editUserName;

  @NonNull
  public final TextInputLayout labelOrderNumber;

  @NonNull
  public final TextView labelOrderView;

  @NonNull
  public final TextInputLayout labelUserName;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final ImageView logoOrder;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final RelativeLayout relToolbar;

  /**
   * The same object as rootView, since bind takes it from the root instead of searching by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Toolbar toolbarOrder;

  private ActivityOrderGuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSumbitOrder, @NonNull TextInputEditText editOrderNumber,
      @NonNull TextInputEditText editUserName, @NonNull TextInputLayout labelOrderNumber,
      @NonNull TextView labelOrderView, @NonNull TextInputLayout labelUserName,
      @NonNull LottieAnimationView loading, @NonNull ImageView logoOrder,
      @NonNull LinearLayout orderLayout, @NonNull RelativeLayout relToolbar,
      @NonNull ConstraintLayout rootLayout, @NonNull Toolbar toolbarOrder) {
    this.rootView = rootView;
    this.btnSumbitOrder = btnSumbitOrder;
    this.editOrderNumber = editOrderNumber;
    this.editUserName = editUserName;
    this.labelOrderNumber = labelOrderNumber;
    this.labelOrderView = labelOrderView;
    this.labelUserName = labelUserName;
    this.loading = loading;
    this.logoOrder = logoOrder;
    this.orderLayout = orderLayout;
    this.relToolbar = relToolbar;
    this.rootLayout = rootLayout;
    this.toolbarOrder = toolbarOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no parent until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   * Inflating with attachToRoot false keeps the returned view the layout's own root, which bind
   * requires.
   */
  @NonNull
  public static ActivityOrderGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search order follows the field order. If both edit_order_number and label_userName were
   * missing, only edit_order_number would be reported, because the first failure ends the block.
   */
  @NonNull
  public static ActivityOrderGuestBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_sumbit_order;
      Button btnSumbitOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnSumbitOrder == null) {
        break missingId;
      }

      id = R.id.edit_order_number;
      TextInputEditText editOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (editOrderNumber == null) {
        break missingId;
      }

      id = R.id.edit_userName;
      TextInputEditText editUserName = ViewBindings.findChildViewById(rootView, id);
      if (editUserName == null) {
        break missingId;
      }

      id = R.id.label_order_number;
      TextInputLayout labelOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderNumber == null) {
        break missingId;
      }

      id = R.id.label_order_view;
      TextView labelOrderView = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderView == null) {
        break missingId;
      }

      id = R.id.label_userName;
      TextInputLayout labelUserName = ViewBindings.findChildViewById(rootView, id);
      if (labelUserName == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.logo_order;
      ImageView logoOrder = ViewBindings.findChildViewById(rootView, id);
      if (logoOrder == null) {
        break missingId;
      }

      id = R.id.order_layout;
      LinearLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.relToolbar;
      RelativeLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      // No lookup is done for rootLayout; the root is cast directly. If the root is not a
      // ConstraintLayout, this line throws ClassCastException instead of the missing-id exception,
      // and toolbar_order is only checked after it.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar_order;
      Toolbar toolbarOrder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOrder == null) {
        break missingId;
      }

      return new ActivityOrderGuestBinding((ConstraintLayout) rootView, btnSumbitOrder,
          editOrderNumber, editUserName, labelOrderNumber, labelOrderView, labelUserName, loading,
          logoOrder, orderLayout, relToolbar, rootLayout, toolbarOrder);
    }
    // Only reached after a break, with id still holding the id that failed. getResourceName gives
    // that id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
