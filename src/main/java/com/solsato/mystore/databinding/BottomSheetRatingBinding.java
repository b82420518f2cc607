/*
 * Wraps the bottom_sheet_rating layout, whose root is a ConstraintLayout, in an object with one
 * public final field per required child view. inflate builds the view tree and passes it to bind.
 * bind casts the root, finds each other child by id, and either builds the instance or throws
 * naming the first id it could not find. getRoot gives the root for adding the sheet to a window
 * or container.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solsato.mystore.R;

/**
 * Instances come only from bind, so every field refers to a view that was found when the binding
 * was made.
 */
public final class BottomSheetRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root into this field rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout bottomSheetBankRoot;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final ConstraintLayout clDescriptionRoot;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final LottieAnimationView loadingReview;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextInputLayout tlDescription;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRatingTitle;

  /**
   * Private, and only reached from bind once all eleven views are known to be non-null.
   */
  private BottomSheetRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetBankRoot, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull CardView cardView4,
      @NonNull ConstraintLayout clDescriptionRoot, @NonNull TextInputEditText etDescription,
      @NonNull LottieAnimationView loadingReview, @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextInputLayout tlDescription, @NonNull TextView tvDescription,
      @NonNull TextView tvRatingTitle) {
    this.rootView = rootView;
    this.bottomSheetBankRoot = bottomSheetBankRoot;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cardView4 = cardView4;
    this.clDescriptionRoot = clDescriptionRoot;
    this.etDescription = etDescription;
    this.loadingReview = loadingReview;
    this.ratingBar = ratingBar;
    this.tlDescription = tlDescription;
    this.tvDescription = tvDescription;
    this.tvRatingTitle = tvRatingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a container, so the
    // caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, not the parent; a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_rating, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup, so a null result leaves the block with the id that
   * failed. All ten looked-up views must be present under rootView.
   */
  @NonNull
  public static BottomSheetRatingBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout bottomSheetBankRoot = (ConstraintLayout) rootView;

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.cl_description_root;
      ConstraintLayout clDescriptionRoot = ViewBindings.findChildViewById(rootView, id);
      if (clDescriptionRoot == null) {
        break missingId;
      }

      id = R.id.et_description;
      TextInputEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.loading_review;
      LottieAnimationView loadingReview = ViewBindings.findChildViewById(rootView, id);
      if (loadingReview == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tl_description;
      TextInputLayout tlDescription = ViewBindings.findChildViewById(rootView, id);
      if (tlDescription == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_rating_title;
      TextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      return new BottomSheetRatingBinding((ConstraintLayout) rootView, bottomSheetBankRoot,
          btnCancel, btnConfirm, cardView4, clDescriptionRoot, etDescription, loadingReview,
          ratingBar, tlDescription, tvDescription, tvRatingTitle);
    }
    // getResourceName gives the id's full name, for example one ending in id/ratingBar when the
    // rating bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
