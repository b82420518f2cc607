/*
 * Gives typed access to the fragment_more_new layout, whose children are mostly included
 * sub-layouts. bind finds each one by id and wraps nine of them in their own binding classes,
 * while bg and clMoreGenericTopView stay plain views. inflate builds the tree and routes its root
 * through bind, so both entry points check the same views. Every child is required, including both
 * bottom sheets and both the guest and the customer top sections. A root lacking any of them makes
 * bind throw rather than return.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

/**
 * Unlike the other landing-style bindings, there is no public field aliasing the root; the
 * CoordinatorLayout is reachable only through getRoot.
 */
public final class FragmentMoreNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View bg;

  /**
   * Binding of an included bottom sheet: bind hands the found view to
   * BottomSheetCountryListBinding.bind, so the sheet's own views are reached through this object.
   */
  @NonNull
  public final BottomSheetCountryListBinding bsCounty;

  @NonNull
  public final BottomSheetLanguageSelectionBinding bsLanguage;

  @NonNull
  public final ConstraintLayout clMoreGenericTopView;

  /**
   * Each moreFragmentSupport field is the binding of one included section; the inner views of a
   * section are reached through it, not as fields of this class.
   */
  @NonNull
  public final MoreFragmentSupportCustomerTopBinding moreFragmentSupportCustomerTop;

  @NonNull
  public final MoreFragmentSupportGenericeBottomBinding moreFragmentSupportGenericeBottom;

  /**
   * bind requires both the guest and the customer top sections, so an instance always holds both
   * bindings at once.
   */
  @NonNull
  public final MoreFragmentSupportGuestTopBinding moreFragmentSupportGuestTop;

  @NonNull
  public final MoreFragmentSupportMoreBinding moreFragmentSupportMore;

  @NonNull
  public final MoreFragmentSupportOrdersBinding moreFragmentSupportOrders;

  @NonNull
  public final MoreFragmentSupportPaymentsBinding moreFragmentSupportPayments;

  @NonNull
  public final MoreFragmentSupportSupportBinding moreFragmentSupportSupport;

  /**
   * Called only from bind, after every lookup passed its null check and each include was bound.
   */
  private FragmentMoreNewBinding(@NonNull CoordinatorLayout rootView, @NonNull View bg,
      @NonNull BottomSheetCountryListBinding bsCounty,
      @NonNull BottomSheetLanguageSelectionBinding bsLanguage,
      @NonNull ConstraintLayout clMoreGenericTopView,
      @NonNull MoreFragmentSupportCustomerTopBinding moreFragmentSupportCustomerTop,
      @NonNull MoreFragmentSupportGenericeBottomBinding moreFragmentSupportGenericeBottom,
      @NonNull MoreFragmentSupportGuestTopBinding moreFragmentSupportGuestTop,
      @NonNull MoreFragmentSupportMoreBinding moreFragmentSupportMore,
      @NonNull MoreFragmentSupportOrdersBinding moreFragmentSupportOrders,
      @NonNull MoreFragmentSupportPaymentsBinding moreFragmentSupportPayments,
      @NonNull MoreFragmentSupportSupportBinding moreFragmentSupportSupport) {
    this.rootView = rootView;
    this.bg = bg;
    this.bsCounty = bsCounty;
    this.bsLanguage = bsLanguage;
    this.clMoreGenericTopView = clMoreGenericTopView;
    this.moreFragmentSupportCustomerTop = moreFragmentSupportCustomerTop;
    this.moreFragmentSupportGenericeBottom = moreFragmentSupportGenericeBottom;
    this.moreFragmentSupportGuestTop = moreFragmentSupportGuestTop;
    this.moreFragmentSupportMore = moreFragmentSupportMore;
    this.moreFragmentSupportOrders = moreFragmentSupportOrders;
    this.moreFragmentSupportPayments = moreFragmentSupportPayments;
    this.moreFragmentSupportSupport = moreFragmentSupportSupport;
  }

  /**
   * Returns the same view bind received, which the constructor call in bind has already cast to
   * CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentMoreNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root and not parent; with
    // true, bind would search and cast parent instead.
    View root = inflater.inflate(R.layout.fragment_more_new, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same hierarchy as attaching during it, while root
      // keeps pointing at the layout's own top view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported: if bs_language and more_fragment_support_orders
    // are both missing, only bs_language is named, since it is checked first.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bs_county;
      View bsCounty = ViewBindings.findChildViewById(rootView, id);
      if (bsCounty == null) {
        break missingId;
      }
      // Each include is bound only after its null check passes, so none of the nested bind calls
      // receives null.
      BottomSheetCountryListBinding bsCountyBinding = BottomSheetCountryListBinding.bind(bsCounty);

      id = R.id.bs_language;
      View bsLanguage = ViewBindings.findChildViewById(rootView, id);
      if (bsLanguage == null) {
        break missingId;
      }
      BottomSheetLanguageSelectionBinding bsLanguageBinding = BottomSheetLanguageSelectionBinding.bind(bsLanguage);

      id = R.id.cl_more_generic_top_view;
      ConstraintLayout clMoreGenericTopView = ViewBindings.findChildViewById(rootView, id);
      if (clMoreGenericTopView == null) {
        break missingId;
      }

      id = R.id.more_fragment_support_customer_top;
      View moreFragmentSupportCustomerTop = ViewBindings.findChildViewById(rootView, id);
      if (moreFragmentSupportCustomerTop == null) {
        break missingId;
      }
      MoreFragmentSupportCustomerTopBinding moreFragmentSupportCustomerTopBinding = MoreFragmentSupportCustomerTopBinding.bind(moreFragmentSupportCustomerTop);

      id = R.id.more_fragment_support_generice_bottom;
      View moreFragmentSupportGenericeBottom = ViewBindings.findChildViewById(rootView, id);
      if (moreFragmentSupportGenericeBottom == null) {
        break missingId;
      }
      MoreFragmentSupportGenericeBottomBinding moreFragmentSupportGenericeBottomBinding = MoreFragmentSupportGenericeBottomBinding.bind(moreFragmentSupportGenericeBottom);

      id = R.id.more_fragment_support_guest_top;
      View moreFragmentSupportGuestTop = ViewBindings.findChildViewById(rootView, id);
      if (moreFragmentSupportGuestTop == null) {
        break missingId;
      }
      MoreFragmentSupportGuestTopBinding moreFragmentSupportGuestTopBinding = MoreFragmentSupportGuestTopBinding.bind(moreFragmentSupportGuestTop);

      id = R.id.more_fragment_support_more;
      View moreFragmentSupportMore = ViewBindings.findChildViewById(rootView, id);
      if (moreFragmentSupportMore == null) {
        break missingId;
      }
      MoreFragmentSupportMoreBinding moreFragmentSupportMoreBinding = MoreFragmentSupportMoreBinding.bind(moreFragmentSupportMore);

      id = R.id.more_fragment_support_orders;
      View moreFragmentSupportOrders = ViewBindings.findChildViewById(rootView, id);
      if (moreFragmentSupportOrders == null) {
        break missingId;
      }
      MoreFragmentSupportOrdersBinding moreFragmentSupportOrdersBinding = MoreFragmentSupportOrdersBinding.bind(moreFragmentSupportOrders);

      id = R.id.more_fragment_support_payments;
      View moreFragmentSupportPayments = ViewBindings.findChildViewById(rootView, id);
      if (moreFragmentSupportPayments == null) {
        break missingId;
      }
      MoreFragmentSupportPaymentsBinding moreFragmentSupportPaymentsBinding = MoreFragmentSupportPaymentsBinding.bind(moreFragmentSupportPayments);

      id = R.id.more_fragment_support_support;
      View moreFragmentSupportSupport = ViewBindings.findChildViewById(rootView, id);
      if (moreFragmentSupportSupport == null) {
        break missingId;
      }
      MoreFragmentSupportSupportBinding moreFragmentSupportSupportBinding = MoreFragmentSupportSupportBinding.bind(moreFragmentSupportSupport);

      // The cast to CoordinatorLayout happens only here, after every lookup. A root of another
      // type therefore fails with ClassCastException only once all children have been found; if a
      // child is missing, the missing-view exception comes first.
      return new FragmentMoreNewBinding((CoordinatorLayout) rootView, bg, bsCountyBinding,
          bsLanguageBinding, clMoreGenericTopView, moreFragmentSupportCustomerTopBinding,
          moreFragmentSupportGenericeBottomBinding, moreFragmentSupportGuestTopBinding,
          moreFragmentSupportMoreBinding, moreFragmentSupportOrdersBinding,
          moreFragmentSupportPaymentsBinding, moreFragmentSupportSupportBinding);
    }
    // Reached only through a break; id still holds the failed lookup, so a missing bs_county gives
    // a message ending in id/bs_county, in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so a binding missing any section is never built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
