/*
 * Builds typed, final references to the views of the payment-options layout. The inflate overloads
 * produce the root view and delegate to bind. bind checks each of ten required ids in declaration
 * order and hands them to the private constructor, whose only job is storing them. The root is
 * kept separately and returned by getRoot. If any id is absent, bind throws instead of returning,
 * so every public field of a returned instance refers to a real view.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class FragmentPaymentOptionsBinding implements ViewBinding {
/**
 * Exposed only through getRoot, whose covariant return type keeps it a CoordinatorLayout for
 * callers.
 */
@NonNull
private final CoordinatorLayout rootView;

@NonNull
public final RelativeLayout header;

@NonNull
public final ImageView imgSavedcards;

@NonNull
public final ImageView imgWallet;

@NonNull
public final ImageView ivLogOut;

@NonNull
public final ImageView ivLogo;

@NonNull
public final TextView title;

@NonNull
public final TextView tvBack;

@NonNull
public final TextView tvSavedCards;

@NonNull
public final TextView tvTitleOption;

@NonNull
public final TextView tvWallet;

private FragmentPaymentOptionsBinding(@NonNull CoordinatorLayout rootView,
        @NonNull RelativeLayout header, @NonNull ImageView imgSavedcards,
        @NonNull ImageView imgWallet, @NonNull ImageView ivLogOut, @NonNull ImageView ivLogo,
        @NonNull TextView title, @NonNull TextView tvBack, @NonNull TextView tvSavedCards,
        @NonNull TextView tvTitleOption, @NonNull TextView tvWallet) {
  this.rootView = rootView;
  this.header = header;
  this.imgSavedcards = imgSavedcards;
  this.imgWallet = imgWallet;
  this.ivLogOut = ivLogOut;
  this.ivLogo = ivLogo;
  this.title = title;
  this.tvBack = tvBack;
  this.tvSavedCards = tvSavedCards;
  this.tvTitleOption = tvTitleOption;
  this.tvWallet = tvWallet;
}

@Override
@NonNull
public CoordinatorLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
  // Equivalent to the three-argument form with a null parent and no attaching.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing false to the inflater keeps the layout's root as the return value; any attaching
  // happens in the next step with addView.
  View root = inflater.inflate(R.layout.fragment_payment_options, parent, false);
  // A true flag with a null parent fails at addView with NullPointerException.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentPaymentOptionsBinding bind(@NonNull View rootView) {
  int id;
  // The label is the only exit for a failed lookup. id is assigned before each search so that,
  // after a break, it names the view that was not found.
  missingId: {
    id = R.id.header;
    RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
    if (header == null) {
      break missingId;
    }

    id = R.id.imgSavedcards;
    ImageView imgSavedcards = ViewBindings.findChildViewById(rootView, id);
    if (imgSavedcards == null) {
      break missingId;
    }

    id = R.id.imgWallet;
    ImageView imgWallet = ViewBindings.findChildViewById(rootView, id);
    if (imgWallet == null) {
      break missingId;
    }

    id = R.id.ivLogOut;
    ImageView ivLogOut = ViewBindings.findChildViewById(rootView, id);
    if (ivLogOut == null) {
      break missingId;
    }

    id = R.id.iv_logo;
    ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
    if (ivLogo == null) {
      break missingId;
    }

    id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      break missingId;
    }

    id = R.id.tvBack;
    TextView tvBack = ViewBindings.findChildViewById(rootView, id);
    if (tvBack == null) {
      break missingId;
    }

    id = R.id.tvSavedCards;
    TextView tvSavedCards = ViewBindings.findChildViewById(rootView, id);
    if (tvSavedCards == null) {
      break missingId;
    }

    id = R.id.tvTitleOption;
    TextView tvTitleOption = ViewBindings.findChildViewById(rootView, id);
    if (tvTitleOption == null) {
      break missingId;
    }

    id = R.id.tvWallet;
    TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
    if (tvWallet == null) {
      break missingId;
    }

    // rootView is cast only after all ten lookups succeed; a root that is not a CoordinatorLayout
    // throws ClassCastException here.
    return new FragmentPaymentOptionsBinding((CoordinatorLayout) rootView, header, imgSavedcards,
        imgWallet, ivLogOut, ivLogo, title, tvBack, tvSavedCards, tvTitleOption, tvWallet);
  }
  // Example: if ivLogOut and tvWallet were both absent, the break at the ivLogOut check leaves id
  // at R.id.ivLogOut, so only that resource name appears in the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
