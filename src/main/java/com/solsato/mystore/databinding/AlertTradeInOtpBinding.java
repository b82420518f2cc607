/*
 * Maps the trade-in OTP alert's views to typed fields, three text fields, two labels and two
 * buttons. inflate hands the inflated root to bind. bind finds every child by id among the root's
 * descendants and builds the binding only when all seven are present. Otherwise it throws with the
 * first absent id.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

/**
 * Binds alert_trade_in_otp: a CardView root with national id, OTP and amount fields, a resend link
 * and confirm and cancel buttons.
 */
public final class AlertTradeInOtpBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancelTradeIn;

  @NonNull
  public final Button btnConfirmTradeIn;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etNationalIDTradeIn;

  @NonNull
  public final EditText etOTPTradeIn;

  @NonNull
  public final TextView labelPlsWait;

  @NonNull
  public final TextView tvResendTradeInPin;

  private AlertTradeInOtpBinding(@NonNull CardView rootView, @NonNull Button btnCancelTradeIn,
      @NonNull Button btnConfirmTradeIn, @NonNull EditText etAmount,
      @NonNull EditText etNationalIDTradeIn, @NonNull EditText etOTPTradeIn,
      @NonNull TextView labelPlsWait, @NonNull TextView tvResendTradeInPin) {
    this.rootView = rootView;
    this.btnCancelTradeIn = btnCancelTradeIn;
    this.btnConfirmTradeIn = btnConfirmTradeIn;
    this.etAmount = etAmount;
    this.etNationalIDTradeIn = etNationalIDTradeIn;
    this.etOTPTradeIn = etOTPTradeIn;
    this.labelPlsWait = labelPlsWait;
    this.tvResendTradeInPin = tvResendTradeInPin;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertTradeInOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are dropped. The caller then sizes or places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertTradeInOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false keeps the parent's layout params on the root and
    // still returns the root, which is added only when asked.
    View root = inflater.inflate(R.layout.alert_trade_in_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertTradeInOtpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from btnCancelTradeIn through to tvResendTradeInPin, and id
    // always holds the current one. So if both etAmount and etOTPTradeIn are absent, etAmount is
    // reported, because it is checked first.
    missingId: {
      id = R.id.btnCancelTradeIn;
      Button btnCancelTradeIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTradeIn == null) {
        break missingId;
      }

      id = R.id.btnConfirmTradeIn;
      Button btnConfirmTradeIn = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmTradeIn == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etNationalIDTradeIn;
      EditText etNationalIDTradeIn = ViewBindings.findChildViewById(rootView, id);
      if (etNationalIDTradeIn == null) {
        break missingId;
      }

      id = R.id.etOTPTradeIn;
      EditText etOTPTradeIn = ViewBindings.findChildViewById(rootView, id);
      if (etOTPTradeIn == null) {
        break missingId;
      }

      id = R.id.labelPlsWait;
      TextView labelPlsWait = ViewBindings.findChildViewById(rootView, id);
      if (labelPlsWait == null) {
        break missingId;
      }

      id = R.id.tvResendTradeInPin;
      TextView tvResendTradeInPin = ViewBindings.findChildViewById(rootView, id);
      if (tvResendTradeInPin == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast fails with ClassCastException if
      // the layout's root is not a CardView.
      return new AlertTradeInOtpBinding((CardView) rootView, btnCancelTradeIn, btnConfirmTradeIn,
          etAmount, etNationalIDTradeIn, etOTPTradeIn, labelPlsWait, tvResendTradeInPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
