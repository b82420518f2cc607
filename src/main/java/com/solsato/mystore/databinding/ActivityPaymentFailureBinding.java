/*
 * Gives typed access to the five child views of the activity_payment_failure layout and to its
 * ConstraintLayout root. Either inflate overload builds the tree and passes its root to bind. bind
 * looks up the required children in a fixed order and constructs the binding only after all of
 * them are found. The first missing id stops the lookups and raises an error that names it.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

/**
 * Instances come only from the static factories, since the constructor is private. getRoot returns
 * the root typed as ConstraintLayout.
 */
public final class ActivityPaymentFailureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All five public fields are non-null and set once, because the constructor runs only after
   * every lookup has succeeded.
   */
  @NonNull
  public final ImageView appCompatImageView;

  @NonNull
  public final TextView failureMessage;

  @NonNull
  public final TextView paymentFailedTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFailureTitle;

  private ActivityPaymentFailureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appCompatImageView, @NonNull TextView failureMessage,
      @NonNull TextView paymentFailedTitle, @NonNull Toolbar toolbar,
      @NonNull TextView tvFailureTitle) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.failureMessage = failureMessage;
    this.paymentFailedTitle = paymentFailedTitle;
    this.toolbar = toolbar;
    this.tvFailureTitle = tvFailureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, leaving the root detached and its layout parameters
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the inflated layout. It is attached below only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentFailureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      // Lookups run in field order, and the first null leaves id at that view's id. If toolbar is
      // absent, for example, the three earlier views are found and the error reports R.id.toolbar.
      id = R.id.appCompatImageView;
      ImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.failure_message;
      TextView failureMessage = ViewBindings.findChildViewById(rootView, id);
      if (failureMessage == null) {
        break missingId;
      }

      id = R.id.payment_failed_title;
      TextView paymentFailedTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentFailedTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The typed assignment checks the view's class, so a view of another type under this id
      // throws ClassCastException instead of taking the missing-id path.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_failure_title;
      TextView tvFailureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFailureTitle == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed, so a missing view is reported
      // before a wrong root type would be.
      return new ActivityPaymentFailureBinding((ConstraintLayout) rootView, appCompatImageView,
          failureMessage, paymentFailedTitle, toolbar, tvFailureTitle);
    }
    // Resolves the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
