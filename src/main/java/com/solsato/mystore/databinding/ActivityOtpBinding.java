/*
 * Gives callers typed references to the views of the activity_otp layout, so they do not have to
 * look each one up. Either inflate overload builds the view tree from the layout resource and
 * passes its root to bind. bind finds every required child by id under that root and hands them
 * all to the private constructor. A layout that lacks any required id makes bind throw, so it
 * never returns a partial binding, and each instance refers to views of a single inflated tree.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solsato.mystore.R;

/**
 * Implementing ViewBinding lets generic code reach the layout's top view through getRoot.
 * Instances come only from the static factories, because the constructor is private.
 */
public final class ActivityOtpBinding implements ViewBinding {
  /**
   * Kept private because getRoot exposes it under the ViewBinding contract. It is the same object
   * as rootOtp.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and is non-null, because bind
   * constructs the object only after every lookup has succeeded.
   */
  @NonNull
  public final TextView cancelOTP;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final MaterialCardView cvOtpTi;

  @NonNull
  public final TextInputLayout labelMobileTi;

  @NonNull
  public final TextView labelPlsWait;

  @NonNull
  public final LottieAnimationView loadingOTP;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final TextInputEditText otpFull;

  /**
   * Same view as the private root. bind fills it by casting the root instead of searching for it,
   * because child lookup never matches the root itself.
   */
  @NonNull
  public final ConstraintLayout rootOtp;

  @NonNull
  public final Button toolbarOTP;

  @NonNull
  public final TextView tvErrorOtp;

  @NonNull
  public final TextView tvOtpSent;

  @NonNull
  public final TextView tvResendOtp;

  private ActivityOtpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelOTP,
      @NonNull ConstraintLayout constraintLayout5, @NonNull MaterialCardView cvOtpTi,
      @NonNull TextInputLayout labelMobileTi, @NonNull TextView labelPlsWait,
      @NonNull LottieAnimationView loadingOTP, @NonNull TextView loginBtn,
      @NonNull TextInputEditText otpFull, @NonNull ConstraintLayout rootOtp,
      @NonNull Button toolbarOTP, @NonNull TextView tvErrorOtp, @NonNull TextView tvOtpSent,
      @NonNull TextView tvResendOtp) {
    // Plain assignments. The argument order must match the call at the end of bind: several
    // parameters share the TextView type, so swapping two of them would still compile and bind the
    // wrong view.
    this.rootView = rootView;
    this.cancelOTP = cancelOTP;
    this.constraintLayout5 = constraintLayout5;
    this.cvOtpTi = cvOtpTi;
    this.labelMobileTi = labelMobileTi;
    this.labelPlsWait = labelPlsWait;
    this.loadingOTP = loadingOTP;
    this.loginBtn = loginBtn;
    this.otpFull = otpFull;
    this.rootOtp = rootOtp;
    this.toolbarOTP = toolbarOTP;
    this.tvErrorOtp = tvErrorOtp;
    this.tvOtpSent = tvOtpSent;
    this.tvResendOtp = tvResendOtp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent. The root stays detached, and its layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach fixed to false makes the call return the inflated layout itself rather
    // than the parent. The parent only supplies layout parameters here, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      id = R.id.cancel_OTP;
      // findChildViewById searches only below rootView and returns null when nothing matches; the
      // check below turns that null into a break.
      TextView cancelOTP = ViewBindings.findChildViewById(rootView, id);
      if (cancelOTP == null) {
        break missingId;
      }

      // For example, if cancel_OTP is found but constraintLayout5 is not, id holds
      // R.id.constraintLayout5 when the break fires, and that name is the one reported.
      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.cv_otp_ti;
      MaterialCardView cvOtpTi = ViewBindings.findChildViewById(rootView, id);
      if (cvOtpTi == null) {
        break missingId;
      }

      id = R.id.label_mobile_ti;
      TextInputLayout labelMobileTi = ViewBindings.findChildViewById(rootView, id);
      if (labelMobileTi == null) {
        break missingId;
      }

      id = R.id.labelPlsWait;
      TextView labelPlsWait = ViewBindings.findChildViewById(rootView, id);
      if (labelPlsWait == null) {
        break missingId;
      }

      id = R.id.loading_OTP;
      LottieAnimationView loadingOTP = ViewBindings.findChildViewById(rootView, id);
      if (loadingOTP == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.otp_full;
      TextInputEditText otpFull = ViewBindings.findChildViewById(rootView, id);
      if (otpFull == null) {
        break missingId;
      }

      // The cast runs between lookups. A root that is not a ConstraintLayout therefore fails here
      // with ClassCastException, before toolbar_OTP and the later views are checked.
      ConstraintLayout rootOtp = (ConstraintLayout) rootView;

      id = R.id.toolbar_OTP;
      Button toolbarOTP = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOTP == null) {
        break missingId;
      }

      id = R.id.tv_error_otp;
      TextView tvErrorOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorOtp == null) {
        break missingId;
      }

      id = R.id.tv_otp_sent;
      TextView tvOtpSent = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpSent == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The same root is passed twice, once as rootView
      // and once as rootOtp.
      return new ActivityOtpBinding((ConstraintLayout) rootView, cancelOTP, constraintLayout5,
          cvOtpTi, labelMobileTi, labelPlsWait, loadingOTP, loginBtn, otpFull, rootOtp, toolbarOTP,
          tvErrorOtp, tvOtpSent, tvResendOtp);
    }
    // getResourceName turns the failed id into its full package:type/entry name, so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
