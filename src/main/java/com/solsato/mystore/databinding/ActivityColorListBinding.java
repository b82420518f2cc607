/*
 * Binds the color-list layout, whose LinearLayout root holds one required Button. inflate inflates
 * it without attaching, adds it to a parent on request and calls bind. With a single view there is
 * no labeled block: bind checks the button directly and throws a NullPointerException naming
 * R.id.color_list if it is absent.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class ActivityColorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button colorList;

  private ActivityColorListBinding(@NonNull LinearLayout rootView, @NonNull Button colorList) {
    this.rootView = rootView;
    this.colorList = colorList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_color_list, parent, false);
    // parent must be non-null when attachToParent is true, or this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColorListBinding bind(@NonNull View rootView) {
    Button colorList = ViewBindings.findChildViewById(rootView, R.id.color_list);
    if (colorList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.color_list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a LinearLayout.
    return new ActivityColorListBinding((LinearLayout) rootView, colorList);
  }
}
