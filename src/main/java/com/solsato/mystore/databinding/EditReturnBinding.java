/*
 * Binds the edit_return layout, whose root must be a LinearLayout, to a holder of 27 typed child
 * views: a button, a checkbox, a RecyclerView, one image, seven ConstraintLayout containers and
 * sixteen text views. The inflate overloads build the tree and pass its root to bind. bind
 * searches the root's descendants for each id in a fixed sequence and stops at the first one
 * absent, throwing with its resource name; otherwise it passes every view to the private
 * constructor. The binding holds references only and sets no text, adapter or listeners.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

/**
 * Fields are final and set once in the constructor, so they keep pointing at the views found at
 * bind time even if the tree is later changed; a rebuilt tree needs a new call to bind.
 */
public final class EditReturnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView boxCondition;

  @NonNull
  public final Button btReturn;

  /**
   * The cl fields are ConstraintLayout containers found by their own ids; none of them can be the
   * root, which is a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout clBoxCondition;

  @NonNull
  public final ConstraintLayout clPrefferedTime;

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

  @NonNull
  public final TextView prefferedTime;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView returnReason;

  @NonNull
  public final CheckBox returnSelectionCheckbox;

  @NonNull
  public final TextView returnType;

  /**
   * Only the RecyclerView reference is held here; nothing in this class gives it a layout manager
   * or an adapter.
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
   * Arguments are positional and 16 of them are TextView, so swapping two still compiles but wires
   * a field to the wrong view; the order must match the call in bind.
   */
  private EditReturnBinding(@NonNull LinearLayout rootView, @NonNull TextView boxCondition,
      @NonNull Button btReturn, @NonNull ConstraintLayout clBoxCondition,
      @NonNull ConstraintLayout clPrefferedTime,
      @NonNull ConstraintLayout clReturnAdditionalInfo, @NonNull ConstraintLayout clReturnReason,
      @NonNull ConstraintLayout clReturnType, @NonNull ConstraintLayout clSerialNumber,
      @NonNull ConstraintLayout clUploadedImage, @NonNull ImageView ivProduct,
      @NonNull TextView prefferedTime, @NonNull TextView price, @NonNull TextView returnReason,
      @NonNull CheckBox returnSelectionCheckbox, @NonNull TextView returnType,
      @NonNull RecyclerView rvUploadedImages, @NonNull TextView serialNumber,
      @NonNull TextView spBoxCondition, @NonNull TextView spPrefferedTime,
      @NonNull TextView spReturnReason, @NonNull TextView spReturnType,
      @NonNull TextView spSerialNumber, @NonNull TextView tvBack, @NonNull TextView tvManufacturer,
      @NonNull TextView tvProductName, @NonNull TextView tvQuantity,
      @NonNull TextView uploadedImage) {
    this.rootView = rootView;
    this.boxCondition = boxCondition;
    this.btReturn = btReturn;
    this.clBoxCondition = clBoxCondition;
    this.clPrefferedTime = clPrefferedTime;
    this.clReturnAdditionalInfo = clReturnAdditionalInfo;
    this.clReturnReason = clReturnReason;
    this.clReturnType = clReturnType;
    this.clSerialNumber = clSerialNumber;
    this.clUploadedImage = clUploadedImage;
    this.ivProduct = ivProduct;
    this.prefferedTime = prefferedTime;
    this.price = price;
    this.returnReason = returnReason;
    this.returnSelectionCheckbox = returnSelectionCheckbox;
    this.returnType = returnType;
    this.rvUploadedImages = rvUploadedImages;
    this.serialNumber = serialNumber;
    this.spBoxCondition = spBoxCondition;
    this.spPrefferedTime = spPrefferedTime;
    this.spReturnReason = spReturnReason;
    this.spReturnType = spReturnType;
    this.spSerialNumber = spSerialNumber;
    this.tvBack = tvBack;
    this.tvManufacturer = tvManufacturer;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
    this.uploadedImage = uploadedImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container, so whoever
    // adds it to a parent later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the root is inflated against the parent only for its layout
    // parameters; when attachToParent is true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.edit_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was just attached stays in the parent.
    return bind(root);
  }

  @NonNull
  public static EditReturnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing the error names the
      // earliest in this sequence: with both bt_return and price absent it reports bt_return.
      id = R.id.box_condition;
      // A view that exists with this id but is not a TextView makes the assignment throw
      // ClassCastException instead of reaching the null check.
      TextView boxCondition = ViewBindings.findChildViewById(rootView, id);
      if (boxCondition == null) {
        break missingId;
      }

      id = R.id.bt_return;
      Button btReturn = ViewBindings.findChildViewById(rootView, id);
      if (btReturn == null) {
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

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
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

      id = R.id.return_reason;
      TextView returnReason = ViewBindings.findChildViewById(rootView, id);
      if (returnReason == null) {
        break missingId;
      }

      // The CheckBox is found like any other child; its checked state is neither read nor set by
      // the binding.
      id = R.id.return_selection_checkbox;
      CheckBox returnSelectionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (returnSelectionCheckbox == null) {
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

      // FragmentAccountPasswordBinding and FragmentAccountSettingsBinding also search for
      // R.id.tvBack; each search covers only the descendants of the root passed in, so one binding
      // never picks up another layout's view.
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

      id = R.id.uploaded_image;
      TextView uploadedImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadedImage == null) {
        break missingId;
      }

      // The root is cast only after all 27 children are found, so a missing child is reported
      // before a root of the wrong type would throw ClassCastException.
      return new EditReturnBinding((LinearLayout) rootView, boxCondition, btReturn,
          clBoxCondition, clPrefferedTime, clReturnAdditionalInfo, clReturnReason, clReturnType,
          clSerialNumber, clUploadedImage, ivProduct, prefferedTime, price, returnReason,
          returnSelectionCheckbox, returnType, rvUploadedImages, serialNumber, spBoxCondition,
          spPrefferedTime, spReturnReason, spReturnType, spSerialNumber, tvBack, tvManufacturer,
          tvProductName, tvQuantity, uploadedImage);
    }
    // Reached only through a break, with id still holding the failing lookup's id; getResourceName
    // gives the full name, such as com.solsato.mystore:id/serial_number, and an exception is
    // thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
