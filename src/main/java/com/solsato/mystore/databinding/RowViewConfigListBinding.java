/*
 * Binds the row_view_config_list layout, rooted at a LinearLayout, to a holder with its title
 * TextView and its options RecyclerView. inflate inflates without attaching, optionally adds the
 * root to parent, and then calls bind. bind looks up optionsRecyclerview and then tvTitle, and
 * throws NullPointerException naming the first id it cannot find.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class RowViewConfigListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView optionsRecyclerview;

  @NonNull
  public final TextView tvTitle;

  private RowViewConfigListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView optionsRecyclerview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.optionsRecyclerview = optionsRecyclerview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowViewConfigListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowViewConfigListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the new root rather than parent comes back for bind.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.row_view_config_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowViewConfigListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before tvTitle, so if both are absent the error names optionsRecyclerview.
      id = R.id.optionsRecyclerview;
      RecyclerView optionsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecyclerview == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a LinearLayout fails
      // with ClassCastException only when both children exist.
      return new RowViewConfigListBinding((LinearLayout) rootView, optionsRecyclerview, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
