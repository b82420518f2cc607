/*
 * Binds the item_attachment_list layout, a ConstraintLayout root holding a CardView, a TextView
 * and an ImageView. Both inflate overloads funnel into bind, which finds the three children by id
 * and either constructs the binding with all of them or throws a NullPointerException naming the
 * first one not found.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class ItemAttachmentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardItemaddress;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView ivDelete;

  private ItemAttachmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardItemaddress, @NonNull TextView fileName, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.cardItemaddress = cardItemaddress;
    this.fileName = fileName;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; the view is added to the parent in the
    // next step when attachToParent is true, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.item_attachment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_itemaddress;
      CardView cardItemaddress = ViewBindings.findChildViewById(rootView, id);
      if (cardItemaddress == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      // Last required lookup; once it succeeds every constructor argument is non-null, matching
      // the NonNull fields.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      return new ItemAttachmentListBinding((ConstraintLayout) rootView, cardItemaddress, fileName,
          ivDelete);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
