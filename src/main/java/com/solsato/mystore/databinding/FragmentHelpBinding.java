/*
 * Gives typed access to the views of the fragment_help layout, a form built from cards, text input
 * layouts, edit texts, an attachment list, a loading animation and two buttons. Either inflate
 * method builds the view tree and hands its root to bind, the only place the views are resolved.
 * bind checks every required child in a fixed order and stops at the first one that is absent. It
 * reports that view's resource name in a NullPointerException, so a partial binding is never
 * built. The instance only holds references: it keeps no state of its own.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solsato.mystore.R;

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View bottomSheetOverlay;

  @NonNull
  public final Button btAddFiles;

  @NonNull
  public final Button btHelpSubmit;

  @NonNull
  public final MaterialCardView cardView5;

  @NonNull
  public final MaterialCardView cvCustomerName;

  @NonNull
  public final MaterialCardView cvDescription;

  @NonNull
  public final MaterialCardView cvEmail;

  @NonNull
  public final MaterialCardView cvMobileTi;

  @NonNull
  public final MaterialCardView cvOrderNumber;

  @NonNull
  public final NestedScrollView detailLayout;

  @NonNull
  public final TextInputEditText etCustomerEmail;

  @NonNull
  public final TextInputEditText etCustomerName;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etOrderNumber;

  @NonNull
  public final TextInputLayout labelMobileTi;

  @NonNull
  public final TextView lblHelpInfo;

  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final TextInputEditText mobileTi;

  @NonNull
  public final RecyclerView rvFileList;

  @NonNull
  public final TextInputLayout tlCustomerEmail;

  @NonNull
  public final TextInputLayout tlCustomerName;

  @NonNull
  public final TextInputLayout tlDescription;

  @NonNull
  public final TextInputLayout tlOrderNumber;

  @NonNull
  public final TextView tvAttachments;

  @NonNull
  public final Button tvBack;

  @NonNull
  public final TextView tvTitle;

  private FragmentHelpBinding(@NonNull CoordinatorLayout rootView, @NonNull View bottomSheetOverlay,
      @NonNull Button btAddFiles, @NonNull Button btHelpSubmit,
      @NonNull MaterialCardView cardView5, @NonNull MaterialCardView cvCustomerName,
      @NonNull MaterialCardView cvDescription, @NonNull MaterialCardView cvEmail,
      @NonNull MaterialCardView cvMobileTi, @NonNull MaterialCardView cvOrderNumber,
      @NonNull NestedScrollView detailLayout, @NonNull TextInputEditText etCustomerEmail,
      @NonNull TextInputEditText etCustomerName, @NonNull TextInputEditText etDescription,
      @NonNull TextInputEditText etOrderNumber, @NonNull TextInputLayout labelMobileTi,
      @NonNull TextView lblHelpInfo, @NonNull ConstraintLayout linearLayout4,
      @NonNull LottieAnimationView loading, @NonNull TextInputEditText mobileTi,
      @NonNull RecyclerView rvFileList, @NonNull TextInputLayout tlCustomerEmail,
      @NonNull TextInputLayout tlCustomerName, @NonNull TextInputLayout tlDescription,
      @NonNull TextInputLayout tlOrderNumber, @NonNull TextView tvAttachments,
      @NonNull Button tvBack, @NonNull TextView tvTitle) {
    // Only stores references; every presence and type check has already happened in bind.
    this.rootView = rootView;
    this.bottomSheetOverlay = bottomSheetOverlay;
    this.btAddFiles = btAddFiles;
    this.btHelpSubmit = btHelpSubmit;
    this.cardView5 = cardView5;
    this.cvCustomerName = cvCustomerName;
    this.cvDescription = cvDescription;
    this.cvEmail = cvEmail;
    this.cvMobileTi = cvMobileTi;
    this.cvOrderNumber = cvOrderNumber;
    this.detailLayout = detailLayout;
    this.etCustomerEmail = etCustomerEmail;
    this.etCustomerName = etCustomerName;
    this.etDescription = etDescription;
    this.etOrderNumber = etOrderNumber;
    this.labelMobileTi = labelMobileTi;
    this.lblHelpInfo = lblHelpInfo;
    this.linearLayout4 = linearLayout4;
    this.loading = loading;
    this.mobileTi = mobileTi;
    this.rvFileList = rvFileList;
    this.tlCustomerEmail = tlCustomerEmail;
    this.tlCustomerName = tlCustomerName;
    this.tlDescription = tlDescription;
    this.tlOrderNumber = tlOrderNumber;
    this.tvAttachments = tvAttachments;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the layout's own root is returned for bind, then attaches manually.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // When several views are missing, only the first in this lookup order is reported, because the
    // block exits on the first null.
    missingId: {
      id = R.id.bottom_sheet_overlay;
      // findChildViewById looks only among the descendants of rootView and casts the result to the
      // declared type. A null return means the id is absent from the inflated tree.
      View bottomSheetOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOverlay == null) {
        break missingId;
      }

      id = R.id.bt_add_files;
      Button btAddFiles = ViewBindings.findChildViewById(rootView, id);
      if (btAddFiles == null) {
        break missingId;
      }

      id = R.id.bt_help_submit;
      Button btHelpSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btHelpSubmit == null) {
        break missingId;
      }

      id = R.id.cardView5;
      MaterialCardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.cv_customer_name;
      MaterialCardView cvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (cvCustomerName == null) {
        break missingId;
      }

      id = R.id.cv_description;
      MaterialCardView cvDescription = ViewBindings.findChildViewById(rootView, id);
      if (cvDescription == null) {
        break missingId;
      }

      id = R.id.cv_email;
      MaterialCardView cvEmail = ViewBindings.findChildViewById(rootView, id);
      if (cvEmail == null) {
        break missingId;
      }

      id = R.id.cv_mobile_ti;
      MaterialCardView cvMobileTi = ViewBindings.findChildViewById(rootView, id);
      if (cvMobileTi == null) {
        break missingId;
      }

      id = R.id.cv_order_number;
      MaterialCardView cvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderNumber == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      // The scrolling container is required like any other child; a layout variant without it
      // cannot be bound.
      NestedScrollView detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.et_customer_email;
      TextInputEditText etCustomerEmail = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerEmail == null) {
        break missingId;
      }

      id = R.id.et_customer_name;
      TextInputEditText etCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerName == null) {
        break missingId;
      }

      id = R.id.et_description;
      TextInputEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_order_number;
      TextInputEditText etOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (etOrderNumber == null) {
        break missingId;
      }

      id = R.id.label_mobile_ti;
      TextInputLayout labelMobileTi = ViewBindings.findChildViewById(rootView, id);
      if (labelMobileTi == null) {
        break missingId;
      }

      id = R.id.lbl_help_info;
      TextView lblHelpInfo = ViewBindings.findChildViewById(rootView, id);
      if (lblHelpInfo == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      // The id linearLayout4 has to resolve to a ConstraintLayout, since that is the declared type
      // the generic lookup casts to.
      ConstraintLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.loading;
      // R.id values are shared across the app, so this uses the same loading id as the favorites
      // layout but resolves within this tree only.
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mobile_ti;
      TextInputEditText mobileTi = ViewBindings.findChildViewById(rootView, id);
      if (mobileTi == null) {
        break missingId;
      }

      id = R.id.rv_file_list;
      RecyclerView rvFileList = ViewBindings.findChildViewById(rootView, id);
      if (rvFileList == null) {
        break missingId;
      }

      id = R.id.tl_customer_email;
      TextInputLayout tlCustomerEmail = ViewBindings.findChildViewById(rootView, id);
      if (tlCustomerEmail == null) {
        break missingId;
      }

      id = R.id.tl_customer_name;
      TextInputLayout tlCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tlCustomerName == null) {
        break missingId;
      }

      id = R.id.tl_description;
      TextInputLayout tlDescription = ViewBindings.findChildViewById(rootView, id);
      if (tlDescription == null) {
        break missingId;
      }

      id = R.id.tl_order_number;
      TextInputLayout tlOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tlOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_attachments;
      TextView tvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachments == null) {
        break missingId;
      }

      id = R.id.tvBack;
      Button tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a root that is not a
      // CoordinatorLayout fails here with ClassCastException.
      return new FragmentHelpBinding((CoordinatorLayout) rootView, bottomSheetOverlay, btAddFiles,
          btHelpSubmit, cardView5, cvCustomerName, cvDescription, cvEmail, cvMobileTi,
          cvOrderNumber, detailLayout, etCustomerEmail, etCustomerName, etDescription,
          etOrderNumber, labelMobileTi, lblHelpInfo, linearLayout4, loading, mobileTi, rvFileList,
          tlCustomerEmail, tlCustomerName, tlDescription, tlOrderNumber, tvAttachments, tvBack,
          tvTitle);
    }
    // id still holds the value set just before the failed lookup, e.g. rv_file_list if the
    // attachment list is absent, and getResourceName turns it into the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
