/*
 * Binds the item_tab_rating layout, rooted at a ConstraintLayout, to one object holding ten of its
 * descendant views, among them a RecyclerView, an AppCompatRatingBar and the project's
 * RatingReviews view. Both inflate overloads funnel into bind, which resolves the children one at
 * a time in a fixed order and stops at the first it cannot find. The object is built only when all
 * ten are present, so code reading its fields needs no null checks.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;
import com.solsato.mystore.ui.rating.RatingReviews;

/**
 * The constructor is private, so instances come only from bind; every field is final and points
 * into the same tree as rootView.
 */
public final class ItemTabRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCumulativeReview;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView emptyReviews;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView ratingNumber;

  @NonNull
  public final RatingReviews ratingReviews;

  @NonNull
  public final TextView totalRated;

  @NonNull
  public final TextView tvCustomerRatings;

  @NonNull
  public final TextView tvCustomerReviews;

  @NonNull
  public final AppCompatTextView viewMore;

  private ItemTabRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCumulativeReview, @NonNull RecyclerView commentList,
      @NonNull TextView emptyReviews, @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextView ratingNumber, @NonNull RatingReviews ratingReviews,
      @NonNull TextView totalRated, @NonNull TextView tvCustomerRatings,
      @NonNull TextView tvCustomerReviews, @NonNull AppCompatTextView viewMore) {
    this.rootView = rootView;
    this.clCumulativeReview = clCumulativeReview;
    this.commentList = commentList;
    this.emptyReviews = emptyReviews;
    this.ratingBar = ratingBar;
    this.ratingNumber = ratingNumber;
    this.ratingReviews = ratingReviews;
    this.totalRated = totalRated;
    this.tvCustomerRatings = tvCustomerRatings;
    this.tvCustomerReviews = tvCustomerReviews;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params from, so the
   * caller must give the root params when adding it somewhere.
   */
  @NonNull
  public static ItemTabRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root take layout params suited to parent
    // without being added yet; addView below does the attaching and needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_tab_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Worked case: if cl_cumulative_review is found but comment_list is not, id still holds
    // R.id.comment_list when the break runs, so the message below names comment_list and none of
    // the later eight lookups is tried.
    missingId: {
      id = R.id.cl_cumulative_review;
      ConstraintLayout clCumulativeReview = ViewBindings.findChildViewById(rootView, id);
      if (clCumulativeReview == null) {
        break missingId;
      }

      id = R.id.comment_list;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.empty_reviews;
      TextView emptyReviews = ViewBindings.findChildViewById(rootView, id);
      if (emptyReviews == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_number;
      TextView ratingNumber = ViewBindings.findChildViewById(rootView, id);
      if (ratingNumber == null) {
        break missingId;
      }

      id = R.id.rating_reviews;
      // findChildViewById is generic, so its result is cast to RatingReviews at this assignment; a
      // view with this id but another class throws ClassCastException rather than being treated as
      // missing.
      RatingReviews ratingReviews = ViewBindings.findChildViewById(rootView, id);
      if (ratingReviews == null) {
        break missingId;
      }

      id = R.id.total_rated;
      TextView totalRated = ViewBindings.findChildViewById(rootView, id);
      if (totalRated == null) {
        break missingId;
      }

      id = R.id.tv_customer_ratings;
      TextView tvCustomerRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerRatings == null) {
        break missingId;
      }

      id = R.id.tv_customer_reviews;
      TextView tvCustomerReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerReviews == null) {
        break missingId;
      }

      id = R.id.view_more;
      AppCompatTextView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root class throws
      // ClassCastException here even after all ten lookups pass.
      return new ItemTabRatingBinding((ConstraintLayout) rootView, clCumulativeReview, commentList,
          emptyReviews, ratingBar, ratingNumber, ratingReviews, totalRated, tvCustomerRatings,
          tvCustomerReviews, viewMore);
    }
    // getResourceName turns the numeric id into its package:type/entry form, and it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
