/*
 * Binds the five views of the more_fragment_support_guest_top layout, two Buttons and three
 * TextViews. inflate hands the inflated root to bind, which requires each ID to be present and the
 * root to be a ConstraintLayout, and otherwise throws instead of returning a partly filled object.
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

import com.solsato.mystore.R;

public final class MoreFragmentSupportGuestTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button loginIcon;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final Button registerIcon;

  @NonNull
  public final TextView registerTv;

  @NonNull
  public final TextView signUp;

  /**
   * Private, so every instance comes from bind with all five views checked.
   */
  private MoreFragmentSupportGuestTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button loginIcon, @NonNull TextView loginTv, @NonNull Button registerIcon,
      @NonNull TextView registerTv, @NonNull TextView signUp) {
    this.rootView = rootView;
    this.loginIcon = loginIcon;
    this.loginTv = loginTv;
    this.registerIcon = registerIcon;
    this.registerTv = registerTv;
    this.signUp = signUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreFragmentSupportGuestTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreFragmentSupportGuestTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root manually, so bind always gets the layout root
    // rather than the parent; the parent, if given, still provides layout params.
    View root = inflater.inflate(R.layout.more_fragment_support_guest_top, parent, false);
    // A null parent with attachToParent true fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreFragmentSupportGuestTopBinding bind(@NonNull View rootView) {
    // Records the ID being searched so a failed lookup can be named after the break.
    int id;
    missingId: {
      id = R.id.login_icon;
      // The lookup result is cast to Button; a view of an incompatible class with this ID throws
      // ClassCastException.
      Button loginIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginIcon == null) {
        break missingId;
      }

      id = R.id.login_tv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.register_icon;
      Button registerIcon = ViewBindings.findChildViewById(rootView, id);
      if (registerIcon == null) {
        break missingId;
      }

      id = R.id.register_tv;
      TextView registerTv = ViewBindings.findChildViewById(rootView, id);
      if (registerTv == null) {
        break missingId;
      }

      id = R.id.sign_up;
      TextView signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast throws ClassCastException if
      // the top element is not a ConstraintLayout.
      return new MoreFragmentSupportGuestTopBinding((ConstraintLayout) rootView, loginIcon, loginTv,
          registerIcon, registerTv, signUp);
    }
    // getResourceName gives the full ID name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
