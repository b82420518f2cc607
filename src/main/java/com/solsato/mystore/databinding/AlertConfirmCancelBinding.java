/*
 * Binds the alert_confirm_cancel layout, a CardView root holding title and message TextViews and
 * yes and no buttons. It has the same fields as AddToCartPopupBinding, except that title is a
 * TextView here rather than an ImageView. bind checks the four ids in order and throws a
 * NullPointerException naming the first absent one, and both inflate paths finish in bind.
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

public final class AlertConfirmCancelBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView messageBody;

  @NonNull
  public final Button noBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button yesBtn;

  private AlertConfirmCancelBinding(@NonNull CardView rootView, @NonNull TextView messageBody,
      @NonNull Button noBtn, @NonNull TextView title, @NonNull Button yesBtn) {
    this.rootView = rootView;
    this.messageBody = messageBody;
    this.noBtn = noBtn;
    this.title = title;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertConfirmCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertConfirmCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_confirm_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // This class keeps no reference to the binding it returns; the caller owns it and must hold on
    // to it to reach the views later.
    return bind(root);
  }

  @NonNull
  public static AlertConfirmCancelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message_body;
      TextView messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.no_btn;
      Button noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.title;
      // If a view with id title exists but is not a TextView, assigning the result of the generic
      // lookup throws ClassCastException instead of reaching the break.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      Button yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      return new AlertConfirmCancelBinding((CardView) rootView, messageBody, noBtn, title, yesBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
