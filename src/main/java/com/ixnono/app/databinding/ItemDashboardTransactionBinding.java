/*
 * Binds the item_dashboard_transaction layout, a LinearLayout root with one ImageView, five
 * TextViews and one plain View, into final fields. inflate builds the tree and defers to bind.
 * bind resolves the children in a fixed order, stops at the first absent id and otherwise hands
 * all of them to the private constructor. getRoot returns the root typed as LinearLayout.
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

public final class ItemDashboardTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtInvoice;

  @NonNull
  public final TextView txtMethod;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtType;

  /**
   * Typed as plain View, so whatever view carries R.id.view in the layout is accepted without a
   * narrower type check.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, after it has found each argument, so no null checks are repeated here.
   */
  private ItemDashboardTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgStatus, @NonNull TextView txtDateTime, @NonNull TextView txtInvoice,
      @NonNull TextView txtMethod, @NonNull TextView txtStatus, @NonNull TextView txtType,
      @NonNull View view) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.txtDateTime = txtDateTime;
    this.txtInvoice = txtInvoice;
    this.txtMethod = txtMethod;
    this.txtStatus = txtStatus;
    this.txtType = txtType;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached and without
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters suited to parent while leaving
    // the attaching to the check below. That check needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_dashboard_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardTransactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With txtMethod missing, id is R.id.txtMethod at the break and the error names it. txtStatus,
    // txtType and view are then never looked up.
    missingId: {
      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.txtDateTime;
      TextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txtInvoice;
      TextView txtInvoice = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoice == null) {
        break missingId;
      }

      id = R.id.txtMethod;
      TextView txtMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtMethod == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.view;
      // This lookup expects only View, so it can fail only when the id is absent, never because of
      // the view's type.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all seven
      // children were found.
      return new ItemDashboardTransactionBinding((LinearLayout) rootView, imgStatus, txtDateTime,
          txtInvoice, txtMethod, txtStatus, txtType, view);
    }
    // Resolves the id left by the break into its resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
