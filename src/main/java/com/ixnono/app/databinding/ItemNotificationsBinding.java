/*
 * Ties the notification item layout's views to typed fields. inflate builds the view tree from
 * R.layout.item_notifications and hands its root to bind. bind finds five required child views by
 * id and either returns a binding holding them or throws, naming the first one missing. Callers
 * read imgDelete, imgHistory and the three text views straight off the fields, and use getRoot as
 * the item's view.
 */
package com.ixnono.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class ItemNotificationsBinding implements ViewBinding {
  /**
   * This is the layout's outer CardView. bind casts the view it is given to this type, so a root
   * of any other class fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final RelativeLayout imgHistory;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  /**
   * The constructor is private, so instances come only from bind, after every child has been found
   * non-null.
   */
  private ItemNotificationsBinding(@NonNull CardView rootView, @NonNull ImageView imgDelete,
      @NonNull RelativeLayout imgHistory, @NonNull TextView txtDateTime,
      @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgHistory = imgHistory;
    this.txtDateTime = txtDateTime;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because it is used for addView; a null
   * parent then throws NullPointerException.
   */
  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view. The view is then added once, by the line below, and only when asked.
    View root = inflater.inflate(R.layout.item_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationsBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // The lookups run in this order and break out on the first null. When several views are
    // absent, only the earliest is named, for example imgDelete rather than txtTitle.
    missingId: {
      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgHistory;
      RelativeLayout imgHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgHistory == null) {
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

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemNotificationsBinding((CardView) rootView, imgDelete, imgHistory, txtDateTime,
          txtMessage, txtTitle);
    }
    // getResourceName gives a string like "com.ixnono.app:id/txtTitle", so the message names the
    // view by package, type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
