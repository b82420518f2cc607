/*
 * Binds the root and four child views of the item_myrequest_list layout to typed final fields.
 * inflate builds the tree and hands it to bind, and bind is the only place that constructs
 * instances, after checking each required child by id.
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

public final class ItemMyrequestListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatusImage;

  /**
   * The same object as rootView, because bind takes it from the root cast rather than from a
   * lookup, so parent and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvAmountMyRequest;

  @NonNull
  public final TextView tvIncrementNoMyReq;

  @NonNull
  public final TextView tvStatusMyRequest;

  private ItemMyrequestListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStatusImage, @NonNull ConstraintLayout parent,
      @NonNull TextView tvAmountMyRequest, @NonNull TextView tvIncrementNoMyReq,
      @NonNull TextView tvStatusMyRequest) {
    this.rootView = rootView;
    this.ivStatusImage = ivStatusImage;
    this.parent = parent;
    this.tvAmountMyRequest = tvAmountMyRequest;
    this.tvIncrementNoMyReq = tvIncrementNoMyReq;
    this.tvStatusMyRequest = tvStatusMyRequest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyrequestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyrequestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout params, and attaching happens below. If
    // attachToParent is true with a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.item_myrequest_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyrequestListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out with id still set to the failing id, which the
    // throw below turns into a resource name.
    missingId: {
      id = R.id.iv_status_image;
      ImageView ivStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusImage == null) {
        break missingId;
      }

      // There is no lookup and no null check here because the root itself serves as parent. If the
      // root is not a ConstraintLayout, this cast throws ClassCastException before the later
      // lookups run.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.tvAmountMyRequest;
      TextView tvAmountMyRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountMyRequest == null) {
        break missingId;
      }

      id = R.id.tvIncrementNoMyReq;
      TextView tvIncrementNoMyReq = ViewBindings.findChildViewById(rootView, id);
      if (tvIncrementNoMyReq == null) {
        break missingId;
      }

      id = R.id.tvStatusMyRequest;
      TextView tvStatusMyRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusMyRequest == null) {
        break missingId;
      }

      return new ItemMyrequestListBinding((ConstraintLayout) rootView, ivStatusImage, parent,
          tvAmountMyRequest, tvIncrementNoMyReq, tvStatusMyRequest);
    }
    // For example, if tvIncrementNoMyReq is absent, id was last set to R.id.tvIncrementNoMyReq.
    // The message names that id, and tvStatusMyRequest is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
