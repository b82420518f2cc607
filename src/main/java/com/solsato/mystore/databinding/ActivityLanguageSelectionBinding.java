/*
 * Binds the activity_language_selection layout: a ConstraintLayout root with two required Buttons
 * and one ImageView. The inflate overloads inflate the layout, optionally add it to a parent, and
 * hand the root to bind. bind looks up bt_lang_arabic, bt_lang_english and splash_image in that
 * order.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class ActivityLanguageSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btLangArabic;

  @NonNull
  public final Button btLangEnglish;

  @NonNull
  public final ImageView splashImage;

  /**
   * The two Button parameters share a type, so bind must pass them in this order; swapping them
   * would compile but wire each field to the other button.
   */
  private ActivityLanguageSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btLangArabic, @NonNull Button btLangEnglish, @NonNull ImageView splashImage) {
    this.rootView = rootView;
    this.btLangArabic = btLangArabic;
    this.btLangEnglish = btLangEnglish;
    this.splashImage = splashImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root that bind expects;
   * addView then attaches it when requested.
   */
  @NonNull
  public static ActivityLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first absent id in the order above ends the search; if both buttons were missing, only
   * bt_lang_arabic is reported.
   */
  @NonNull
  public static ActivityLanguageSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_lang_arabic;
      Button btLangArabic = ViewBindings.findChildViewById(rootView, id);
      if (btLangArabic == null) {
        break missingId;
      }

      id = R.id.bt_lang_english;
      Button btLangEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btLangEnglish == null) {
        break missingId;
      }

      id = R.id.splash_image;
      ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the ConstraintLayout cast throws if the
      // layout root is another class.
      return new ActivityLanguageSelectionBinding((ConstraintLayout) rootView, btLangArabic,
          btLangEnglish, splashImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
