/*
 * Binds the image_slider_activity layout, whose LinearLayout root holds a ViewPager, an ImageView,
 * a RecyclerView and a TabLayout. The inflate overloads hand the new tree to bind, which finds the
 * four children by id in field order and builds the binding only when all are present; the first
 * absent one ends the lookup and is named in a NullPointerException. The fields are final and
 * public, so callers read the views straight from the returned object.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solsato.mystore.R;

public final class ImageSliderActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager imageProduct;

  @NonNull
  public final ImageView ivCloseImgs;

  @NonNull
  public final RecyclerView recyclerViewPDPImages;

  @NonNull
  public final TabLayout tabDotsImages;

  private ImageSliderActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager imageProduct, @NonNull ImageView ivCloseImgs,
      @NonNull RecyclerView recyclerViewPDPImages, @NonNull TabLayout tabDotsImages) {
    this.rootView = rootView;
    this.imageProduct = imageProduct;
    this.ivCloseImgs = ivCloseImgs;
    this.recyclerViewPDPImages = recyclerViewPDPImages;
    this.tabDotsImages = tabDotsImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSliderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attachToParent must stay false, because attaching would call addView on
    // null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSliderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_slider_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSliderActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor; falling off
    // its end cannot happen because the return exits first.
    missingId: {
      id = R.id.imageProduct;
      ViewPager imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.iv_close_imgs;
      ImageView ivCloseImgs = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseImgs == null) {
        break missingId;
      }

      id = R.id.recyclerViewPDPImages;
      RecyclerView recyclerViewPDPImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPDPImages == null) {
        break missingId;
      }

      id = R.id.tabDotsImages;
      TabLayout tabDotsImages = ViewBindings.findChildViewById(rootView, id);
      if (tabDotsImages == null) {
        break missingId;
      }

      // The LinearLayout cast checks the root's type; any other root type throws
      // ClassCastException here after all four lookups succeed.
      return new ImageSliderActivityBinding((LinearLayout) rootView, imageProduct, ivCloseImgs,
          recyclerViewPDPImages, tabDotsImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
