/*
 * Binds the call-center bottom sheet, whose four text labels and three divider views are exposed
 * as public final fields. inflate builds the view tree without attaching it to parent during
 * inflation, optionally adds it afterwards, and then calls bind. bind checks every id under the
 * ConstraintLayout root in a fixed order. A complete tree yields the binding; the first absent id
 * produces a NullPointerException carrying its resource name.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

/**
 * Instances can only be created through bind, because the constructor is private.
 */
public final class BottomSheetCallCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as the private rootView; bind assigns both from a single cast of the
   * root.
   */
  @NonNull
  public final ConstraintLayout bottomsheetCallCenter;

  @NonNull
  public final TextView lblCallCenter;

  @NonNull
  public final TextView lblCancel;

  @NonNull
  public final TextView lblEmail;

  @NonNull
  public final TextView lblSupport;

  /**
   * Like the other divider fields, it is declared as a bare View, so its lookup never fails on
   * type; it fails only when the id is absent.
   */
  @NonNull
  public final View viewDividerCallCenter;

  @NonNull
  public final View viewDividerEmail;

  @NonNull
  public final View viewDividerSupport;

  private BottomSheetCallCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomsheetCallCenter, @NonNull TextView lblCallCenter,
      @NonNull TextView lblCancel, @NonNull TextView lblEmail, @NonNull TextView lblSupport,
      @NonNull View viewDividerCallCenter, @NonNull View viewDividerEmail,
      @NonNull View viewDividerSupport) {
    this.rootView = rootView;
    this.bottomsheetCallCenter = bottomsheetCallCenter;
    this.lblCallCenter = lblCallCenter;
    this.lblCancel = lblCancel;
    this.lblEmail = lblEmail;
    this.lblSupport = lblSupport;
    this.viewDividerCallCenter = viewDividerCallCenter;
    this.viewDividerEmail = viewDividerEmail;
    this.viewDividerSupport = viewDividerSupport;
  }

  /**
   * Returns the view that bind received, unchanged.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCallCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCallCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root's layout_ attributes become layout parameters
    // for that parent, while still returning the inflated root itself rather than parent.
    View root = inflater.inflate(R.layout.bottom_sheet_call_center, parent, false);
    // This branch needs a non-null parent; the single-argument inflate avoids it by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCallCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Casts the root rather than looking it up; a root that is not a ConstraintLayout stops here
      // with ClassCastException.
      ConstraintLayout bottomsheetCallCenter = (ConstraintLayout) rootView;

      // Setting id first means a break carries this id out of the block. If the layout lacked both
      // lblEmail and viewDividerSupport, only lblEmail would be reported, because it is checked
      // earlier.
      id = R.id.lblCallCenter;
      TextView lblCallCenter = ViewBindings.findChildViewById(rootView, id);
      if (lblCallCenter == null) {
        break missingId;
      }

      id = R.id.lblCancel;
      TextView lblCancel = ViewBindings.findChildViewById(rootView, id);
      if (lblCancel == null) {
        break missingId;
      }

      id = R.id.lblEmail;
      TextView lblEmail = ViewBindings.findChildViewById(rootView, id);
      if (lblEmail == null) {
        break missingId;
      }

      id = R.id.lblSupport;
      TextView lblSupport = ViewBindings.findChildViewById(rootView, id);
      if (lblSupport == null) {
        break missingId;
      }

      id = R.id.viewDividerCallCenter;
      View viewDividerCallCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerCallCenter == null) {
        break missingId;
      }

      id = R.id.viewDividerEmail;
      View viewDividerEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerEmail == null) {
        break missingId;
      }

      id = R.id.viewDividerSupport;
      View viewDividerSupport = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerSupport == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so no field of the new binding is null.
      return new BottomSheetCallCenterBinding((ConstraintLayout) rootView, bottomsheetCallCenter,
          lblCallCenter, lblCancel, lblEmail, lblSupport, viewDividerCallCenter, viewDividerEmail,
          viewDividerSupport);
    }
    // The resource name, such as one ending in id/lblCancel, makes the failure message readable
    // where the raw integer id would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
