/*
 * Gives typed access to the views of one item_browse_categories_list layout instance. Both inflate
 * overloads inflate the layout and end in bind, while bind alone wraps a view that is already
 * inflated. bind looks up each required child by id and throws as soon as one is absent, so a
 * returned binding always has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class ItemBrowseCategoriesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView brandsRecyclerView;

  @NonNull
  public final TextView categoryName;

  /**
   * Holds the same object as rootView, since bind casts the root itself rather than searching for
   * a child.
   */
  @NonNull
  public final RelativeLayout consSecondCategory;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvViewall;

  private ItemBrowseCategoriesListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView brandsRecyclerView, @NonNull TextView categoryName,
      @NonNull RelativeLayout consSecondCategory, @NonNull ImageView imageView,
      @NonNull ImageView ivArrow, @NonNull TextView tvViewall) {
    this.rootView = rootView;
    this.brandsRecyclerView = brandsRecyclerView;
    this.categoryName = categoryName;
    this.consSecondCategory = consSecondCategory;
    this.imageView = imageView;
    this.ivArrow = ivArrow;
    this.tvViewall = tvViewall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrowseCategoriesListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no LayoutParams at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowseCategoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent only as the source of LayoutParams; attaching is done by hand
    // below, and a true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_browse_categories_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowseCategoriesListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's id, which
    // the lines after the block report.
    missingId: {
      id = R.id.brandsRecyclerView;
      RecyclerView brandsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (brandsRecyclerView == null) {
        break missingId;
      }

      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // No lookup is made here: the root is this view, and a root that is not a RelativeLayout
      // throws ClassCastException.
      RelativeLayout consSecondCategory = (RelativeLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_viewall;
      TextView tvViewall = ViewBindings.findChildViewById(rootView, id);
      if (tvViewall == null) {
        break missingId;
      }

      return new ItemBrowseCategoriesListBinding((RelativeLayout) rootView, brandsRecyclerView,
          categoryName, consSecondCategory, imageView, ivArrow, tvViewall);
    }
    // Lookups run in field order and stop at the first miss, so with categoryName and tv_viewall
    // both absent the message ends in id/categoryName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
