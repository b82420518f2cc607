/*
 * Holds typed references to the views of the fragment_saved_cards layout, rooted in a
 * CoordinatorLayout. An instance comes either from inflate, which inflates the layout and forwards
 * its root to bind, or from bind called on a view already inflated from that layout. bind finds
 * each of the nine required children before it calls the private constructor. As a result, any
 * binding handed out has every field filled, and a layout lacking one of those ids makes bind
 * throw instead.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solsato.mystore.R;

public final class FragmentSavedCardsBinding implements ViewBinding {
  /**
   * getRoot returns this root. bind casts the root view to CoordinatorLayout, so the layout's
   * outermost element must be that class or a subclass of it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This field is typed only as View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View bottomSheetOverlay;

  @NonNull
  public final CardView cardView7;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final LinearLayout llEmptyCard;

  @NonNull
  public final LottieAnimationView loadingCards;

  @NonNull
  public final RecyclerView savedCardsRecyclerView;

  @NonNull
  public final ConstraintLayout toolbarSavedCards;

  @NonNull
  public final TextView toolbarText;

  @NonNull
  public final Button tvBack;

  private FragmentSavedCardsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View bottomSheetOverlay, @NonNull CardView cardView7,
      @NonNull ConstraintLayout detailLayout, @NonNull LinearLayout llEmptyCard,
      @NonNull LottieAnimationView loadingCards, @NonNull RecyclerView savedCardsRecyclerView,
      @NonNull ConstraintLayout toolbarSavedCards, @NonNull TextView toolbarText,
      @NonNull Button tvBack) {
    this.rootView = rootView;
    this.bottomSheetOverlay = bottomSheetOverlay;
    this.cardView7 = cardView7;
    this.detailLayout = detailLayout;
    this.llEmptyCard = llEmptyCard;
    this.loadingCards = loadingCards;
    this.savedCardsRecyclerView = savedCardsRecyclerView;
    this.toolbarSavedCards = toolbarSavedCards;
    this.toolbarText = toolbarText;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's own layout parameters are not applied, and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. parent only provides layout parameters, and the
    // addView below does the attaching, which requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_saved_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedCardsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    missingId: {
      id = R.id.bottom_sheet_overlay;
      // Because the local is a plain View, this lookup accepts whatever class carries the id, and
      // only the absence of the view ends the block. The typed lookups that follow also cast, and
      // they throw ClassCastException on a class mismatch.
      View bottomSheetOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOverlay == null) {
        break missingId;
      }

      id = R.id.cardView7;
      CardView cardView7 = ViewBindings.findChildViewById(rootView, id);
      if (cardView7 == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.ll_empty_card;
      LinearLayout llEmptyCard = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyCard == null) {
        break missingId;
      }

      id = R.id.loading_cards;
      LottieAnimationView loadingCards = ViewBindings.findChildViewById(rootView, id);
      if (loadingCards == null) {
        break missingId;
      }

      id = R.id.savedCardsRecyclerView;
      RecyclerView savedCardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (savedCardsRecyclerView == null) {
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

      id = R.id.tvBack;
      // R.id.tvBack also appears in other layouts. Each lookup searches only below this rootView,
      // so a view with the same id in another layout is never picked up.
      Button tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. detailLayout and toolbarSavedCards are
      // both ConstraintLayouts, so exchanging them would compile but would swap the two fields.
      return new FragmentSavedCardsBinding((CoordinatorLayout) rootView, bottomSheetOverlay,
          cardView7, detailLayout, llEmptyCard, loadingCards, savedCardsRecyclerView,
          toolbarSavedCards, toolbarText, tvBack);
    }
    // On a break, id is left at the id whose lookup failed. For example, if loading_cards is
    // absent, every earlier lookup succeeds, id equals R.id.loading_cards, and the message ends
    // with its name in package:id/loading_cards form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
