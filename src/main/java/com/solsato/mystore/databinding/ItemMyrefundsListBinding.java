/*
 * Binds the views of the item_myrefunds_list layout to typed final fields so callers reach each
 * child without doing their own lookups. Callers get an instance from inflate, which builds the
 * view tree from the layout and passes it to bind, or from bind directly on a tree built
 * elsewhere. bind looks up all nineteen required children by id in a fixed order. It constructs
 * the binding only when every lookup succeeds, and otherwise throws naming the first missing id.
 * Each instance keeps the root and the found views for its whole lifetime, so it always refers to
 * one view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class ItemMyrefundsListBinding implements ViewBinding {
  /**
   * The root of the bound tree. It stays private and is read through getRoot, and it is the same
   * view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set once by the constructor. bind calls the constructor
   * only after each lookup has returned a non-null view, which is what makes the NonNull marks
   * hold.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageViewBottomArrow;

  @NonNull
  public final ConstraintLayout llMyrefund;

  /**
   * Found by a lookup under the root, so it is a different view object from the one getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvAddedStatus;

  @NonNull
  public final TextView tvAmountAdded;

  @NonNull
  public final TextView tvAmountBalance;

  @NonNull
  public final TextView tvAmountBalanceHidden;

  @NonNull
  public final TextView tvAmountBalanceHiddenBottom;

  @NonNull
  public final TextView tvAmountRedeemed;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvCreatedAtHidden;

  @NonNull
  public final TextView tvIncrementNo;

  @NonNull
  public final TextView tvIncrementNoHidden;

  @NonNull
  public final TextView tvRedeemed;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusHidden;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemMyrefundsListBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView imageView5, @NonNull ImageView imageViewBottomArrow,
      @NonNull ConstraintLayout llMyrefund, @NonNull ConstraintLayout parent,
      @NonNull TextView tvAddedStatus, @NonNull TextView tvAmountAdded,
      @NonNull TextView tvAmountBalance, @NonNull TextView tvAmountBalanceHidden,
      @NonNull TextView tvAmountBalanceHiddenBottom, @NonNull TextView tvAmountRedeemed,
      @NonNull TextView tvBalance, @NonNull TextView tvCreatedAt,
      @NonNull TextView tvCreatedAtHidden, @NonNull TextView tvIncrementNo,
      @NonNull TextView tvIncrementNoHidden, @NonNull TextView tvRedeemed,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusHidden) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imageView5 = imageView5;
    this.imageViewBottomArrow = imageViewBottomArrow;
    this.llMyrefund = llMyrefund;
    this.parent = parent;
    this.tvAddedStatus = tvAddedStatus;
    this.tvAmountAdded = tvAmountAdded;
    this.tvAmountBalance = tvAmountBalance;
    this.tvAmountBalanceHidden = tvAmountBalanceHidden;
    this.tvAmountBalanceHiddenBottom = tvAmountBalanceHiddenBottom;
    this.tvAmountRedeemed = tvAmountRedeemed;
    this.tvBalance = tvBalance;
    this.tvCreatedAt = tvCreatedAt;
    this.tvCreatedAtHidden = tvCreatedAtHidden;
    this.tvIncrementNo = tvIncrementNo;
    this.tvIncrementNoHidden = tvIncrementNoHidden;
    this.tvRedeemed = tvRedeemed;
    this.tvStatus = tvStatus;
    this.tvStatusHidden = tvStatusHidden;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container; the three-argument form lets a container supply them.
   */
  @NonNull
  public static ItemMyrefundsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyrefundsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that
    // container without adding the view, which leaves attaching to the step below.
    View root = inflater.inflate(R.layout.item_myrefunds_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if a required child is missing. Throws ClassCastException if
   * rootView is not a ConstraintLayout, or if a found view's type differs from its field's type.
   */
  @NonNull
  public static ItemMyrefundsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single exit for failures. A lookup that returns null breaks out,
    // which skips the constructor call and falls through to the throw below.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed. For example, if tvBalance is absent, the first eleven lookups succeed, the break
      // leaves id as R.id.tvBalance, and the message names that id.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView_bottom_arrow;
      ImageView imageViewBottomArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBottomArrow == null) {
        break missingId;
      }

      id = R.id.ll_myrefund;
      ConstraintLayout llMyrefund = ViewBindings.findChildViewById(rootView, id);
      if (llMyrefund == null) {
        break missingId;
      }

      id = R.id.parent;
      ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.tvAddedStatus;
      TextView tvAddedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedStatus == null) {
        break missingId;
      }

      id = R.id.tvAmountAdded;
      TextView tvAmountAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountAdded == null) {
        break missingId;
      }

      id = R.id.tvAmountBalance;
      TextView tvAmountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountBalance == null) {
        break missingId;
      }

      id = R.id.tvAmountBalance_hidden;
      TextView tvAmountBalanceHidden = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountBalanceHidden == null) {
        break missingId;
      }

      id = R.id.tvAmountBalance_hidden_bottom;
      TextView tvAmountBalanceHiddenBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountBalanceHiddenBottom == null) {
        break missingId;
      }

      id = R.id.tvAmountRedeemed;
      TextView tvAmountRedeemed = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountRedeemed == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCreatedAt;
      TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tvCreatedAt_hidden;
      TextView tvCreatedAtHidden = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAtHidden == null) {
        break missingId;
      }

      id = R.id.tvIncrementNo;
      TextView tvIncrementNo = ViewBindings.findChildViewById(rootView, id);
      if (tvIncrementNo == null) {
        break missingId;
      }

      id = R.id.tvIncrementNo_hidden;
      TextView tvIncrementNoHidden = ViewBindings.findChildViewById(rootView, id);
      if (tvIncrementNoHidden == null) {
        break missingId;
      }

      id = R.id.tvRedeemed;
      TextView tvRedeemed = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemed == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatus_hidden;
      TextView tvStatusHidden = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusHidden == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups have succeeded. The root itself is cast here rather
      // than looked up.
      return new ItemMyrefundsListBinding((ConstraintLayout) rootView, checkbox, imageView5,
          imageViewBottomArrow, llMyrefund, parent, tvAddedStatus, tvAmountAdded, tvAmountBalance,
          tvAmountBalanceHidden, tvAmountBalanceHiddenBottom, tvAmountRedeemed, tvBalance,
          tvCreatedAt, tvCreatedAtHidden, tvIncrementNo, tvIncrementNoHidden, tvRedeemed, tvStatus,
          tvStatusHidden);
    }
    // getResourceName returns the package-qualified name in the form package:id/entry, so the
    // message names the view by its layout id rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, because the views after it are never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
