/*
 * Binds the SMS history row layout. inflate turns R.layout.item_sms_history into a
 * LinearLayout-rooted tree, and bind pulls out three text views and one plain View by id. bind
 * returns a binding only when all four are found; otherwise it throws a NullPointerException whose
 * message names the first missing id.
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

public final class ItemSmsHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtDestinationNo;

  @NonNull
  public final TextView txtMessage;

  /**
   * The type is plain View, so bind accepts any widget with the viewList id, and callers get no
   * subclass methods without a cast.
   */
  @NonNull
  public final View viewList;

  private ItemSmsHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDateTime,
      @NonNull TextView txtDestinationNo, @NonNull TextView txtMessage, @NonNull View viewList) {
    this.rootView = rootView;
    this.txtDateTime = txtDateTime;
    this.txtDestinationNo = txtDestinationNo;
    this.txtMessage = txtMessage;
    this.viewList = viewList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent false gives a detached row, as the one-argument overload
   * does. With attachToParent true, a null parent throws at addView.
   */
  @NonNull
  public static ItemSmsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sms_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmsHistoryBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Lookups go txtDateTime, txtDestinationNo, txtMessage, viewList. If both txtMessage and
    // viewList are missing, the break at txtMessage leaves id on that view, so only it is
    // reported.
    missingId: {
      id = R.id.txtDateTime;
      TextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txtDestinationNo;
      TextView txtDestinationNo = ViewBindings.findChildViewById(rootView, id);
      if (txtDestinationNo == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.viewList;
      View viewList = ViewBindings.findChildViewById(rootView, id);
      if (viewList == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout. Any other root class throws
      // ClassCastException here, even after all four children were found.
      return new ItemSmsHistoryBinding((LinearLayout) rootView, txtDateTime, txtDestinationNo,
          txtMessage, viewList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
