/*
 * Maps the item_return_master_list layout onto seven typed child views plus its ConstraintLayout
 * root. Callers go through inflate, which inflates the layout and passes the root to bind, or call
 * bind on a root they already have. bind checks the IDs in declaration order and throws at the
 * first one it cannot find. Unlike the other bindings shown, no field is the root itself.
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

/**
 * All seven public fields are children found by ID under the root; the root is reachable only
 * through getRoot.
 */
public final class ItemReturnMasterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageReturn;

  @NonNull
  public final TextView returnId;

  @NonNull
  public final TextView returnIdValue;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusValue;

  @NonNull
  public final TextView tvPlacedOn;

  @NonNull
  public final TextView tvPlacedOnDate;

  /**
   * Private; only bind calls it, after confirming that each view argument is non-null.
   */
  private ItemReturnMasterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageReturn, @NonNull TextView returnId, @NonNull TextView returnIdValue,
      @NonNull TextView status, @NonNull TextView statusValue, @NonNull TextView tvPlacedOn,
      @NonNull TextView tvPlacedOnDate) {
    this.rootView = rootView;
    this.imageReturn = imageReturn;
    this.returnId = returnId;
    this.returnIdValue = returnIdValue;
    this.status = status;
    this.statusValue = statusValue;
    this.tvPlacedOn = tvPlacedOn;
    this.tvPlacedOnDate = tvPlacedOnDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReturnMasterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the returned root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReturnMasterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even when asked to; attaching is done explicitly below so that
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_return_master_list, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true causes an exception at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnMasterListBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id set to the ID just searched for, so the throw after it
    // names the missing view; for example, if only status_value were absent, the lookups of
    // image_return through status succeed and the error names status_value.
    missingId: {
      id = R.id.image_return;
      ImageView imageReturn = ViewBindings.findChildViewById(rootView, id);
      if (imageReturn == null) {
        break missingId;
      }

      id = R.id.return_id;
      TextView returnId = ViewBindings.findChildViewById(rootView, id);
      if (returnId == null) {
        break missingId;
      }

      id = R.id.return_id_value;
      TextView returnIdValue = ViewBindings.findChildViewById(rootView, id);
      if (returnIdValue == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_value;
      TextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      id = R.id.tv_placed_on;
      TextView tvPlacedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacedOn == null) {
        break missingId;
      }

      id = R.id.tv_placed_on_date;
      TextView tvPlacedOnDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacedOnDate == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups succeed, so a root that is not a
      // ConstraintLayout passes every check and then fails with a ClassCastException.
      return new ItemReturnMasterListBinding((ConstraintLayout) rootView, imageReturn, returnId,
          returnIdValue, status, statusValue, tvPlacedOn, tvPlacedOnDate);
    }
    // The numeric ID is resolved to its resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
