/*
 * Wraps content_main, whose FrameLayout root is also exposed as the container field, without any
 * child lookups.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solsato.mystore.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ContentMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // With no child ids to search, bind checks only the root, so a null argument fails at once
    // with the message rootView; the cast alone would let null through into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and rootView refer to the same FrameLayout, and a root of any other type fails
    // here with ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    return new ContentMainBinding((FrameLayout) rootView, container);
  }
}
