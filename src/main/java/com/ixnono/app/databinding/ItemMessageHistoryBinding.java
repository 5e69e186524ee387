/*
 * Binds the item_message_history layout, a LinearLayout root with one ImageView named copyOtpIV
 * and six TextViews, into final fields set once. inflate builds the tree and calls bind. bind
 * finds the children by id in a fixed order, throws naming the first absent one, and calls the
 * private constructor only when all are present.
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

public final class ItemMessageHistoryBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView copyOtpIV;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtPhoneNumber;

  @NonNull
  public final TextView txtReserveNumber;

  @NonNull
  public final TextView txtReuseNumber;

  @NonNull
  public final TextView txtServiceName;

  /**
   * Private, so every instance comes through bind with all seven children already found.
   */
  private ItemMessageHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView copyOtpIV,
      @NonNull TextView txtDateTime, @NonNull TextView txtMessage,
      @NonNull TextView txtPhoneNumber, @NonNull TextView txtReserveNumber,
      @NonNull TextView txtReuseNumber, @NonNull TextView txtServiceName) {
    this.rootView = rootView;
    this.copyOtpIV = copyOtpIV;
    this.txtDateTime = txtDateTime;
    this.txtMessage = txtMessage;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtReserveNumber = txtReserveNumber;
    this.txtReuseNumber = txtReuseNumber;
    this.txtServiceName = txtServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is returned detached and its layout_ attributes are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the returned view is the layout root. Attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If txtReserveNumber and txtReuseNumber are both absent, the break happens at
    // txtReserveNumber, so only that name is reported and txtServiceName is never searched.
    missingId: {
      id = R.id.copyOtpIV;
      ImageView copyOtpIV = ViewBindings.findChildViewById(rootView, id);
      if (copyOtpIV == null) {
        break missingId;
      }

      id = R.id.txtDateTime;
      TextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtPhoneNumber;
      TextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txtReserveNumber;
      TextView txtReserveNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtReserveNumber == null) {
        break missingId;
      }

      id = R.id.txtReuseNumber;
      TextView txtReuseNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtReuseNumber == null) {
        break missingId;
      }

      id = R.id.txtServiceName;
      TextView txtServiceName = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceName == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. A root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ItemMessageHistoryBinding((LinearLayout) rootView, copyOtpIV, txtDateTime,
          txtMessage, txtPhoneNumber, txtReserveNumber, txtReuseNumber, txtServiceName);
    }
    // Converts the failing id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
