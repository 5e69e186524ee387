/*
 * Binds the item_dashboard_message layout, a CardView root holding one ImageView and three
 * TextViews, into final fields so callers can fill them without repeated lookups. The inflate
 * methods build the tree and call bind. bind checks each child by id in turn and only then calls
 * the private constructor, so every field is set and non-null.
 */
package com.ixnono.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class ItemDashboardMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtPhoneNumber;

  @NonNull
  public final TextView txtTime;

  private ItemDashboardMessageBinding(@NonNull CardView rootView, @NonNull ImageView imgUser,
      @NonNull TextView txtMessage, @NonNull TextView txtPhoneNumber, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.txtMessage = txtMessage;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the inflater size the root for parent while this method
    // decides whether to add it. Asking for attachment with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_dashboard_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run imgUser, txtMessage, txtPhoneNumber, then txtTime. If only txtTime is absent, the
    // first three lookups pass and the message names txtTime.
    missingId: {
      id = R.id.imgUser;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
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

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The root is cast to CardView here, so a tree whose root is another type fails with
      // ClassCastException only after all four lookups succeed.
      return new ItemDashboardMessageBinding((CardView) rootView, imgUser, txtMessage,
          txtPhoneNumber, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
