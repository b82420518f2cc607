/*
 * Binds the fragment_specification_view layout, whose root is a RelativeLayout, to a holder that
 * exposes its one required child, prodSpecRecyclerView. Both inflate overloads end in bind, which
 * either returns a holder with that view set or throws a NullPointerException that names the
 * missing id.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class FragmentSpecificationViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView prodSpecRecyclerView;

  private FragmentSpecificationViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView prodSpecRecyclerView) {
    this.rootView = rootView;
    this.prodSpecRecyclerView = prodSpecRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_specification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecificationViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, a failure here always reports the prodSpecRecyclerView id.
    missingId: {
      id = R.id.prodSpecRecyclerView;
      RecyclerView prodSpecRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (prodSpecRecyclerView == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails this cast with ClassCastException.
      return new FragmentSpecificationViewBinding((RelativeLayout) rootView, prodSpecRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
