/*
 * Binds the activity_quickcharge_notification layout, whose root is a CardView, to typed
 * references for its two buttons, two text views and one image view. inflate inflates the layout
 * and passes the root to bind. bind finds each of the five children by ID in a fixed order. It
 * then either builds the binding or throws a NullPointerException naming the first ID it could not
 * find.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class ActivityQuickchargeNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button quickAddtocart;

  @NonNull
  public final Button quickCheckout;

  @NonNull
  public final TextView quickchargePopup;

  @NonNull
  public final TextView quickchargePopupTitle;

  @NonNull
  public final ImageView xCloseQuick;

  private ActivityQuickchargeNotificationBinding(@NonNull CardView rootView,
      @NonNull Button quickAddtocart, @NonNull Button quickCheckout,
      @NonNull TextView quickchargePopup, @NonNull TextView quickchargePopupTitle,
      @NonNull ImageView xCloseQuick) {
    this.rootView = rootView;
    this.quickAddtocart = quickAddtocart;
    this.quickCheckout = quickCheckout;
    this.quickchargePopup = quickchargePopup;
    this.quickchargePopupTitle = quickchargePopupTitle;
    this.xCloseQuick = xCloseQuick;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickchargeNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickchargeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and adds the root by hand, so bind always receives the card
    // itself; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_quickcharge_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickchargeNotificationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception naming its ID.
    int id;
    // Checks stop at the first absent view, and id still holds that view's ID for the message
    // below.
    missingId: {
      id = R.id.quick_addtocart;
      Button quickAddtocart = ViewBindings.findChildViewById(rootView, id);
      if (quickAddtocart == null) {
        break missingId;
      }

      id = R.id.quick_checkout;
      Button quickCheckout = ViewBindings.findChildViewById(rootView, id);
      if (quickCheckout == null) {
        break missingId;
      }

      id = R.id.quickcharge_popup;
      TextView quickchargePopup = ViewBindings.findChildViewById(rootView, id);
      if (quickchargePopup == null) {
        break missingId;
      }

      id = R.id.quickcharge_popup_title;
      TextView quickchargePopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (quickchargePopupTitle == null) {
        break missingId;
      }

      id = R.id.x_close_quick;
      ImageView xCloseQuick = ViewBindings.findChildViewById(rootView, id);
      if (xCloseQuick == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException instead of the
      // missing-view message.
      return new ActivityQuickchargeNotificationBinding((CardView) rootView, quickAddtocart,
          quickCheckout, quickchargePopup, quickchargePopupTitle, xCloseQuick);
    }
    // Reports only the first missing ID, as its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
