/*
 * Binds the item_trasaction_history layout. inflate expands it, and bind locates a RelativeLayout,
 * five text views and a plain View under the LinearLayout root. The binding is built only when all
 * seven are found. A missing id leads to a NullPointerException whose message carries the resource
 * name of the first absent view in lookup order.
 */
package com.ixnono.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class ItemTrasactionHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the found view to a RelativeLayout variable, so a view of another class under
   * this id fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout imgHistory;

  @NonNull
  public final TextView txtClosingBalance;

  @NonNull
  public final TextView txtCreditAmount;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtOpenBalance;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final View view;

  /**
   * Private; only bind calls it, after every child has been found non-null.
   */
  private ItemTrasactionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout imgHistory, @NonNull TextView txtClosingBalance,
      @NonNull TextView txtCreditAmount, @NonNull TextView txtDateTime,
      @NonNull TextView txtOpenBalance, @NonNull TextView txtType, @NonNull View view) {
    this.rootView = rootView;
    this.imgHistory = imgHistory;
    this.txtClosingBalance = txtClosingBalance;
    this.txtCreditAmount = txtCreditAmount;
    this.txtDateTime = txtDateTime;
    this.txtOpenBalance = txtOpenBalance;
    this.txtType = txtType;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrasactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The row is added after inflation and bind
   * still runs on the same root, so the returned binding and parent share that view.
   */
  @NonNull
  public static ItemTrasactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trasaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrasactionHistoryBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Seven lookups run here. If txtCreditAmount and txtType are both absent, the break at
    // txtCreditAmount leaves id there, and that is the only name reported.
    missingId: {
      id = R.id.imgHistory;
      RelativeLayout imgHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgHistory == null) {
        break missingId;
      }

      id = R.id.txtClosingBalance;
      TextView txtClosingBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtClosingBalance == null) {
        break missingId;
      }

      id = R.id.txtCreditAmount;
      TextView txtCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditAmount == null) {
        break missingId;
      }

      id = R.id.txtDateTime;
      TextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txtOpenBalance;
      TextView txtOpenBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenBalance == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The argument order must match the constructor: imgHistory, then the text views, then view.
      // Swapping two TextViews would still compile but bind the wrong widgets.
      return new ItemTrasactionHistoryBinding((LinearLayout) rootView, imgHistory,
          txtClosingBalance, txtCreditAmount, txtDateTime, txtOpenBalance, txtType, view);
    }
    // The resource name looks like "com.ixnono.app:id/txtType".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
