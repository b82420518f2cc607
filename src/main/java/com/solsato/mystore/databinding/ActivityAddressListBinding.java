/*
 * Binds the views of the address-list layout to typed final fields. Callers get an instance from
 * inflate, which inflates R.layout.activity_address_list and passes its root to bind, or by
 * calling bind on a root they already hold. bind looks up each required child by id in a fixed
 * order and builds the binding only when every one is found. The bottom sheet is kept as its own
 * nested binding rather than as a plain view. Because the fields are final, a binding always
 * refers to the views it was built from.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solsato.mystore.R;

public final class ActivityAddressListBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to CoordinatorLayout there; it stays private and is exposed only
   * through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView addressRecyclerView;

  @NonNull
  public final View bg;

  /**
   * Holds a nested binding, not the raw view: bind finds the view under R.id.bottomSheet and wraps
   * it with BottomSheetAddNewAddressBinding.bind before storing it here.
   */
  @NonNull
  public final BottomSheetAddNewAddressBinding bottomSheet;

  @NonNull
  public final View bottomSheetOverlay;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llEmptyAddress;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final RelativeLayout rladdnewaddress;

  @NonNull
  public final ConstraintLayout toolbarSavedCards;

  @NonNull
  public final TextView toolbarText;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final Button tvBack;

  private ActivityAddressListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView addressRecyclerView, @NonNull View bg,
      @NonNull BottomSheetAddNewAddressBinding bottomSheet, @NonNull View bottomSheetOverlay,
      @NonNull ConstraintLayout detailLayout, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout llEmptyAddress, @NonNull LottieAnimationView loading,
      @NonNull RelativeLayout rladdnewaddress, @NonNull ConstraintLayout toolbarSavedCards,
      @NonNull TextView toolbarText, @NonNull TextView tvAddAddress, @NonNull Button tvBack) {
    this.rootView = rootView;
    this.addressRecyclerView = addressRecyclerView;
    this.bg = bg;
    this.bottomSheet = bottomSheet;
    this.bottomSheetOverlay = bottomSheetOverlay;
    this.detailLayout = detailLayout;
    this.linearLayout3 = linearLayout3;
    this.llEmptyAddress = llEmptyAddress;
    this.loading = loading;
    this.rladdnewaddress = rladdnewaddress;
    this.toolbarSavedCards = toolbarSavedCards;
    this.toolbarText = toolbarText;
    this.tvAddAddress = tvAddAddress;
    this.tvBack = tvBack;
  }

  /**
   * Returns the same CoordinatorLayout that bind received, typed more narrowly than the View
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater would otherwise return the parent
    // instead of the layout root, and bind needs the root; the parent, if given, still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_address_list, parent, false);
    // Attaching goes through parent.addView, so a non-null parent is required whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the exception below, so only the first missing id in this order is reported.
    missingId: {
      id = R.id.addressRecyclerView;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id.
      RecyclerView addressRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressRecyclerView == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // From here on, the bottom sheet's children are reached through bindingBottomSheet rather
      // than through fields of this class.
      BottomSheetAddNewAddressBinding bindingBottomSheet = BottomSheetAddNewAddressBinding.bind(bottomSheet);

      id = R.id.bottom_sheet_overlay;
      View bottomSheetOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOverlay == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.ll_empty_address;
      LinearLayout llEmptyAddress = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyAddress == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rladdnewaddress;
      RelativeLayout rladdnewaddress = ViewBindings.findChildViewById(rootView, id);
      if (rladdnewaddress == null) {
        break missingId;
      }

      id = R.id.toolbar_saved_cards;
      ConstraintLayout toolbarSavedCards = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSavedCards == null) {
        break missingId;
      }

      id = R.id.toolbar_text;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      id = R.id.tvAddAddress;
      TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = R.id.tvBack;
      Button tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires rootView to be a
      // CoordinatorLayout and throws ClassCastException for any other type.
      return new ActivityAddressListBinding((CoordinatorLayout) rootView, addressRecyclerView, bg,
          bindingBottomSheet, bottomSheetOverlay, detailLayout, linearLayout3, llEmptyAddress,
          loading, rladdnewaddress, toolbarSavedCards, toolbarText, tvAddAddress, tvBack);
    }
    // Turns the numeric id into its full resource name, for example "com.solsato.mystore:id/tvBack",
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
