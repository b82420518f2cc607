/*
 * Binds the layout_phy_order_track_item layout and exposes its RecyclerView, its button and its
 * title TextView as final fields. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up the three children by id and throws a NullPointerException naming the first
 * one that is absent, so a constructed instance never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class LayoutPhyOrderTrackItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field keeps its leading capital letter to match the R.id.PhyListProduct id it is bound
   * from.
   */
  @NonNull
  public final RecyclerView PhyListProduct;

  @NonNull
  public final Button btnPrintShippmentInvoice;

  @NonNull
  public final TextView physicalProductTitle;

  private LayoutPhyOrderTrackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView PhyListProduct, @NonNull Button btnPrintShippmentInvoice,
      @NonNull TextView physicalProductTitle) {
    this.rootView = rootView;
    this.PhyListProduct = PhyListProduct;
    this.btnPrintShippmentInvoice = btnPrintShippmentInvoice;
    this.physicalProductTitle = physicalProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhyOrderTrackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation, and attaching happens afterwards
   * through addView. attachToParent true therefore needs a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static LayoutPhyOrderTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_phy_order_track_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhyOrderTrackItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The lookup order is PhyListProduct, then the button, then the title. If more than one is
    // missing, only the first of these in that order is reported.
    missingId: {
      id = R.id.PhyListProduct;
      RecyclerView PhyListProduct = ViewBindings.findChildViewById(rootView, id);
      if (PhyListProduct == null) {
        break missingId;
      }

      id = R.id.btnPrintShippmentInvoice;
      Button btnPrintShippmentInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintShippmentInvoice == null) {
        break missingId;
      }

      id = R.id.physical_product_title;
      TextView physicalProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (physicalProductTitle == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout. A root of another type throws
      // ClassCastException, but only after all three lookups have succeeded.
      return new LayoutPhyOrderTrackItemBinding((ConstraintLayout) rootView, PhyListProduct,
          btnPrintShippmentInvoice, physicalProductTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
