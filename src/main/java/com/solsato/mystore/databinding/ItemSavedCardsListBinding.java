/*
 * Binds the item_saved_cards_list layout to final fields: a MaterialCardView root with two
 * ImageViews, one CheckBox and four TextViews. Either inflate overload inflates the layout and
 * passes the root to bind. bind checks each child in a fixed order and returns a complete binding
 * only when all seven are found. Otherwise it throws with the first missing id.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.solsato.mystore.R;

public final class ItemSavedCardsListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView deleteCard;

  @NonNull
  public final ImageView imgOption;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final CheckBox savedCardsCheckbox;

  @NonNull
  public final TextView tvCardExpiry;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNo;

  /**
   * Only bind calls this, after every lookup returned non-null; the two ImageView and four
   * TextView parameters must stay in field order, since a swap between same-typed ones still
   * compiles.
   */
  private ItemSavedCardsListBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView deleteCard, @NonNull ImageView imgOption, @NonNull ImageView ivCardType,
      @NonNull CheckBox savedCardsCheckbox, @NonNull TextView tvCardExpiry,
      @NonNull TextView tvCardName, @NonNull TextView tvCardNo) {
    this.rootView = rootView;
    this.deleteCard = deleteCard;
    this.imgOption = imgOption;
    this.ivCardType = ivCardType;
    this.savedCardsCheckbox = savedCardsCheckbox;
    this.tvCardExpiry = tvCardExpiry;
    this.tvCardName = tvCardName;
    this.tvCardNo = tvCardNo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedCardsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedCardsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attach stays false; the addView below
    // attaches only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_saved_cards_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedCardsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.delete_card;
      TextView deleteCard = ViewBindings.findChildViewById(rootView, id);
      if (deleteCard == null) {
        break missingId;
      }

      id = R.id.imgOption;
      ImageView imgOption = ViewBindings.findChildViewById(rootView, id);
      if (imgOption == null) {
        break missingId;
      }

      id = R.id.ivCardType;
      ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.savedCardsCheckbox;
      CheckBox savedCardsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (savedCardsCheckbox == null) {
        break missingId;
      }

      id = R.id.tvCardExpiry;
      TextView tvCardExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpiry == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvCardNo;
      TextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a MaterialCardView.
      return new ItemSavedCardsListBinding((MaterialCardView) rootView, deleteCard, imgOption,
          ivCardType, savedCardsCheckbox, tvCardExpiry, tvCardName, tvCardNo);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
