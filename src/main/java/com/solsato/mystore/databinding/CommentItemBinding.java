/*
 * Wraps comment_item, a ConstraintLayout row with an AppCompatRatingBar and three TextViews for
 * user name, post date and review text, into final typed fields. bind looks up the four children
 * in a fixed order and throws on the first absent one, so code that receives an instance can use
 * every field without null checks.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class CommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView tvPostDate;

  @NonNull
  public final TextView tvReviewContent;

  @NonNull
  public final TextView tvUserName;

  /**
   * The argument order must match the positional call in bind; the three TextView parameters share
   * one type, so a swap would still compile but bind the wrong views.
   */
  private CommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRatingBar ratingBar, @NonNull TextView tvPostDate,
      @NonNull TextView tvReviewContent, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.tvPostDate = tvPostDate;
    this.tvReviewContent = tvReviewContent;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is left false for the inflater so the row root, not parent, comes back for bind; the
    // explicit addView then attaches it.
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // For example, if tv_post_date is absent, ratingBar resolves first, id is left at
    // R.id.tv_post_date, and the exception message names that resource.
    missingId: {
      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_post_date;
      TextView tvPostDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDate == null) {
        break missingId;
      }

      id = R.id.tv_review_content;
      TextView tvReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewContent == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new CommentItemBinding((ConstraintLayout) rootView, ratingBar, tvPostDate, tvReviewContent,
          tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
