/*
 * Binds the homepage_products layout: a ConstraintLayout root holding a RecyclerView, three
 * TextViews, an ImageView, a MaterialCardView, an inner ConstraintLayout and a nested shimmer
 * list. bind looks up each child by id in a fixed order and stops at the first absent one,
 * throwing with that id's resource name. The nested sk_products view is wrapped by
 * HomeShimmerLayoutListBinding.bind, so that class's root-type rule applies too. Both inflate
 * overloads end in bind.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.solsato.mystore.R;

public final class HomepageProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProducts;

  @NonNull
  public final ImageView imageFire;

  @NonNull
  public final MaterialCardView materialTagBg;

  /**
   * Same object as the one getRoot returns, not a child lookup; bind assigns the cast root to both
   * fields.
   */
  @NonNull
  public final ConstraintLayout productRoot;

  @NonNull
  public final RecyclerView rvProducts;

  /**
   * Held as a nested binding rather than a raw view, so callers reach the included layout's root
   * through skProducts.getRoot().
   */
  @NonNull
  public final HomeShimmerLayoutListBinding skProducts;

  @NonNull
  public final TextView titleTag;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvProductsTitle;

  private HomepageProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProducts, @NonNull ImageView imageFire,
      @NonNull MaterialCardView materialTagBg, @NonNull ConstraintLayout productRoot,
      @NonNull RecyclerView rvProducts, @NonNull HomeShimmerLayoutListBinding skProducts,
      @NonNull TextView titleTag, @NonNull TextView tvMore, @NonNull TextView tvProductsTitle) {
    this.rootView = rootView;
    this.clProducts = clProducts;
    this.imageFire = imageFire;
    this.materialTagBg = materialTagBg;
    this.productRoot = productRoot;
    this.rvProducts = rvProducts;
    this.skProducts = skProducts;
    this.titleTag = titleTag;
    this.tvMore = tvMore;
    this.tvProductsTitle = tvProductsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params while the flag below
    // decides whether to attach.
    View root = inflater.inflate(R.layout.homepage_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageProductsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_products;
      ConstraintLayout clProducts = ViewBindings.findChildViewById(rootView, id);
      if (clProducts == null) {
        break missingId;
      }

      id = R.id.image_fire;
      ImageView imageFire = ViewBindings.findChildViewById(rootView, id);
      if (imageFire == null) {
        break missingId;
      }

      id = R.id.material_tag_bg;
      MaterialCardView materialTagBg = ViewBindings.findChildViewById(rootView, id);
      if (materialTagBg == null) {
        break missingId;
      }

      // productRoot has no id lookup and no null check: the root view itself fills this slot, so
      // it can never lead to the missing-id path.
      ConstraintLayout productRoot = (ConstraintLayout) rootView;

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.sk_products;
      View skProducts = ViewBindings.findChildViewById(rootView, id);
      if (skProducts == null) {
        break missingId;
      }
      // Delegates to the nested binding once the child exists; a view at sk_products that is not a
      // LinearLayout throws ClassCastException from inside that call instead of the missing-view
      // exception.
      HomeShimmerLayoutListBinding binding_skProducts = HomeShimmerLayoutListBinding.bind(skProducts);

      id = R.id.title_tag;
      TextView titleTag = ViewBindings.findChildViewById(rootView, id);
      if (titleTag == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_products_title;
      TextView tvProductsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsTitle == null) {
        break missingId;
      }

      return new HomepageProductsBinding((ConstraintLayout) rootView, clProducts, imageFire,
          materialTagBg, productRoot, rvProducts, binding_skProducts, titleTag, tvMore,
          tvProductsTitle);
    }
    // id still holds the last value assigned before the break, which is the first absent view in
    // lookup order; e.g. if rv_products and tv_more are both missing, rv_products is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
