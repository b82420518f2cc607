/*
 * Binds the bar_two layout's views to typed fields. Both inflate overloads end in bind, which
 * resolves three ids in order and returns a binding only when none is missing.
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

public final class BarTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearBar;

  /**
   * Holds a rating bar despite its name, and bind's implicit cast requires the view under this id
   * to be one.
   */
  @NonNull
  public final AppCompatRatingBar textViewBarLabel;

  @NonNull
  public final TextView textViewRaters;

  private BarTwoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearBar,
      @NonNull AppCompatRatingBar textViewBarLabel, @NonNull TextView textViewRaters) {
    this.rootView = rootView;
    this.linearBar = linearBar;
    this.textViewBarLabel = textViewBarLabel;
    this.textViewRaters = textViewRaters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a null parent the root gets no layout params from a parent, and attachToParent must then
   * be false, because attaching calls addView on parent.
   */
  @NonNull
  public static BarTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bar_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarTwoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, so the error can name it.
    int id;
    // Lookup order decides which id is reported: if both linear_bar and text_view_raters are
    // absent, only linear_bar is named.
    missingId: {
      id = R.id.linear_bar;
      LinearLayout linearBar = ViewBindings.findChildViewById(rootView, id);
      if (linearBar == null) {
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

      // A root that is not a LinearLayout fails at this cast after all lookups succeed.
      return new BarTwoBinding((LinearLayout) rootView, linearBar, textViewBarLabel, textViewRaters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
