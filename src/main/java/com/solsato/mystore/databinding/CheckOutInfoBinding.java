/*
 * Gives typed access to check_out_info: a LinearLayout root, exposed both through getRoot and as
 * paymentInfoContainer, plus a separator View and three TextViews for a title, a value and a
 * currency code. The inflate overloads create the tree and call bind, which casts the root, then
 * resolves the four children in order and throws naming the first id it cannot find.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class CheckOutInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns it from the root cast instead of from
   * a child lookup.
   */
  @NonNull
  public final LinearLayout paymentInfoContainer;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView valueCurrencyCode;

  private CheckOutInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paymentInfoContainer, @NonNull View separator, @NonNull TextView title,
      @NonNull TextView value, @NonNull TextView valueCurrencyCode) {
    this.rootView = rootView;
    this.paymentInfoContainer = paymentInfoContainer;
    this.separator = separator;
    this.title = title;
    this.value = value;
    this.valueCurrencyCode = valueCurrencyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckOutInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckOutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the LinearLayout root that bind
    // expects; the addView below attaches it when asked.
    View root = inflater.inflate(R.layout.check_out_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckOutInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Runs before any id is assigned, so a root that is not a LinearLayout throws
      // ClassCastException here. The break path is taken only after id is set, which keeps the
      // exception message valid.
      LinearLayout paymentInfoContainer = (LinearLayout) rootView;

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.valueCurrencyCode;
      TextView valueCurrencyCode = ViewBindings.findChildViewById(rootView, id);
      if (valueCurrencyCode == null) {
        break missingId;
      }

      return new CheckOutInfoBinding((LinearLayout) rootView, paymentInfoContainer, separator, title,
          value, valueCurrencyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
