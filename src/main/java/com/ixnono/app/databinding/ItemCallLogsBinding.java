/*
 * Gives typed access to one row of the item_call_logs layout, a LinearLayout holding one ImageView
 * and three TextViews. inflate builds the row with the optional parent used only for layout
 * params, attaches it when asked, and passes the root to bind. bind finds each child by ID, throws
 * with the name of the first one missing, and otherwise builds the instance.
 */
package com.ixnono.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class ItemCallLogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCallIcon;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtPhoneNumber;

  /**
   * Reached only from bind, after all four children have been found.
   */
  private ItemCallLogsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCallIcon,
      @NonNull TextView txtCountry, @NonNull TextView txtDateTime,
      @NonNull TextView txtPhoneNumber) {
    this.rootView = rootView;
    this.imgCallIcon = imgCallIcon;
    this.txtCountry = txtCountry;
    this.txtDateTime = txtDateTime;
    this.txtPhoneNumber = txtPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the row root itself is returned for bind, while any parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.item_call_logs, parent, false);
    if (attachToParent) {
      // Manual attach, which needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallLogsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A null lookup breaks to the throw with id still set to that view's ID. If txtDateTime is
    // absent, the message names txtDateTime and txtPhoneNumber is never looked up.
    missingId: {
      id = R.id.imgCallIcon;
      ImageView imgCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCallIcon == null) {
        break missingId;
      }

      id = R.id.txtCountry;
      TextView txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txtDateTime;
      TextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txtPhoneNumber;
      TextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // have passed.
      return new ItemCallLogsBinding((LinearLayout) rootView, imgCallIcon, txtCountry, txtDateTime,
          txtPhoneNumber);
    }
    // Converts the ID to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
