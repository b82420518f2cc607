/*
 * Gives typed access to the three views of the checkout screen: an amount text, a proceed button
 * and a progress bar, all below a RelativeLayout root. The inflate overloads build the tree and
 * hand it to bind, which resolves each id in turn and throws if one is absent.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

/**
 * The constructor is private, so instances exist only through bind or the inflate overloads, and
 * all three view references are final.
 */
public final class ActivityCheckoutUiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final Button buttonProceedToCheckout;

  @NonNull
  public final ProgressBar progressBarCheckoutUi;

  private ActivityCheckoutUiBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountTextView, @NonNull Button buttonProceedToCheckout,
      @NonNull ProgressBar progressBarCheckoutUi) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.buttonProceedToCheckout = buttonProceedToCheckout;
    this.progressBarCheckoutUi = progressBarCheckoutUi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred for the same reason as in the larger binding: LayoutInflater would
    // otherwise return parent, not the RelativeLayout that bind casts. Passing true for
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_checkout_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutUiBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id tracks the current lookup, so the error names the first of the three ids that is absent.
    // For example, if only the button is missing, id is R.id.button_proceed_to_checkout.
    missingId: {
      id = R.id.amount_text_view;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.button_proceed_to_checkout;
      Button buttonProceedToCheckout = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceedToCheckout == null) {
        break missingId;
      }

      id = R.id.progress_bar_checkout_ui;
      ProgressBar progressBarCheckoutUi = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCheckoutUi == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all three lookups have passed.
      return new ActivityCheckoutUiBinding((RelativeLayout) rootView, amountTextView,
          buttonProceedToCheckout, progressBarCheckoutUi);
    }
    // Message carries the full resource name, e.g. "com.solsato.mystore:id/amount_text_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
