/*
 * Binds the order-cancel layout layout_order_cancel_list, rooted in a LinearLayout, to typed
 * fields. Both inflate overloads pass the root to bind, which finds four child views by id and
 * uses the root itself as the container field. The object is built only when every lookup
 * succeeds; otherwise a NullPointerException names the first missing id.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class LayoutOrderCancelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final RecyclerView cancelReasonsList;

  @NonNull
  public final View dragView;

  /**
   * The same object as rootView: bind assigns the root to this field instead of looking it up, so
   * getRoot and this field return one LinearLayout.
   */
  @NonNull
  public final LinearLayout mainOrderCancelReasonsContainer;

  @NonNull
  public final TextView title;

  private LayoutOrderCancelListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull RecyclerView cancelReasonsList, @NonNull View dragView,
      @NonNull LinearLayout mainOrderCancelReasonsContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.cancelReasonsList = cancelReasonsList;
    this.dragView = dragView;
    this.mainOrderCancelReasonsContainer = mainOrderCancelReasonsContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderCancelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because parent.addView is called; with
   * false, parent only supplies the root's LayoutParams.
   */
  @NonNull
  public static LayoutOrderCancelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root, which bind needs; passing true would return
    // parent instead.
    View root = inflater.inflate(R.layout.layout_order_cancel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderCancelListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each id is stored before its lookup so the exception after the block names the first
      // absent view; the order btnCancel, cancel_reasons_list, drag_view, title decides which one
      // is reported when several are missing.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cancel_reasons_list;
      RecyclerView cancelReasonsList = ViewBindings.findChildViewById(rootView, id);
      if (cancelReasonsList == null) {
        break missingId;
      }

      id = R.id.drag_view;
      View dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      // No lookup or null check here: the cast throws ClassCastException if rootView is not a
      // LinearLayout, before title is even searched.
      LinearLayout mainOrderCancelReasonsContainer = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutOrderCancelListBinding((LinearLayout) rootView, btnCancel, cancelReasonsList,
          dragView, mainOrderCancelReasonsContainer, title);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
