/*
 * Binds the activity_preorder_notification layout, whose root is a CardView, to its two buttons
 * and one text view. Either inflate overload builds the tree and hands the root to bind. bind
 * finds the three children in order and constructs the binding only when all are present;
 * otherwise it throws an error carrying the resource name of the first missing id.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class ActivityPreorderNotificationBinding implements ViewBinding {
  /**
   * Typed as CardView to match the cast in bind. getRoot returns this type, so callers can use
   * CardView methods without casting.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The three public fields are non-null and set once, because the constructor runs only after
   * every lookup succeeds.
   */
  @NonNull
  public final Button notifyAddtocart;

  @NonNull
  public final Button notifyCancelAddtocart;

  @NonNull
  public final TextView preorderPopup;

  private ActivityPreorderNotificationBinding(@NonNull CardView rootView,
      @NonNull Button notifyAddtocart, @NonNull Button notifyCancelAddtocart,
      @NonNull TextView preorderPopup) {
    this.rootView = rootView;
    this.notifyAddtocart = notifyAddtocart;
    this.notifyCancelAddtocart = notifyCancelAddtocart;
    this.preorderPopup = preorderPopup;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreorderNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the card with no parent, so it stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreorderNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the card itself. It is attached only when the flag below asks
    // for it, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_preorder_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreorderNotificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      // If notify_addtocart is present but notify_cancel_addtocart is missing, the second check
      // breaks with id set to the latter, and that name is the one thrown.
      id = R.id.notify_addtocart;
      Button notifyAddtocart = ViewBindings.findChildViewById(rootView, id);
      if (notifyAddtocart == null) {
        break missingId;
      }

      id = R.id.notify_cancel_addtocart;
      Button notifyCancelAddtocart = ViewBindings.findChildViewById(rootView, id);
      if (notifyCancelAddtocart == null) {
        break missingId;
      }

      id = R.id.preorder_popup;
      TextView preorderPopup = ViewBindings.findChildViewById(rootView, id);
      if (preorderPopup == null) {
        break missingId;
      }

      // The cast to CardView happens only after the three lookups succeed, so a root of another
      // type throws ClassCastException here.
      return new ActivityPreorderNotificationBinding((CardView) rootView, notifyAddtocart,
          notifyCancelAddtocart, preorderPopup);
    }
    // Turns the failed id into its full resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
