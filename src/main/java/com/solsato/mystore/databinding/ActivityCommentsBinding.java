/*
 * Binds the comments layout, rooted in a NestedScrollView, to eighteen typed fields that include a
 * RecyclerView, a rating bar, a Lottie loading view and the app's own RatingReviews view. Both
 * inflate overloads inflate R.layout.activity_comments without attaching it and hand the tree to
 * bind. bind resolves the IDs in the alphabetical order of their resource names, and the first ID
 * it cannot find ends the chain. That ID is reported through a NullPointerException carrying its
 * resource name. Objects come only from bind, so every field is non-null once construction
 * succeeds.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solsato.mystore.R;
import com.solsato.mystore.ui.rating.RatingReviews;

public final class ActivityCommentsBinding implements ViewBinding {
  /**
   * Private root view; getRoot returns it as a NestedScrollView, so callers can use scrolling
   * methods without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final ConstraintLayout clCumulativeReview;

  @NonNull
  public final ConstraintLayout clProductDetails;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView emptyReviews;

  @NonNull
  public final AppCompatImageView ivProductThumb;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final ConstraintLayout ratingListLayout;

  @NonNull
  public final TextView ratingNumber;

  /**
   * Typed as the app's RatingReviews class, so the view at R.id.rating_reviews must be that class
   * or bind fails when it assigns the lookup result.
   */
  @NonNull
  public final RatingReviews ratingReviews;

  /**
   * Despite its name, this field is an ImageView; code that expects a Toolbar here would not
   * compile against it.
   */
  @NonNull
  public final ImageView toolbar;

  @NonNull
  public final ConstraintLayout toolbarComments;

  @NonNull
  public final TextView toolbarText;

  @NonNull
  public final TextView totalRated;

  @NonNull
  public final TextView tvCustomerRatings;

  @NonNull
  public final TextView tvCustomerReviews;

  @NonNull
  public final AppCompatTextView tvProductName;

  /**
   * Private; the only caller is bind, which passes each argument only after finding it.
   */
  private ActivityCommentsBinding(@NonNull NestedScrollView rootView, @NonNull CardView cardView3,
      @NonNull ConstraintLayout clCumulativeReview, @NonNull ConstraintLayout clProductDetails,
      @NonNull RecyclerView commentList, @NonNull TextView emptyReviews,
      @NonNull AppCompatImageView ivProductThumb, @NonNull LottieAnimationView loading,
      @NonNull AppCompatRatingBar ratingBar, @NonNull ConstraintLayout ratingListLayout,
      @NonNull TextView ratingNumber, @NonNull RatingReviews ratingReviews,
      @NonNull ImageView toolbar, @NonNull ConstraintLayout toolbarComments,
      @NonNull TextView toolbarText, @NonNull TextView totalRated,
      @NonNull TextView tvCustomerRatings, @NonNull TextView tvCustomerReviews,
      @NonNull AppCompatTextView tvProductName) {
    this.rootView = rootView;
    this.cardView3 = cardView3;
    this.clCumulativeReview = clCumulativeReview;
    this.clProductDetails = clProductDetails;
    this.commentList = commentList;
    this.emptyReviews = emptyReviews;
    this.ivProductThumb = ivProductThumb;
    this.loading = loading;
    this.ratingBar = ratingBar;
    this.ratingListLayout = ratingListLayout;
    this.ratingNumber = ratingNumber;
    this.ratingReviews = ratingReviews;
    this.toolbar = toolbar;
    this.toolbarComments = toolbarComments;
    this.toolbarText = toolbarText;
    this.totalRated = totalRated;
    this.tvCustomerRatings = tvCustomerRatings;
    this.tvCustomerReviews = tvCustomerReviews;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false whatever attachToParent is, so that root is the layout's own
    // NestedScrollView; attaching happens afterwards.
    View root = inflater.inflate(R.layout.activity_comments, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, despite @Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentsBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so that the error path can name whichever view was missing.
    int id;
    // A null result at any step breaks out of this block to the error path; the block otherwise
    // ends in a return, so code after it runs only on failure.
    missingId: {
      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cl_cumulative_review;
      ConstraintLayout clCumulativeReview = ViewBindings.findChildViewById(rootView, id);
      if (clCumulativeReview == null) {
        break missingId;
      }

      id = R.id.cl_product_details;
      ConstraintLayout clProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (clProductDetails == null) {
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

      id = R.id.iv_product_thumb;
      AppCompatImageView ivProductThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivProductThumb == null) {
        break missingId;
      }

      id = R.id.loading;
      // The lookup is scoped to rootView, so it returns only a view inside this layout even where
      // other layouts also use R.id.loading.
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_list_layout;
      ConstraintLayout ratingListLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingListLayout == null) {
        break missingId;
      }

      id = R.id.rating_number;
      TextView ratingNumber = ViewBindings.findChildViewById(rootView, id);
      if (ratingNumber == null) {
        break missingId;
      }

      id = R.id.rating_reviews;
      // The lookup result takes the declared type, so a view of a different class at this ID
      // throws ClassCastException on this line, not the missing-view exception.
      RatingReviews ratingReviews = ViewBindings.findChildViewById(rootView, id);
      if (ratingReviews == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ImageView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_comments;
      ConstraintLayout toolbarComments = ViewBindings.findChildViewById(rootView, id);
      if (toolbarComments == null) {
        break missingId;
      }

      id = R.id.toolbar_text;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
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

      id = R.id.tv_product_name;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The cast assumes a NestedScrollView root. Argument order must follow the constructor,
      // since it has runs of same-typed parameters, such as the four TextViews after
      // toolbarComments, that could be swapped without a compile error.
      return new ActivityCommentsBinding((NestedScrollView) rootView, cardView3, clCumulativeReview,
          clProductDetails, commentList, emptyReviews, ivProductThumb, loading, ratingBar,
          ratingListLayout, ratingNumber, ratingReviews, toolbar, toolbarComments, toolbarText,
          totalRated, tvCustomerRatings, tvCustomerReviews, tvProductName);
    }
    // id still holds the failing ID; for example, if only tv_product_name is absent, all seventeen
    // earlier lookups succeed and the message names R.id.tv_product_name.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the fixed prefix to form the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
