/*
 * Gives typed access to the quick-links layout, whose root is a ConstraintLayout, through two
 * required children: a RecyclerView and a back text view. The inflate overloads create the root
 * and call bind, which finds both views by id and constructs the binding, or throws an exception
 * naming the missing id.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class FragmentQuicklinksListBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final RecyclerView rvQuickLinks;

@NonNull
public final TextView tvBack;

private FragmentQuicklinksListBinding(@NonNull ConstraintLayout rootView,
        @NonNull RecyclerView rvQuickLinks, @NonNull TextView tvBack) {
  this.rootView = rootView;
  this.rvQuickLinks = rvQuickLinks;
  this.tvBack = tvBack;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentQuicklinksListBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentQuicklinksListBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attach stays false for the inflater; the flag is applied below with addView, which needs a
  // non-null parent.
  View root = inflater.inflate(R.layout.fragment_quicklinks_list, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentQuicklinksListBinding bind(@NonNull View rootView) {
  int id;
  // rv_quickLinks is checked first, so if both views are missing the error names rv_quickLinks.
  missingId: {
    id = R.id.rv_quickLinks;
    RecyclerView rvQuickLinks = ViewBindings.findChildViewById(rootView, id);
    if (rvQuickLinks == null) {
      break missingId;
    }

    id = R.id.tvBack;
    TextView tvBack = ViewBindings.findChildViewById(rootView, id);
    if (tvBack == null) {
      break missingId;
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new FragmentQuicklinksListBinding((ConstraintLayout) rootView, rvQuickLinks, tvBack);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
