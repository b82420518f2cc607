/*
 * Binds the add_to_cart_popup layout, whose CardView root holds a message text, an ImageView with
 * id title, and yes and no buttons. bind searches the ids in the order message_body, no_btn,
 * title, yes_btn. It stops at the first absent one and throws a NullPointerException naming it;
 * otherwise it returns a binding with all four views set. The inflate overloads only build the
 * view tree and hand it to bind.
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

public final class AddToCartPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView messageBody;

  @NonNull
  public final Button noBtn;

  @NonNull
  public final ImageView title;

  @NonNull
  public final Button yesBtn;

  private AddToCartPopupBinding(@NonNull CardView rootView, @NonNull TextView messageBody,
      @NonNull Button noBtn, @NonNull ImageView title, @NonNull Button yesBtn) {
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
  public static AddToCartPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToCartPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_to_cart_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToCartPopupBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside this label so that, after a break, the code below still knows which
    // lookup failed.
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
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      Button yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The root is cast to CardView, so this layout's top element must be a CardView or a
      // ClassCastException is thrown.
      return new AddToCartPopupBinding((CardView) rootView, messageBody, noBtn, title, yesBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers need no try
    // block and a bad layout fails as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
