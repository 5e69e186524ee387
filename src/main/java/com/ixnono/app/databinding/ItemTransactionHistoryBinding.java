/*
 * Binds the transaction history row. inflate builds R.layout.item_transaction_history, and bind
 * fetches five text views and one plain View by id under a LinearLayout root. On success the
 * binding's fields stay fixed for its life. The first absent id stops the search and becomes a
 * NullPointerException naming that id.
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

/**
 * ItemTrasactionHistoryBinding binds a different layout, item_trasaction_history, with
 * txtClosingBalance, txtCreditAmount, txtDateTime and an extra imgHistory. The two classes share
 * only the ids txtOpenBalance, txtType and view.
 */
public final class ItemTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtClosedBalance;

  @NonNull
  public final TextView txtCredit;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtOpenBalance;

  @NonNull
  public final TextView txtType;

  /**
   * Declared as View, so the lookup accepts any view class that carries this id.
   */
  @NonNull
  public final View view;

  private ItemTransactionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtClosedBalance, @NonNull TextView txtCredit, @NonNull TextView txtDate,
      @NonNull TextView txtOpenBalance, @NonNull TextView txtType, @NonNull View view) {
    this.rootView = rootView;
    this.txtClosedBalance = txtClosedBalance;
    this.txtCredit = txtCredit;
    this.txtDate = txtDate;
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
  public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the optional addView below the single point where the row
    // joins parent.
    View root = inflater.inflate(R.layout.item_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionHistoryBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Six lookups run in a fixed order. For instance, if only txtDate and view are missing, id
    // stops at txtDate and the message never mentions view.
    missingId: {
      id = R.id.txtClosedBalance;
      TextView txtClosedBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtClosedBalance == null) {
        break missingId;
      }

      id = R.id.txtCredit;
      TextView txtCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtCredit == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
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

      // The LinearLayout cast is checked last, after all children are found. A wrong root class
      // therefore fails with ClassCastException rather than the missing-view message.
      return new ItemTransactionHistoryBinding((LinearLayout) rootView, txtClosedBalance, txtCredit,
          txtDate, txtOpenBalance, txtType, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
