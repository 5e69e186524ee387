/*
 * Holds typed references to one row of the item_call_message_history layout: five TextViews and
 * one untyped View, under a LinearLayout root. The inflate overloads create the row and pass its
 * root to bind, which looks up the six children in order and throws with the first missing ID.
 * Only when all six are present does bind call the private constructor, so every public field is
 * non-null on a built instance.
 */
package com.ixnono.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class ItemCallMessageHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCallCost;

  @NonNull
  public final TextView txtCallFrom;

  @NonNull
  public final TextView txtCallLength;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtForwardNo;

  @NonNull
  public final View view;

  private ItemCallMessageHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtCallCost, @NonNull TextView txtCallFrom,
      @NonNull TextView txtCallLength, @NonNull TextView txtDateTime,
      @NonNull TextView txtForwardNo, @NonNull View view) {
    // Private, so every instance comes through bind with all six children already resolved.
    this.rootView = rootView;
    this.txtCallCost = txtCallCost;
    this.txtCallFrom = txtCallFrom;
    this.txtCallLength = txtCallLength;
    this.txtDateTime = txtDateTime;
    this.txtForwardNo = txtForwardNo;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallMessageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the row stays detached until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallMessageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the returned view is the row root bind needs. A non-null parent is used
    // only to build layout params.
    View root = inflater.inflate(R.layout.item_call_message_history, parent, false);
    if (attachToParent) {
      // Attaches by hand, so a null parent cannot be combined with attachToParent true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallMessageHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Breaking out of this block skips the return and leaves id on the failing lookup. For
    // example, a layout without txtCallLength ends with id equal to R.id.txtCallLength.
    missingId: {
      id = R.id.txtCallCost;
      TextView txtCallCost = ViewBindings.findChildViewById(rootView, id);
      if (txtCallCost == null) {
        break missingId;
      }

      id = R.id.txtCallFrom;
      TextView txtCallFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtCallFrom == null) {
        break missingId;
      }

      id = R.id.txtCallLength;
      TextView txtCallLength = ViewBindings.findChildViewById(rootView, id);
      if (txtCallLength == null) {
        break missingId;
      }

      id = R.id.txtDateTime;
      TextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txtForwardNo;
      TextView txtForwardNo = ViewBindings.findChildViewById(rootView, id);
      if (txtForwardNo == null) {
        break missingId;
      }

      id = R.id.view;
      // With the requested type being View, no type mismatch can make this lookup fail; only a
      // missing ID can.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another type throws ClassCastException only
      // after every child was found.
      return new ItemCallMessageHistoryBinding((LinearLayout) rootView, txtCallCost, txtCallFrom,
          txtCallLength, txtDateTime, txtForwardNo, view);
    }
    // Looks up the readable package:id/name form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException rather than returning a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
