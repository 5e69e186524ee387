/*
 * Binds the views of the fragment_buy_credits layout, whose root is a ScrollView, into typed final
 * fields. inflate builds the view tree and hands it to bind; bind looks up the nine required
 * children by id in field order, stops at the first absent one and throws naming it, and otherwise
 * passes all of them to the private constructor. A returned instance therefore holds no null
 * field, and its fields cannot be reassigned since all are final.
 */
package com.ixnono.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class FragmentBuyCreditsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as a TextView, so only TextView and View methods are available on it.
   */
  @NonNull
  public final TextView btnPayNow;

  @NonNull
  public final LinearLayout llPayment;

  @NonNull
  public final AppCompatSpinner paymentMethodSpinner;

  @NonNull
  public final AppCompatSpinner rechargeAmountSpinner;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtPaymentMethod;

  @NonNull
  public final TextView txtPaymentSelected;

  @NonNull
  public final TextView txtPriceToPay;

  @NonNull
  public final TextView txtRechargeAmount;

  /**
   * Called only by bind, after every argument has been found.
   */
  private FragmentBuyCreditsBinding(@NonNull ScrollView rootView, @NonNull TextView btnPayNow,
      @NonNull LinearLayout llPayment, @NonNull AppCompatSpinner paymentMethodSpinner,
      @NonNull AppCompatSpinner rechargeAmountSpinner, @NonNull TextView txtBalance,
      @NonNull TextView txtPaymentMethod, @NonNull TextView txtPaymentSelected,
      @NonNull TextView txtPriceToPay, @NonNull TextView txtRechargeAmount) {
    this.rootView = rootView;
    this.btnPayNow = btnPayNow;
    this.llPayment = llPayment;
    this.paymentMethodSpinner = paymentMethodSpinner;
    this.rechargeAmountSpinner = rechargeAmountSpinner;
    this.txtBalance = txtBalance;
    this.txtPaymentMethod = txtPaymentMethod;
    this.txtPaymentSelected = txtPaymentSelected;
    this.txtPriceToPay = txtPriceToPay;
    this.txtRechargeAmount = txtRechargeAmount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): with no parent the root's layout_ attributes
    // from the XML are not applied, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attachToParent is true, so the inflater returns the layout root
    // for bind instead of parent; passing parent still gives the root layout params fitting that
    // container.
    View root = inflater.inflate(R.layout.fragment_buy_credits, parent, false);
    // With attachToParent true, parent must not be null, because it receives addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyCreditsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // id holds the id currently being looked up; a failed check breaks out of this block with id
    // still set to that view, and the code after the block runs only in that case.
    missingId: {
      id = R.id.btnPayNow;
      TextView btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.llPayment;
      LinearLayout llPayment = ViewBindings.findChildViewById(rootView, id);
      if (llPayment == null) {
        break missingId;
      }

      id = R.id.paymentMethodSpinner;
      AppCompatSpinner paymentMethodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodSpinner == null) {
        break missingId;
      }

      id = R.id.rechargeAmountSpinner;
      AppCompatSpinner rechargeAmountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rechargeAmountSpinner == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtPaymentMethod;
      TextView txtPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentMethod == null) {
        break missingId;
      }

      id = R.id.txtPaymentSelected;
      TextView txtPaymentSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentSelected == null) {
        break missingId;
      }

      id = R.id.txtPriceToPay;
      TextView txtPriceToPay = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceToPay == null) {
        break missingId;
      }

      id = R.id.txtRechargeAmount;
      TextView txtRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtRechargeAmount == null) {
        break missingId;
      }

      // The root is cast to ScrollView; a root of another type throws ClassCastException here,
      // after all nine lookups have passed.
      return new FragmentBuyCreditsBinding((ScrollView) rootView, btnPayNow, llPayment,
          paymentMethodSpinner, rechargeAmountSpinner, txtBalance, txtPaymentMethod,
          txtPaymentSelected, txtPriceToPay, txtRechargeAmount);
    }
    // Example: if rechargeAmountSpinner is absent, the three lookups before it pass, id is
    // R.id.rechargeAmountSpinner at the break, and the message ends with that view's resource name
    // in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
