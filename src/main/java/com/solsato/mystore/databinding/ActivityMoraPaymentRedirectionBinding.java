/*
 * Binds the activity_mora_payment_redirection layout, whose only bound view is its WebView root,
 * so bind looks up no child ids.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solsato.mystore.R;

public final class ActivityMoraPaymentRedirectionBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  /**
   * The same WebView object as rootView, exposed as a public field as well as through getRoot.
   */
  @NonNull
  public final WebView root;

  private ActivityMoraPaymentRedirectionBinding(@NonNull WebView rootView,
      @NonNull WebView root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoraPaymentRedirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoraPaymentRedirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the WebView itself, and addView below
    // attaches it when asked.
    View root = inflater.inflate(R.layout.activity_mora_payment_redirection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoraPaymentRedirectionBinding bind(@NonNull View rootView) {
    // Replaces the per-id lookups used by the other bindings with one null check on the root
    // itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a WebView.
    WebView root = (WebView) rootView;

    return new ActivityMoraPaymentRedirectionBinding((WebView) rootView, root);
  }
}
