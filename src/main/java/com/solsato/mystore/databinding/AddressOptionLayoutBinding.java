/*
 * Binds the address_option_layout layout: four TextViews and three plain View dividers inside a
 * LinearLayout root. Either inflate overload builds the tree and passes it to bind, and bind can
 * also be called on a view that already exists. bind looks up the seven ids one after another and
 * returns a binding only if every one is present, so each public field is non-null for the life of
 * the binding.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class AddressOptionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivDeleteAddress;

  @NonNull
  public final TextView ivEditAddress;

  @NonNull
  public final TextView lblCancelAddress;

  @NonNull
  public final TextView lblSupportEdit;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available on this divider,
   * not any subclass methods.
   */
  @NonNull
  public final View viewDividerDelete;

  @NonNull
  public final View viewDividerSupportAddress;

  @NonNull
  public final View viewDivideredit;

  private AddressOptionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivDeleteAddress, @NonNull TextView ivEditAddress,
      @NonNull TextView lblCancelAddress, @NonNull TextView lblSupportEdit,
      @NonNull View viewDividerDelete, @NonNull View viewDividerSupportAddress,
      @NonNull View viewDivideredit) {
    this.rootView = rootView;
    this.ivDeleteAddress = ivDeleteAddress;
    this.ivEditAddress = ivEditAddress;
    this.lblCancelAddress = lblCancelAddress;
    this.lblSupportEdit = lblSupportEdit;
    this.viewDividerDelete = viewDividerDelete;
    this.viewDividerSupportAddress = viewDividerSupportAddress;
    this.viewDivideredit = viewDivideredit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the view is not
    // attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_option_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressOptionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups below run in field order. If viewDividerDelete and viewDivideredit are both
    // absent, for example, id still holds viewDividerDelete when the break fires, so only that one
    // is reported.
    missingId: {
      id = R.id.ivDeleteAddress;
      TextView ivDeleteAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAddress == null) {
        break missingId;
      }

      id = R.id.ivEditAddress;
      TextView ivEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAddress == null) {
        break missingId;
      }

      id = R.id.lblCancel_address;
      TextView lblCancelAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblCancelAddress == null) {
        break missingId;
      }

      id = R.id.lblSupport_edit;
      TextView lblSupportEdit = ViewBindings.findChildViewById(rootView, id);
      if (lblSupportEdit == null) {
        break missingId;
      }

      id = R.id.viewDividerDelete;
      View viewDividerDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerDelete == null) {
        break missingId;
      }

      id = R.id.viewDividerSupport_address;
      View viewDividerSupportAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerSupportAddress == null) {
        break missingId;
      }

      id = R.id.viewDivideredit;
      View viewDivideredit = ViewBindings.findChildViewById(rootView, id);
      if (viewDivideredit == null) {
        break missingId;
      }

      // Runs only when all seven lookups returned non-null; the cast needs the root to be a
      // LinearLayout.
      return new AddressOptionLayoutBinding((LinearLayout) rootView, ivDeleteAddress, ivEditAddress,
          lblCancelAddress, lblSupportEdit, viewDividerDelete, viewDividerSupportAddress,
          viewDivideredit);
    }
    // getResourceName resolves the id against the root's resources, and the thrown text is the
    // fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
