/*
 * Gives typed access to the activity_splash layout: a ConstraintLayout root holding the skip_intro
 * text view and the splash_image image view. inflate builds the view tree and passes it to bind.
 * bind fails with a NullPointerException naming the first of the two ids it cannot find, so a
 * returned binding never holds a null view.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView skipIntro;

  @NonNull
  public final AppCompatImageView splashImage;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView skipIntro,
      @NonNull AppCompatImageView splashImage) {
    this.rootView = rootView;
    this.skipIntro = skipIntro;
    this.splashImage = splashImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is built without parent layout params and is
    // left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // If skip_intro is missing, the break fires before splash_image is searched, so the error
    // reports skip_intro even when both views are absent.
    missingId: {
      id = R.id.skip_intro;
      TextView skipIntro = ViewBindings.findChildViewById(rootView, id);
      if (skipIntro == null) {
        break missingId;
      }

      id = R.id.splash_image;
      AppCompatImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, skipIntro, splashImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
