/*
 * Binds the item_tab_warrantyinfo layout to an object holding seven views under its
 * ConstraintLayout root: a nested ConstraintLayout, one ImageView and five TextViews. Either
 * inflate overload creates the tree and passes its root to bind, and bind can also be called on a
 * tree inflated elsewhere. bind succeeds only if each of the seven ids resolves below the root to
 * a view of the declared type.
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

public final class ItemTabWarrantyinfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clRoot is a separate view from rootView: findChildViewById searches the root's children and
   * their subtrees but never the root itself, so a root carrying the cl_root id would not satisfy
   * this lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView imageWarranity;

  @NonNull
  public final TextView tvWarrentDetails;

  @NonNull
  public final TextView tvWarrentProvider;

  @NonNull
  public final TextView tvWarrentProviderCtInfo;

  @NonNull
  public final TextView tvWarrentProviderCtInfoTag;

  @NonNull
  public final TextView tvWarrentProviderTag;

  private ItemTabWarrantyinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView imageWarranity,
      @NonNull TextView tvWarrentDetails, @NonNull TextView tvWarrentProvider,
      @NonNull TextView tvWarrentProviderCtInfo, @NonNull TextView tvWarrentProviderCtInfoTag,
      @NonNull TextView tvWarrentProviderTag) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.imageWarranity = imageWarranity;
    this.tvWarrentDetails = tvWarrentDetails;
    this.tvWarrentProvider = tvWarrentProvider;
    this.tvWarrentProviderCtInfo = tvWarrentProviderCtInfo;
    this.tvWarrentProviderCtInfoTag = tvWarrentProviderCtInfoTag;
    this.tvWarrentProviderTag = tvWarrentProviderTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the returned root has no parent and no layout
   * params from one.
   */
  @NonNull
  public static ItemTabWarrantyinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabWarrantyinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tab_warrantyinfo, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation but before bind, so if bind then throws, the incomplete
      // tree has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabWarrantyinfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      // Each lookup overwrites id before it runs, so the value left in id when a break fires is
      // the id of the view that failed.
      id = R.id.image_warranity;
      ImageView imageWarranity = ViewBindings.findChildViewById(rootView, id);
      if (imageWarranity == null) {
        break missingId;
      }

      id = R.id.tv_warrent_details;
      TextView tvWarrentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrentDetails == null) {
        break missingId;
      }

      id = R.id.tv_warrent_provider;
      TextView tvWarrentProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrentProvider == null) {
        break missingId;
      }

      id = R.id.tv_warrent_provider_ct_info;
      TextView tvWarrentProviderCtInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrentProviderCtInfo == null) {
        break missingId;
      }

      id = R.id.tv_warrent_provider_ct_info_tag;
      TextView tvWarrentProviderCtInfoTag = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrentProviderCtInfoTag == null) {
        break missingId;
      }

      id = R.id.tv_warrent_provider_tag;
      TextView tvWarrentProviderTag = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrentProviderTag == null) {
        break missingId;
      }

      return new ItemTabWarrantyinfoBinding((ConstraintLayout) rootView, clRoot, imageWarranity,
          tvWarrentDetails, tvWarrentProvider, tvWarrentProviderCtInfo, tvWarrentProviderCtInfoTag,
          tvWarrentProviderTag);
    }
    // Only a break leads here, and id is assigned before the first break, so Java's
    // definite-assignment rule accepts this read and id is never stale.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
