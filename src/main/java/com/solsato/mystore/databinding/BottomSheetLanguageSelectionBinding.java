/*
 * Holds references to the language-selection bottom sheet's views: a close text, a drag handle,
 * and an Arabic and an English row, each with its own RadioButton. Layouts come in through the
 * inflate methods or an existing view passed to bind; either way bind finds the six children by id
 * in a fixed order. It builds the holder only if all six are present, and otherwise throws a
 * NullPointerException naming the first one missing. Rows and radio buttons are looked up
 * separately, so nothing here links a radio button to its row or keeps the two buttons mutually
 * exclusive.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class BottomSheetLanguageSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns it from the root cast.
   */
  @NonNull
  public final ConstraintLayout bottomSheetLangOption;

  @NonNull
  public final TextView closeLang;

  @NonNull
  public final View dragView;

  @NonNull
  public final LinearLayout llArabic;

  @NonNull
  public final LinearLayout llEnglish;

  @NonNull
  public final RadioButton radioArabic;

  @NonNull
  public final RadioButton radioEnglish;

  /**
   * The constructor is private so that only bind, after its null checks, can create an instance.
   */
  private BottomSheetLanguageSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetLangOption, @NonNull TextView closeLang,
      @NonNull View dragView, @NonNull LinearLayout llArabic, @NonNull LinearLayout llEnglish,
      @NonNull RadioButton radioArabic, @NonNull RadioButton radioEnglish) {
    this.rootView = rootView;
    this.bottomSheetLangOption = bottomSheetLangOption;
    this.closeLang = closeLang;
    this.dragView = dragView;
    this.llArabic = llArabic;
    this.llEnglish = llEnglish;
    this.radioArabic = radioArabic;
    this.radioEnglish = radioEnglish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_language_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLanguageSelectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The root must be a ConstraintLayout, or this cast throws ClassCastException before any
      // child lookup.
      ConstraintLayout bottomSheetLangOption = (ConstraintLayout) rootView;

      id = R.id.close_lang;
      TextView closeLang = ViewBindings.findChildViewById(rootView, id);
      if (closeLang == null) {
        break missingId;
      }

      id = R.id.drag_view;
      View dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      // The row containers and radio buttons are separate lookups, so the layout must define all
      // four ids even though each radio button may sit inside its row.
      id = R.id.ll_arabic;
      LinearLayout llArabic = ViewBindings.findChildViewById(rootView, id);
      if (llArabic == null) {
        break missingId;
      }

      id = R.id.ll_english;
      LinearLayout llEnglish = ViewBindings.findChildViewById(rootView, id);
      if (llEnglish == null) {
        break missingId;
      }

      id = R.id.radio_arabic;
      // Each RadioButton is cast on assignment, so a view with this id but another class throws
      // ClassCastException instead of giving the missing-view message.
      RadioButton radioArabic = ViewBindings.findChildViewById(rootView, id);
      if (radioArabic == null) {
        break missingId;
      }

      id = R.id.radio_english;
      RadioButton radioEnglish = ViewBindings.findChildViewById(rootView, id);
      if (radioEnglish == null) {
        break missingId;
      }

      return new BottomSheetLanguageSelectionBinding((ConstraintLayout) rootView,
          bottomSheetLangOption, closeLang, dragView, llArabic, llEnglish, radioArabic,
          radioEnglish);
    }
    // id holds the failed lookup, so the message names the first missing view in order from
    // close_lang to radio_english.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
