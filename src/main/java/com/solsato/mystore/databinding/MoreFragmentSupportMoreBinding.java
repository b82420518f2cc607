/*
 * Binds ten child views of the more_fragment_support_more layout: three ConstraintLayouts, three
 * ImageViews and four TextViews. inflate creates the view from the layout resource and passes the
 * root to bind. bind looks the IDs up in order and constructs the object only after all ten are
 * found; otherwise it throws a NullPointerException naming the first absent ID. getRoot returns
 * the root for the caller to place on screen.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class MoreFragmentSupportMoreBinding implements ViewBinding {
  /**
   * The layout's top element, exposed only through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAuthorisedDealers;

  @NonNull
  public final ConstraintLayout clLanguage;

  @NonNull
  public final ConstraintLayout clQuickLinks;

  @NonNull
  public final ImageView ivAuthorisedMore;

  @NonNull
  public final ImageView ivLanguageMore;

  @NonNull
  public final ImageView ivQuickLinksMore;

  @NonNull
  public final TextView moreTitle;

  @NonNull
  public final TextView tvAuthorisedMore;

  @NonNull
  public final TextView tvLanguageMore;

  @NonNull
  public final TextView tvQuickLinksMore;

  /**
   * Private so that an instance exists only after bind has found every view.
   */
  private MoreFragmentSupportMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAuthorisedDealers, @NonNull ConstraintLayout clLanguage,
      @NonNull ConstraintLayout clQuickLinks, @NonNull ImageView ivAuthorisedMore,
      @NonNull ImageView ivLanguageMore, @NonNull ImageView ivQuickLinksMore,
      @NonNull TextView moreTitle, @NonNull TextView tvAuthorisedMore,
      @NonNull TextView tvLanguageMore, @NonNull TextView tvQuickLinksMore) {
    this.rootView = rootView;
    this.clAuthorisedDealers = clAuthorisedDealers;
    this.clLanguage = clLanguage;
    this.clQuickLinks = clQuickLinks;
    this.ivAuthorisedMore = ivAuthorisedMore;
    this.ivLanguageMore = ivLanguageMore;
    this.ivQuickLinksMore = ivQuickLinksMore;
    this.moreTitle = moreTitle;
    this.tvAuthorisedMore = tvAuthorisedMore;
    this.tvLanguageMore = tvLanguageMore;
    this.tvQuickLinksMore = tvQuickLinksMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreFragmentSupportMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreFragmentSupportMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. With true, inflate would return the parent,
    // so the root is added separately below, keeping the value given to bind the layout root.
    View root = inflater.inflate(R.layout.more_fragment_support_more, parent, false);
    // When attaching, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreFragmentSupportMoreBinding bind(@NonNull View rootView) {
    // Keeps the ID being searched, so after a break it identifies the missing view.
    int id;
    // Any lookup returning null breaks out of this block to the exception path; falling through to
    // the return means all ten were found.
    missingId: {
      id = R.id.cl_authorised_dealers;
      // findChildViewById searches the descendants of rootView and returns null for an absent ID;
      // a view of the wrong class throws ClassCastException at this assignment.
      ConstraintLayout clAuthorisedDealers = ViewBindings.findChildViewById(rootView, id);
      if (clAuthorisedDealers == null) {
        break missingId;
      }

      id = R.id.cl_language;
      ConstraintLayout clLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clLanguage == null) {
        break missingId;
      }

      id = R.id.cl_quick_links;
      ConstraintLayout clQuickLinks = ViewBindings.findChildViewById(rootView, id);
      if (clQuickLinks == null) {
        break missingId;
      }

      id = R.id.iv_authorised_more;
      ImageView ivAuthorisedMore = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorisedMore == null) {
        break missingId;
      }

      id = R.id.iv_language_more;
      ImageView ivLanguageMore = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageMore == null) {
        break missingId;
      }

      id = R.id.iv_quick_links_more;
      ImageView ivQuickLinksMore = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickLinksMore == null) {
        break missingId;
      }

      id = R.id.more_title;
      TextView moreTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreTitle == null) {
        break missingId;
      }

      id = R.id.tv_authorised_more;
      TextView tvAuthorisedMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorisedMore == null) {
        break missingId;
      }

      id = R.id.tv_language_more;
      TextView tvLanguageMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageMore == null) {
        break missingId;
      }

      id = R.id.tv_quick_links_more;
      TextView tvQuickLinksMore = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickLinksMore == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which fails with ClassCastException for any other
      // top-level view type.
      return new MoreFragmentSupportMoreBinding((ConstraintLayout) rootView, clAuthorisedDealers,
          clLanguage, clQuickLinks, ivAuthorisedMore, ivLanguageMore, ivQuickLinksMore, moreTitle,
          tvAuthorisedMore, tvLanguageMore, tvQuickLinksMore);
    }
    // Turns the numeric ID into its resource name, in the form package:id/entry, so the message
    // names the XML ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing view and returns no binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
