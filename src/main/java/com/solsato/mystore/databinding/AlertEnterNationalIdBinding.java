/*
 * Maps the national id alert's views to typed fields. inflate builds the layout and passes its
 * root to bind. bind looks up each required child by id and either returns a binding that holds
 * them or throws, naming the first id it could not find.
 */
package com.solsato.mystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsato.mystore.R;

/**
 * Binds alert_enter_national_id: a CardView root with a national id field and confirm and cancel
 * buttons.
 */
public final class AlertEnterNationalIdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etNationalID;

  private AlertEnterNationalIdBinding(@NonNull CardView rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull EditText etNationalID) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etNationalID = etNationalID;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertEnterNationalIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertEnterNationalIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the inflater build layout params
    // that fit the parent, and it still returns the root itself. With attach set to true it would
    // return the parent, so the root is added by hand instead.
    View root = inflater.inflate(R.layout.alert_enter_national_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertEnterNationalIdBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view. If btnConfirm is
    // absent, for example, the message ends in a name of the form package:id/btnConfirm.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etNationalID;
      EditText etNationalID = ViewBindings.findChildViewById(rootView, id);
      if (etNationalID == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a CardView.
      return new AlertEnterNationalIdBinding((CardView) rootView, btnCancel, btnConfirm,
          etNationalID);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
