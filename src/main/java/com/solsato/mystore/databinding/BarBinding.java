/*
 * Binds the bar layout's views to typed fields. Either inflate overload creates the layout and
 * passes its root to bind, which looks up four ids in a fixed order and builds the binding only if
 * all of them are found.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class BarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearBar;

  @NonNull
  public final LinearLayout linearBar2;

  /**
   * Typed as a rating bar, not a text view, so a view of another type under this id makes bind
   * fail with a cast error.
   */
  @NonNull
  public final AppCompatRatingBar textViewBarLabel;

  @NonNull
  public final TextView textViewRaters;

  private BarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearBar,
      @NonNull LinearLayout linearBar2, @NonNull AppCompatRatingBar textViewBarLabel,
      @NonNull TextView textViewRaters) {
    this.rootView = rootView;
    this.linearBar = linearBar;
    this.linearBar2 = linearBar2;
    this.textViewBarLabel = textViewBarLabel;
    this.textViewRaters = textViewRaters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets that parent's layout params, then attaches it by
   * hand; parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static BarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, so the error can name it.
    int id;
    missingId: {
      id = R.id.linear_bar;
      LinearLayout linearBar = ViewBindings.findChildViewById(rootView, id);
      if (linearBar == null) {
        break missingId;
      }

      id = R.id.linear_bar_2;
      LinearLayout linearBar2 = ViewBindings.findChildViewById(rootView, id);
      if (linearBar2 == null) {
        break missingId;
      }

      id = R.id.text_view_bar_label;
      AppCompatRatingBar textViewBarLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewBarLabel == null) {
        break missingId;
      }

      id = R.id.text_view_raters;
      TextView textViewRaters = ViewBindings.findChildViewById(rootView, id);
      if (textViewRaters == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast fails even after every child was
      // found.
      return new BarBinding((LinearLayout) rootView, linearBar, linearBar2, textViewBarLabel,
          textViewRaters);
    }
    // Only the first missing id in lookup order is named, in package:type/entry form, for example
    // ending in id/linear_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
