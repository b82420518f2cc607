/*
 * Binds the configurable-options bottom sheet, exposing its three action buttons, close label,
 * options RecyclerView, drag view, total labels and LinearLayout as typed fields. inflate produces
 * the tree from the layout resource and calls bind. bind resolves each of the nine child ids in a
 * fixed order under the ConstraintLayout root. A complete tree yields an immutable binding. The
 * first missing id aborts with a NullPointerException carrying that id's resource name, so partial
 * bindings never reach callers.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * The constructor is private, so bind, called directly or through inflate, is the only source of
 * instances.
 */
public final class BottomSheetConfigurableOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheetConfigoptions;

  @NonNull
  public final Button btnAddCart;

  @NonNull
  public final Button btnNotifyMeBottom;

  @NonNull
  public final Button btnpreOrderBottom;

  @NonNull
  public final TextView closeConfig;

  @NonNull
  public final RecyclerView configListRecyclerView;

  @NonNull
  public final View dragView;

  @NonNull
  public final TextView lblTotal;

  /**
   * Typed as LinearLayout, so a view with the ll_list id but of another class throws
   * ClassCastException at assignment, instead of being reported as missing.
   */
  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final TextView tvTotal;

  /**
   * No checks are done here; bind has already rejected any null before calling.
   */
  private BottomSheetConfigurableOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetConfigoptions, @NonNull Button btnAddCart,
      @NonNull Button btnNotifyMeBottom, @NonNull Button btnpreOrderBottom,
      @NonNull TextView closeConfig, @NonNull RecyclerView configListRecyclerView,
      @NonNull View dragView, @NonNull TextView lblTotal, @NonNull LinearLayout llList,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.bottomSheetConfigoptions = bottomSheetConfigoptions;
    this.btnAddCart = btnAddCart;
    this.btnNotifyMeBottom = btnNotifyMeBottom;
    this.btnpreOrderBottom = btnpreOrderBottom;
    this.closeConfig = closeConfig;
    this.configListRecyclerView = configListRecyclerView;
    this.dragView = dragView;
    this.lblTotal = lblTotal;
    this.llList = llList;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetConfigurableOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetConfigurableOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root and not parent. The manual
    // addView below reproduces attaching only when it is asked for.
    View root = inflater.inflate(R.layout.bottom_sheet_configurable_options, parent, false);
    // Requires a non-null parent when true. The one-argument inflate passes null with false, so it
    // never reaches this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetConfigurableOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root object serves as this field and as rootView; a non-ConstraintLayout root fails
      // here with ClassCastException.
      ConstraintLayout bottomSheetConfigoptions = (ConstraintLayout) rootView;

      // The id is set before searching so a break reports this view. Checks run top to bottom, so
      // if btnAddCart and tv_total were both absent, only btnAddCart would appear in the message.
      id = R.id.btnAddCart;
      Button btnAddCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCart == null) {
        break missingId;
      }

      id = R.id.btnNotifyMeBottom;
      Button btnNotifyMeBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifyMeBottom == null) {
        break missingId;
      }

      id = R.id.btnpreOrderBottom;
      Button btnpreOrderBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnpreOrderBottom == null) {
        break missingId;
      }

      id = R.id.close_config;
      TextView closeConfig = ViewBindings.findChildViewById(rootView, id);
      if (closeConfig == null) {
        break missingId;
      }

      id = R.id.configListRecyclerView;
      RecyclerView configListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (configListRecyclerView == null) {
        break missingId;
      }

      id = R.id.drag_view;
      View dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.lblTotal;
      TextView lblTotal = ViewBindings.findChildViewById(rootView, id);
      if (lblTotal == null) {
        break missingId;
      }

      // Lookups are limited to descendants of rootView. Ids shared by name with other layouts,
      // such as drag_view, can therefore only match views in this tree.
      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; rootView is cast once more for the private
      // root field.
      return new BottomSheetConfigurableOptionsBinding((ConstraintLayout) rootView,
          bottomSheetConfigoptions, btnAddCart, btnNotifyMeBottom, btnpreOrderBottom, closeConfig,
          configListRecyclerView, dragView, lblTotal, llList, tvTotal);
    }
    // Converts the integer id into a readable resource name that ends in the id's own name, such
    // as id/close_config.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
