/*
 * Binds the return_status layout, whose root is a ScrollView, to a holder of typed references to
 * thirty-four of its child views. Callers then reach its text fields, buttons, containers, image,
 * animation and list without their own lookups. Both inflate overloads lead into bind, which looks
 * up each view by id in a fixed order. It builds the holder only when every view is found, and the
 * first missing id aborts with a NullPointerException naming that id. The references are final and
 * set once in the private constructor, so a holder stays tied to the one tree it was bound to and
 * must be rebuilt for a new tree.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solsato.mystore.R;

public final class ReturnStatusBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view that was passed to bind,
   * narrowed to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is a direct reference into the bound tree. None can be null, because bind
   * refuses to build the holder if any lookup returns null.
   */
  @NonNull
  public final TextView boxCondition;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btEdit;

  /**
   * The cl-prefixed fields are ConstraintLayout containers looked up by their own ids, separately
   * from the TextView fields. bind checks all of them before any TextView except boxCondition.
   */
  @NonNull
  public final ConstraintLayout clBoxCondition;

  @NonNull
  public final ConstraintLayout clPrefferedTime;

  @NonNull
  public final ConstraintLayout clRequestNumber;

  @NonNull
  public final ConstraintLayout clRequestStatus;

  @NonNull
  public final ConstraintLayout clReturnAdditionalInfo;

  @NonNull
  public final ConstraintLayout clReturnReason;

  @NonNull
  public final ConstraintLayout clReturnType;

  @NonNull
  public final ConstraintLayout clSerialNumber;

  @NonNull
  public final ConstraintLayout clUploadedImage;

  @NonNull
  public final ImageView ivProduct;

  /**
   * Typed as the Lottie animation view, so the lookup for R.id.loading gives callers that class's
   * animation methods without a cast.
   */
  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final TextView prefferedTime;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView requestNumber;

  @NonNull
  public final TextView requestStatus;

  @NonNull
  public final TextView returnReason;

  @NonNull
  public final TextView returnType;

  /**
   * Only a reference is held here. No adapter or layout manager is set in this class, so the
   * caller must attach those before the list can show items.
   */
  @NonNull
  public final RecyclerView rvUploadedImages;

  @NonNull
  public final TextView serialNumber;

  @NonNull
  public final TextView spBoxCondition;

  @NonNull
  public final TextView spPrefferedTime;

  @NonNull
  public final TextView spRequestNumber;

  @NonNull
  public final TextView spRequestStatus;

  @NonNull
  public final TextView spReturnReason;

  @NonNull
  public final TextView spReturnType;

  @NonNull
  public final TextView spSerialNumber;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView uploadedImage;

  /**
   * Private, so a holder can only come from inflate or bind, which guarantee every argument was
   * found in the tree. The parameter order matches the single call in bind and must be kept in
   * step with it.
   */
  private ReturnStatusBinding(@NonNull ScrollView rootView, @NonNull TextView boxCondition,
      @NonNull Button btCancel, @NonNull Button btEdit, @NonNull ConstraintLayout clBoxCondition,
      @NonNull ConstraintLayout clPrefferedTime, @NonNull ConstraintLayout clRequestNumber,
      @NonNull ConstraintLayout clRequestStatus, @NonNull ConstraintLayout clReturnAdditionalInfo,
      @NonNull ConstraintLayout clReturnReason, @NonNull ConstraintLayout clReturnType,
      @NonNull ConstraintLayout clSerialNumber, @NonNull ConstraintLayout clUploadedImage,
      @NonNull ImageView ivProduct, @NonNull LottieAnimationView loading,
      @NonNull TextView prefferedTime, @NonNull TextView price, @NonNull TextView requestNumber,
      @NonNull TextView requestStatus, @NonNull TextView returnReason, @NonNull TextView returnType,
      @NonNull RecyclerView rvUploadedImages, @NonNull TextView serialNumber,
      @NonNull TextView spBoxCondition, @NonNull TextView spPrefferedTime,
      @NonNull TextView spRequestNumber, @NonNull TextView spRequestStatus,
      @NonNull TextView spReturnReason, @NonNull TextView spReturnType,
      @NonNull TextView spSerialNumber, @NonNull TextView tvBack, @NonNull TextView tvManufacturer,
      @NonNull TextView tvProductName, @NonNull TextView tvQuantity,
      @NonNull TextView uploadedImage) {
    this.rootView = rootView;
    this.boxCondition = boxCondition;
    this.btCancel = btCancel;
    this.btEdit = btEdit;
    this.clBoxCondition = clBoxCondition;
    this.clPrefferedTime = clPrefferedTime;
    this.clRequestNumber = clRequestNumber;
    this.clRequestStatus = clRequestStatus;
    this.clReturnAdditionalInfo = clReturnAdditionalInfo;
    this.clReturnReason = clReturnReason;
    this.clReturnType = clReturnType;
    this.clSerialNumber = clSerialNumber;
    this.clUploadedImage = clUploadedImage;
    this.ivProduct = ivProduct;
    this.loading = loading;
    this.prefferedTime = prefferedTime;
    this.price = price;
    this.requestNumber = requestNumber;
    this.requestStatus = requestStatus;
    this.returnReason = returnReason;
    this.returnType = returnType;
    this.rvUploadedImages = rvUploadedImages;
    this.serialNumber = serialNumber;
    this.spBoxCondition = spBoxCondition;
    this.spPrefferedTime = spPrefferedTime;
    this.spRequestNumber = spRequestNumber;
    this.spRequestStatus = spRequestStatus;
    this.spReturnReason = spReturnReason;
    this.spReturnType = spReturnType;
    this.spSerialNumber = spSerialNumber;
    this.tvBack = tvBack;
    this.tvManufacturer = tvManufacturer;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
    this.uploadedImage = uploadedImage;
  }

  /**
   * Returns the narrower ScrollView type instead of View, so callers can use scroll methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root gets no parent layout params
   * and is not attached, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ReturnStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with true it would return the parent
    // rather than the new root, and bind would then search and cast the wrong view. Passing parent
    // still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.return_status, parent, false);
    // Attaching happens here, after inflation. A true flag with a null parent throws
    // NullPointerException at addView, so attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is reported only after the root may already
    // sit inside parent.
    return bind(root);
  }

  /**
   * Accepts any return_status tree that is already inflated. rootView must be the ScrollView root
   * itself, because the final cast throws ClassCastException for any other type.
   */
  @NonNull
  public static ReturnStatusBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can read which lookup failed.
    int id;
    // A labeled block, not a loop. Each break jumps past the return straight to the shared error
    // report, so the lookups form an early-exit chain.
    missingId: {
      id = R.id.box_condition;
      // findChildViewById searches the descendants of rootView, not rootView itself. A view with
      // this id but a different class fails with ClassCastException at this assignment rather than
      // giving null.
      TextView boxCondition = ViewBindings.findChildViewById(rootView, id);
      // The first null stops the chain, so when several ids are absent only the earliest one in
      // this fixed order is reported.
      if (boxCondition == null) {
        break missingId;
      }

      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_edit;
      Button btEdit = ViewBindings.findChildViewById(rootView, id);
      if (btEdit == null) {
        break missingId;
      }

      id = R.id.cl_box_condition;
      ConstraintLayout clBoxCondition = ViewBindings.findChildViewById(rootView, id);
      if (clBoxCondition == null) {
        break missingId;
      }

      id = R.id.cl_preffered_time;
      ConstraintLayout clPrefferedTime = ViewBindings.findChildViewById(rootView, id);
      if (clPrefferedTime == null) {
        break missingId;
      }

      id = R.id.cl_request_number;
      ConstraintLayout clRequestNumber = ViewBindings.findChildViewById(rootView, id);
      if (clRequestNumber == null) {
        break missingId;
      }

      id = R.id.cl_request_status;
      ConstraintLayout clRequestStatus = ViewBindings.findChildViewById(rootView, id);
      if (clRequestStatus == null) {
        break missingId;
      }

      id = R.id.cl_return_additional_info;
      ConstraintLayout clReturnAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (clReturnAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.cl_return_reason;
      ConstraintLayout clReturnReason = ViewBindings.findChildViewById(rootView, id);
      if (clReturnReason == null) {
        break missingId;
      }

      id = R.id.cl_return_type;
      ConstraintLayout clReturnType = ViewBindings.findChildViewById(rootView, id);
      if (clReturnType == null) {
        break missingId;
      }

      id = R.id.cl_serial_number;
      ConstraintLayout clSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (clSerialNumber == null) {
        break missingId;
      }

      id = R.id.cl_uploaded_image;
      ConstraintLayout clUploadedImage = ViewBindings.findChildViewById(rootView, id);
      if (clUploadedImage == null) {
        break missingId;
      }

      // Resource ids mix snake case and camel case, such as ivProduct and tvBack here. Each lookup
      // uses the R.id constant exactly as named, so renaming an id in the layout changes which
      // constant this line needs.
      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.preffered_time;
      TextView prefferedTime = ViewBindings.findChildViewById(rootView, id);
      if (prefferedTime == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.request_number;
      TextView requestNumber = ViewBindings.findChildViewById(rootView, id);
      if (requestNumber == null) {
        break missingId;
      }

      id = R.id.request_status;
      TextView requestStatus = ViewBindings.findChildViewById(rootView, id);
      if (requestStatus == null) {
        break missingId;
      }

      id = R.id.return_reason;
      TextView returnReason = ViewBindings.findChildViewById(rootView, id);
      if (returnReason == null) {
        break missingId;
      }

      id = R.id.return_type;
      TextView returnType = ViewBindings.findChildViewById(rootView, id);
      if (returnType == null) {
        break missingId;
      }

      id = R.id.rv_uploaded_images;
      RecyclerView rvUploadedImages = ViewBindings.findChildViewById(rootView, id);
      if (rvUploadedImages == null) {
        break missingId;
      }

      id = R.id.serial_number;
      TextView serialNumber = ViewBindings.findChildViewById(rootView, id);
      if (serialNumber == null) {
        break missingId;
      }

      id = R.id.sp_box_condition;
      TextView spBoxCondition = ViewBindings.findChildViewById(rootView, id);
      if (spBoxCondition == null) {
        break missingId;
      }

      id = R.id.sp_preffered_time;
      TextView spPrefferedTime = ViewBindings.findChildViewById(rootView, id);
      if (spPrefferedTime == null) {
        break missingId;
      }

      id = R.id.sp_request_number;
      TextView spRequestNumber = ViewBindings.findChildViewById(rootView, id);
      if (spRequestNumber == null) {
        break missingId;
      }

      id = R.id.sp_request_status;
      TextView spRequestStatus = ViewBindings.findChildViewById(rootView, id);
      if (spRequestStatus == null) {
        break missingId;
      }

      id = R.id.sp_return_reason;
      TextView spReturnReason = ViewBindings.findChildViewById(rootView, id);
      if (spReturnReason == null) {
        break missingId;
      }

      id = R.id.sp_return_type;
      TextView spReturnType = ViewBindings.findChildViewById(rootView, id);
      if (spReturnType == null) {
        break missingId;
      }

      id = R.id.sp_serial_number;
      TextView spSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (spSerialNumber == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvManufacturer;
      TextView tvManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all thirty-four lookups were
      // non-null.
      id = R.id.uploaded_image;
      TextView uploadedImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadedImage == null) {
        break missingId;
      }

      // The cast to ScrollView runs only after every lookup succeeded. A root of the wrong type
      // that also lacks a child therefore reports the missing id first.
      return new ReturnStatusBinding((ScrollView) rootView, boxCondition, btCancel, btEdit,
          clBoxCondition, clPrefferedTime, clRequestNumber, clRequestStatus, clReturnAdditionalInfo,
          clReturnReason, clReturnType, clSerialNumber, clUploadedImage, ivProduct, loading,
          prefferedTime, price, requestNumber, requestStatus, returnReason, returnType,
          rvUploadedImages, serialNumber, spBoxCondition, spPrefferedTime, spRequestNumber,
          spRequestStatus, spReturnReason, spReturnType, spSerialNumber, tvBack, tvManufacturer,
          tvProductName, tvQuantity, uploadedImage);
    }
    // Reached only by a break, with id still holding the failing constant. For example, if
    // box_condition, bt_cancel, bt_edit and cl_box_condition are found but cl_preffered_time is
    // not, id equals R.id.cl_preffered_time. getResourceName then yields a name of the form
    // package:id/cl_preffered_time.
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name is appended to the message, so a layout that lacks a view fails here
    // at bind time rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
