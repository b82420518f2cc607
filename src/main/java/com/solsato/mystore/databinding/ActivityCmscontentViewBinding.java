/*
 * Binds the CMS content layout, rooted in a RelativeLayout, to typed fields, one of which is a
 * nested ContentMainBinding for the view at R.id.container. inflate inflates the layout without
 * attaching it, adds it to a parent if asked, and passes it to bind. bind resolves six required
 * IDs in order. The container view goes through ContentMainBinding.bind, so that layout's own
 * views are bound at the same point. A missing ID aborts with a NullPointerException that names
 * it.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class ActivityCmscontentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding built from the view at R.id.container, not a view, so the children of that
   * layout are reached through it.
   */
  @NonNull
  public final ContentMainBinding container;

  @NonNull
  public final TextView htmlView;

  @NonNull
  public final ImageView imageViewCms;

  @NonNull
  public final ConstraintLayout llHeader;

  @NonNull
  public final Button tvBack;

  @NonNull
  public final TextView tvTitle;

  private ActivityCmscontentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentMainBinding container, @NonNull TextView htmlView,
      @NonNull ImageView imageViewCms, @NonNull ConstraintLayout llHeader,
      @NonNull Button tvBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.htmlView = htmlView;
    this.imageViewCms = imageViewCms;
    this.llHeader = llHeader;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCmscontentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCmscontentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the RelativeLayout root itself; attachment, if
    // requested, follows.
    View root = inflater.inflate(R.layout.activity_cmscontent_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCmscontentViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      // Fetched as a plain View because its concrete type is left to the nested binding.
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if ContentMainBinding.bind throws for one of its own
      // views, that exception leaves from here instead of the message built below.
      ContentMainBinding binding_container = ContentMainBinding.bind(container);

      id = R.id.html_view;
      TextView htmlView = ViewBindings.findChildViewById(rootView, id);
      if (htmlView == null) {
        break missingId;
      }

      id = R.id.imageViewCms;
      ImageView imageViewCms = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCms == null) {
        break missingId;
      }

      id = R.id.ll_header;
      ConstraintLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tvBack;
      Button tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityCmscontentViewBinding((RelativeLayout) rootView, binding_container,
          htmlView, imageViewCms, llHeader, tvBack, tvTitle);
    }
    // id still holds the last ID tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
