/*
 * Holds typed references to the views of the fragment_sms_token layout, whose root is a
 * NestedScrollView holding eight TextViews and seven CardViews. Both inflate overloads create the
 * layout and pass its root to bind, and callers that already have a root can call bind directly.
 * bind looks up every required child by ID and calls the private constructor only after all of
 * them are found, so a built instance never holds a null field. If a lookup fails, bind throws
 * with the name of the first missing ID.
 */
package com.ixnono.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class FragmentSmsTokenBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView txtBuy;

  @NonNull
  public final TextView txtCurrentBalance;

  @NonNull
  public final CardView txtDeposit;

  @NonNull
  public final CardView txtEarn;

  @NonNull
  public final CardView txtSwap;

  @NonNull
  public final CardView txtTokenHistory;

  @NonNull
  public final TextView txtTotalConverted;

  @NonNull
  public final TextView txtTotalDeposit;

  @NonNull
  public final TextView txtTotalEarned;

  @NonNull
  public final TextView txtTotalPurchased;

  @NonNull
  public final TextView txtTotalReceived;

  @NonNull
  public final TextView txtTotalTransfered;

  @NonNull
  public final TextView txtTotalWithdraw;

  @NonNull
  public final CardView txtTransfer;

  @NonNull
  public final CardView txtWithdraw;

  private FragmentSmsTokenBinding(@NonNull NestedScrollView rootView, @NonNull CardView txtBuy,
      @NonNull TextView txtCurrentBalance, @NonNull CardView txtDeposit, @NonNull CardView txtEarn,
      @NonNull CardView txtSwap, @NonNull CardView txtTokenHistory,
      @NonNull TextView txtTotalConverted, @NonNull TextView txtTotalDeposit,
      @NonNull TextView txtTotalEarned, @NonNull TextView txtTotalPurchased,
      @NonNull TextView txtTotalReceived, @NonNull TextView txtTotalTransfered,
      @NonNull TextView txtTotalWithdraw, @NonNull CardView txtTransfer,
      @NonNull CardView txtWithdraw) {
    // Private, so instances come only from bind, which has already checked every argument for
    // null.
    this.rootView = rootView;
    this.txtBuy = txtBuy;
    this.txtCurrentBalance = txtCurrentBalance;
    this.txtDeposit = txtDeposit;
    this.txtEarn = txtEarn;
    this.txtSwap = txtSwap;
    this.txtTokenHistory = txtTokenHistory;
    this.txtTotalConverted = txtTotalConverted;
    this.txtTotalDeposit = txtTotalDeposit;
    this.txtTotalEarned = txtTotalEarned;
    this.txtTotalPurchased = txtTotalPurchased;
    this.txtTotalReceived = txtTotalReceived;
    this.txtTotalTransfered = txtTotalTransfered;
    this.txtTotalWithdraw = txtTotalWithdraw;
    this.txtTransfer = txtTransfer;
    this.txtWithdraw = txtWithdraw;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView that bind cast from its argument; this is the view to
    // attach or hand back as the screen's content.
    return rootView;
  }

  @NonNull
  public static FragmentSmsTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout root rather than the parent, which
    // bind needs. The parent, when given, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_sms_token, parent, false);
    if (attachToParent) {
      // The view is attached here instead, so parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsTokenBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each lookup leaves this labelled block on null, and only a run that passes every check
    // reaches the return. For example, if txtBuy is found but txtCurrentBalance is not, id holds
    // R.id.txtCurrentBalance at the break and the message below names that view.
    missingId: {
      id = R.id.txtBuy;
      // findChildViewById searches the views below rootView and returns its result as the
      // requested type. If a view of another type carries this ID, the assignment throws
      // ClassCastException rather than returning null.
      CardView txtBuy = ViewBindings.findChildViewById(rootView, id);
      if (txtBuy == null) {
        break missingId;
      }

      id = R.id.txtCurrentBalance;
      TextView txtCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentBalance == null) {
        break missingId;
      }

      id = R.id.txtDeposit;
      CardView txtDeposit = ViewBindings.findChildViewById(rootView, id);
      if (txtDeposit == null) {
        break missingId;
      }

      id = R.id.txtEarn;
      CardView txtEarn = ViewBindings.findChildViewById(rootView, id);
      if (txtEarn == null) {
        break missingId;
      }

      id = R.id.txtSwap;
      CardView txtSwap = ViewBindings.findChildViewById(rootView, id);
      if (txtSwap == null) {
        break missingId;
      }

      id = R.id.txtTokenHistory;
      CardView txtTokenHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtTokenHistory == null) {
        break missingId;
      }

      id = R.id.txtTotalConverted;
      TextView txtTotalConverted = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalConverted == null) {
        break missingId;
      }

      id = R.id.txtTotalDeposit;
      TextView txtTotalDeposit = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDeposit == null) {
        break missingId;
      }

      id = R.id.txtTotalEarned;
      TextView txtTotalEarned = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalEarned == null) {
        break missingId;
      }

      id = R.id.txtTotalPurchased;
      TextView txtTotalPurchased = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPurchased == null) {
        break missingId;
      }

      id = R.id.txtTotalReceived;
      TextView txtTotalReceived = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalReceived == null) {
        break missingId;
      }

      id = R.id.txtTotalTransfered;
      TextView txtTotalTransfered = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTransfered == null) {
        break missingId;
      }

      id = R.id.txtTotalWithdraw;
      TextView txtTotalWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalWithdraw == null) {
        break missingId;
      }

      id = R.id.txtTransfer;
      CardView txtTransfer = ViewBindings.findChildViewById(rootView, id);
      if (txtTransfer == null) {
        break missingId;
      }

      id = R.id.txtWithdraw;
      CardView txtWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (txtWithdraw == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView, and any other root type throws
      // ClassCastException at this point.
      return new FragmentSmsTokenBinding((NestedScrollView) rootView, txtBuy, txtCurrentBalance,
          txtDeposit, txtEarn, txtSwap, txtTokenHistory, txtTotalConverted, txtTotalDeposit,
          txtTotalEarned, txtTotalPurchased, txtTotalReceived, txtTotalTransfered, txtTotalWithdraw,
          txtTransfer, txtWithdraw);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/name, such as
    // com.ixnono.app:id/txtCurrentBalance, so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match the binding fails here, so a caller never receives a partly
    // filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
