/*
 * Binds the views of the fragment_account_balance_history layout into typed, non-null fields so
 * callers need no repeated id lookups. Callers either inflate the layout through one of the
 * inflate methods, both of which end in bind, or call bind on a view already inflated from that
 * layout. bind resolves each required child by id in a fixed order and throws at the first one
 * absent, so a returned instance holds every field. The scroll view at the root is exposed twice,
 * through getRoot and through nestedScroll.
 */
package com.ixnono.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class FragmentAccountBalanceHistoryBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; it is the same object as nestedScroll, because bind casts the
   * root for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnDepositHistory;

  @NonNull
  public final AppCompatButton btnTransactionHistory;

  @NonNull
  public final AppCompatButton btnTransferFunds;

  @NonNull
  public final AppCompatEditText edAmount;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvDepositHistory;

  @NonNull
  public final RecyclerView rvTransactionsHistory;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtNoDataFoundDeposit;

  @NonNull
  public final TextView txtNoDataFoundTransactions;

  /**
   * Private, so instances come only from bind, which has already checked each view argument for
   * null.
   */
  private FragmentAccountBalanceHistoryBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnDepositHistory, @NonNull AppCompatButton btnTransactionHistory,
      @NonNull AppCompatButton btnTransferFunds, @NonNull AppCompatEditText edAmount,
      @NonNull EditText edtEmail, @NonNull LinearLayout llList,
      @NonNull NestedScrollView nestedScroll, @NonNull RecyclerView rvDepositHistory,
      @NonNull RecyclerView rvTransactionsHistory, @NonNull TextView txtBalance,
      @NonNull TextView txtNoDataFoundDeposit, @NonNull TextView txtNoDataFoundTransactions) {
    this.rootView = rootView;
    this.btnDepositHistory = btnDepositHistory;
    this.btnTransactionHistory = btnTransactionHistory;
    this.btnTransferFunds = btnTransferFunds;
    this.edAmount = edAmount;
    this.edtEmail = edtEmail;
    this.llList = llList;
    this.nestedScroll = nestedScroll;
    this.rvDepositHistory = rvDepositHistory;
    this.rvTransactionsHistory = rvTransactionsHistory;
    this.txtBalance = txtBalance;
    this.txtNoDataFoundDeposit = txtNoDataFoundDeposit;
    this.txtNoDataFoundTransactions = txtNoDataFoundTransactions;
  }

  /**
   * Typed as NestedScrollView because bind casts the layout root to that class before building the
   * instance.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root's layout_ attributes are not turned
   * into layout params and the caller must add the view itself.
   */
  @NonNull
  public static FragmentAccountBalanceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBalanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root that bind needs rather
    // than parent; passing parent still builds layout params for the root suited to that
    // container.
    View root = inflater.inflate(R.layout.fragment_account_balance_history, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing and it throws, the root stays added to
    // parent.
    return bind(root);
  }

  /**
   * Each step sets id before its lookup, so a failed check leaves the labelled block with id
   * naming the view that was not found; success returns from inside the block, so the code after
   * it runs only on failure.
   */
  @NonNull
  public static FragmentAccountBalanceHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnDepositHistory;
      AppCompatButton btnDepositHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnDepositHistory == null) {
        break missingId;
      }

      id = R.id.btnTransactionHistory;
      AppCompatButton btnTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnTransactionHistory == null) {
        break missingId;
      }

      id = R.id.btnTransferFunds;
      AppCompatButton btnTransferFunds = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferFunds == null) {
        break missingId;
      }

      id = R.id.edAmount;
      AppCompatEditText edAmount = ViewBindings.findChildViewById(rootView, id);
      if (edAmount == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.llList;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is the scroll view, so a layout with a root of
      // another type fails here with ClassCastException instead of the missing-view exception.
      NestedScrollView nestedScroll = (NestedScrollView) rootView;

      id = R.id.rvDepositHistory;
      RecyclerView rvDepositHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvDepositHistory == null) {
        break missingId;
      }

      id = R.id.rvTransactionsHistory;
      RecyclerView rvTransactionsHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionsHistory == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtNoDataFoundDeposit;
      TextView txtNoDataFoundDeposit = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataFoundDeposit == null) {
        break missingId;
      }

      id = R.id.txtNoDataFoundTransactions;
      TextView txtNoDataFoundTransactions = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataFoundTransactions == null) {
        break missingId;
      }

      return new FragmentAccountBalanceHistoryBinding((NestedScrollView) rootView, btnDepositHistory,
          btnTransactionHistory, btnTransferFunds, edAmount, edtEmail, llList, nestedScroll,
          rvDepositHistory, rvTransactionsHistory, txtBalance, txtNoDataFoundDeposit,
          txtNoDataFoundTransactions);
    }
    // Turns the numeric id into its resource name, in package:id/name form, for the message; for
    // example, if only txtBalance is absent, the nine earlier lookups succeed and the message
    // names txtBalance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
