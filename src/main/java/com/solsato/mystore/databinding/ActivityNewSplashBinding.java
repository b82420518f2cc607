/*
 * Binds the five views of the activity_new_splash layout, which sit under a ConstraintLayout root,
 * to typed fields. The views are a ViewPager slider, its DotsIndicator, a next ImageButton, a skip
 * TextView and a RelativeLayout. inflate creates the tree and passes its root to bind, which looks
 * up each id in order. bind throws on the first id it cannot find and builds the binding only when
 * all five are present.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.solsato.mystore.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityNewSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageButton nextBtn;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView skip;

  @NonNull
  public final ViewPager slider;

  /**
   * Private, so only bind creates instances, and only after each view has been found.
   */
  private ActivityNewSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotsIndicator dotsIndicator, @NonNull ImageButton nextBtn,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView skip, @NonNull ViewPager slider) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.nextBtn = nextBtn;
    this.relativeLayout = relativeLayout;
    this.skip = skip;
    this.slider = slider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root is returned. The parent, if any, still
    // provides its LayoutParams, and addView does the attaching.
    View root = inflater.inflate(R.layout.activity_new_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters for the report. Example: if both next_btn and skip were absent, the message
   * names next_btn, because it is checked first.
   */
  @NonNull
  public static ActivityNewSplashBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      // Ids use underscores (dots_indicator, next_btn) while fields are camel case, so renaming a
      // field does not rename the id in the layout.
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.next_btn;
      ImageButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.slider;
      ViewPager slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups have passed.
      return new ActivityNewSplashBinding((ConstraintLayout) rootView, dotsIndicator, nextBtn,
          relativeLayout, skip, slider);
    }
    // Converts the int id into its package:type/entry name for the message. getResourceName throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
