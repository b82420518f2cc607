/*
 * Binds the layout R.layout.pdf_render, which has an image and next and previous buttons under a
 * LinearLayout root. inflate loads the layout and passes it to bind. bind requires all three
 * children and returns them as final fields for the caller to populate and attach click handlers
 * to.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

public final class PdfRenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button next;

  @NonNull
  public final Button previous;

  private PdfRenderBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull Button next, @NonNull Button previous) {
    this.rootView = rootView;
    this.image = image;
    this.next = next;
    this.previous = previous;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfRenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfRenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root, which is attached below only when attachToParent is
    // true. That path requires a non-null parent.
    View root = inflater.inflate(R.layout.pdf_render, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfRenderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each of the three lookups, so a break leaves the missing id available for
    // the error message.
    missingId: {
      id = R.id.image;
      // Searches rootView's descendants only; a view with this id but not an ImageView throws
      // ClassCastException.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      Button previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws.
      return new PdfRenderBinding((LinearLayout) rootView, image, next, previous);
    }
    // Example: if image and next resolve but previous does not, id holds R.id.previous and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
