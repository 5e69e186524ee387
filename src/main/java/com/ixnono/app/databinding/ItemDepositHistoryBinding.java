/*
 * Binds the item_deposit_history layout into final fields: a LinearLayout root, a RelativeLayout
 * stored as imgHistory, six TextViews and a plain View. The static inflate methods create the tree
 * and pass it to bind. bind looks up each child by id, leaves at the first one that is absent, and
 * otherwise builds the binding through the private constructor. Because each field is final, a
 * binding stays tied to one view tree.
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

public final class ItemDepositHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RelativeLayout, so the view with this id must be one. Otherwise the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout imgHistory;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtAmountPaid;

  @NonNull
  public final TextView txtApproved;

  @NonNull
  public final TextView txtCreditAmount;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtType;

  /**
   * Plain View type, so any view under R.id.view satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Reached only from bind once all eight children are found, so it only stores references.
   */
  private ItemDepositHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout imgHistory, @NonNull TextView txtAmount,
      @NonNull TextView txtAmountPaid, @NonNull TextView txtApproved,
      @NonNull TextView txtCreditAmount, @NonNull TextView txtDateTime, @NonNull TextView txtType,
      @NonNull View view) {
    this.rootView = rootView;
    this.imgHistory = imgHistory;
    this.txtAmount = txtAmount;
    this.txtAmountPaid = txtAmountPaid;
    this.txtApproved = txtApproved;
    this.txtCreditAmount = txtCreditAmount;
    this.txtDateTime = txtDateTime;
    this.txtType = txtType;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached and without layout parameters
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build fitting layout parameters. Attaching is done below so
    // the layout root, not parent, is what gets bound. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_deposit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order matters for the error: if txtApproved and txtType are both absent, the break happens
    // at txtApproved, so only that name is reported and txtCreditAmount onward is never searched.
    missingId: {
      id = R.id.imgHistory;
      RelativeLayout imgHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgHistory == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtAmountPaid;
      TextView txtAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountPaid == null) {
        break missingId;
      }

      id = R.id.txtApproved;
      TextView txtApproved = ViewBindings.findChildViewById(rootView, id);
      if (txtApproved == null) {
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

      // Casts the root to LinearLayout; a root of any other type fails here with
      // ClassCastException.
      return new ItemDepositHistoryBinding((LinearLayout) rootView, imgHistory, txtAmount,
          txtAmountPaid, txtApproved, txtCreditAmount, txtDateTime, txtType, view);
    }
    // The id still holds the lookup that failed, and getResourceName gives its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
