/*
 * Holds typed references to the views of the fragment_returns_list layout, so callers can reach
 * them without doing their own lookups. Callers get an instance from inflate, which builds the
 * layout and passes its root to bind, or they call bind directly on a view already inflated from
 * that layout. bind resolves every listed child id before it constructs the object. A returned
 * binding therefore has all nine child fields non-null, and a missing view throws instead of
 * leaving a field empty.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solsato.mystore.R;

public final class FragmentReturnsListBinding implements ViewBinding {
  /**
   * This is the root of the layout, exposed only through getRoot. bind casts it to FrameLayout, so
   * the layout's top-level element must be a FrameLayout or a subclass of it, or bind throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btReturn;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llEmptyReturn;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final RecyclerView returnsListRecyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button tvBack;

  @NonNull
  public final TextView tvReturnStaticOne;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every argument has
   * passed bind's null check first.
   */
  private FragmentReturnsListBinding(@NonNull FrameLayout rootView, @NonNull Button btReturn,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout llEmptyReturn,
      @NonNull LinearLayout llHeader, @NonNull LottieAnimationView loading,
      @NonNull RecyclerView returnsListRecyclerView, @NonNull TextView title,
      @NonNull Button tvBack, @NonNull TextView tvReturnStaticOne) {
    this.rootView = rootView;
    this.btReturn = btReturn;
    this.frameLayout = frameLayout;
    this.llEmptyReturn = llEmptyReturn;
    this.llHeader = llHeader;
    this.loading = loading;
    this.returnsListRecyclerView = returnsListRecyclerView;
    this.title = title;
    this.tvBack = tvBack;
    this.tvReturnStaticOne = tvReturnStaticOne;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReturnsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot apply the root element's layout parameters, and the
    // result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturnsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here, so parent only supplies layout parameters. Attaching
    // happens in the addView call below, which means attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_returns_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReturnsListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    missingId: {
      id = R.id.bt_return;
      // findChildViewById looks through rootView's children and their descendants. The assignment
      // to a Button local casts the result, so a view that has this id but another class throws
      // ClassCastException here rather than returning null.
      Button btReturn = ViewBindings.findChildViewById(rootView, id);
      if (btReturn == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ll_empty_return;
      LinearLayout llEmptyReturn = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyReturn == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.returnsListRecyclerView;
      RecyclerView returnsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (returnsListRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvBack;
      Button tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_return_static_one;
      TextView tvReturnStaticOne = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnStaticOne == null) {
        break missingId;
      }

      // The arguments go in constructor order. Several of them share a type, such as the two
      // LinearLayouts and the two TextViews, so swapping a pair would still compile but would put
      // each view in the wrong field.
      return new FragmentReturnsListBinding((FrameLayout) rootView, btReturn, frameLayout,
          llEmptyReturn, llHeader, loading, returnsListRecyclerView, title, tvBack,
          tvReturnStaticOne);
    }
    // After a break, id still holds the id that was not found, so the message names that view. For
    // example, if every lookup succeeds up to R.id.title and title comes back null, the text ends
    // with title's resource name in package:id/title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
