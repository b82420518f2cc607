/*
 * Holds typed references to the buy-now bottom sheet's three buttons and three divider views.
 * inflate creates the tree from the layout resource and hands it to bind. bind resolves each id
 * under the root and either returns a complete binding or throws NullPointerException with the
 * first missing id's resource name.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

/**
 * The class is final and its constructor private, so bind is the only way to obtain an instance.
 */
public final class BottomSheetBuynowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheetBuynow;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button contAsGuestBtn;

  @NonNull
  public final Button loginBtn;

  /**
   * Typed as plain View, so any kind of view carrying this id is accepted. The Button fields
   * instead throw ClassCastException if their id belongs to a view of another type.
   */
  @NonNull
  public final View viewDividerSupport;

  @NonNull
  public final View viewDividerSupport2;

  @NonNull
  public final View viewDividerSupport3;

  private BottomSheetBuynowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetBuynow, @NonNull Button btnCancel,
      @NonNull Button contAsGuestBtn, @NonNull Button loginBtn,
      @NonNull View viewDividerSupport, @NonNull View viewDividerSupport2,
      @NonNull View viewDividerSupport3) {
    this.rootView = rootView;
    this.bottomSheetBuynow = bottomSheetBuynow;
    this.btnCancel = btnCancel;
    this.contAsGuestBtn = contAsGuestBtn;
    this.loginBtn = loginBtn;
    this.viewDividerSupport = viewDividerSupport;
    this.viewDividerSupport2 = viewDividerSupport2;
    this.viewDividerSupport3 = viewDividerSupport3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBuynowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBuynowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root and not parent. Adding the view
    // manually below then gives the same attached result when it is requested.
    View root = inflater.inflate(R.layout.bottom_sheet_buynow, parent, false);
    // A true flag with a null parent fails here on the dereference, before bind is ever reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBuynowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root object doubles as the bottomSheetBuynow field and must be a ConstraintLayout, or
      // the cast throws.
      ConstraintLayout bottomSheetBuynow = (ConstraintLayout) rootView;

      // id is updated before each search so that a break leaves it pointing at the view just found
      // missing. The checks run in order: btnCancel, guest, login, then the three dividers.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cont_as_guest_btn;
      Button contAsGuestBtn = ViewBindings.findChildViewById(rootView, id);
      if (contAsGuestBtn == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.viewDividerSupport;
      View viewDividerSupport = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerSupport == null) {
        break missingId;
      }

      id = R.id.viewDividerSupport2;
      View viewDividerSupport2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerSupport2 == null) {
        break missingId;
      }

      id = R.id.viewDividerSupport3;
      View viewDividerSupport3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerSupport3 == null) {
        break missingId;
      }

      // The root is passed twice: once as the private rootView returned by getRoot, and once as
      // the public bottomSheetBuynow field.
      return new BottomSheetBuynowBinding((ConstraintLayout) rootView, bottomSheetBuynow,
          btnCancel, contAsGuestBtn, loginBtn, viewDividerSupport, viewDividerSupport2,
          viewDividerSupport3);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
