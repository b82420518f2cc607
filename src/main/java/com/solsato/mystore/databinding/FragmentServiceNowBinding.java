/*
 * Wraps the fragment_service_now layout so its back button, title text and web view are reached as
 * typed fields. Both inflate overloads inflate the layout and pass the tree to bind. bind builds
 * an instance only when all three views are present, so every field of an instance is set;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class FragmentServiceNowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button tvBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wvServiceNow;

  private FragmentServiceNowBinding(@NonNull ConstraintLayout rootView, @NonNull Button tvBack,
      @NonNull TextView tvTitle, @NonNull WebView wvServiceNow) {
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
    this.wvServiceNow = wvServiceNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can give the root layout params
    // that suit that parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_service_now, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceNowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in a fixed order, and each one sets id before it searches. If both tv_title
    // and wv_service_now are missing, id holds R.id.tv_title at the break, so only that name is
    // reported.
    missingId: {
      id = R.id.tvBack;
      Button tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_service_now;
      WebView wvServiceNow = ViewBindings.findChildViewById(rootView, id);
      if (wvServiceNow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a ConstraintLayout.
      return new FragmentServiceNowBinding((ConstraintLayout) rootView, tvBack, tvTitle,
          wvServiceNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
