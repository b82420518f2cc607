/*
 * Wraps the activity_saved_cards layout so callers get typed references to its five required child
 * views and the root ConstraintLayout. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated view straight to bind. bind
 * looks each child up by id, stops at the first one it cannot find and throws, so a returned
 * binding always holds non-null views.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class ActivitySavedCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView savedCardRecyclerView;

  @NonNull
  public final ConstraintLayout toolbarSavedCards;

  @NonNull
  public final TextView toolbarText;

  @NonNull
  public final TextView tvAddNewCard;

  @NonNull
  public final Button tvSavedCardActivity;

  private ActivitySavedCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView savedCardRecyclerView, @NonNull ConstraintLayout toolbarSavedCards,
      @NonNull TextView toolbarText, @NonNull TextView tvAddNewCard,
      @NonNull Button tvSavedCardActivity) {
    this.rootView = rootView;
    this.savedCardRecyclerView = savedCardRecyclerView;
    this.toolbarSavedCards = toolbarSavedCards;
    this.toolbarText = toolbarText;
    this.tvAddNewCard = tvAddNewCard;
    this.tvSavedCardActivity = tvSavedCardActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavedCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with false, so inflate returns the new view rather than the
    // parent. Attaching happens by hand afterwards, which means a true flag with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_saved_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavedCardsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching. When a break leaves this block, id still
    // names the first missing view, and the views after it are never searched.
    missingId: {
      id = R.id.savedCardRecyclerView;
      RecyclerView savedCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (savedCardRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_saved_cards;
      ConstraintLayout toolbarSavedCards = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSavedCards == null) {
        break missingId;
      }

      id = R.id.toolbar_text;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      id = R.id.tvAddNewCard;
      TextView tvAddNewCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewCard == null) {
        break missingId;
      }

      id = R.id.tv_savedCard_activity;
      Button tvSavedCardActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedCardActivity == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; binding any other root view
      // throws ClassCastException here.
      return new ActivitySavedCardsBinding((ConstraintLayout) rootView, savedCardRecyclerView,
          toolbarSavedCards, toolbarText, tvAddNewCard, tvSavedCardActivity);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
