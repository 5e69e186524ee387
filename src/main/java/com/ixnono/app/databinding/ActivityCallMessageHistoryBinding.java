/*
 * Gives typed access to the views of the activity_call_message_history layout. Either inflate
 * overload builds the tree and passes its root to bind, and bind can also be used alone on a tree
 * inflated elsewhere. bind finds each required child by id and wraps the included share layout in
 * its own LayoutShareBinding. It builds the binding only when every lookup succeeds, and otherwise
 * throws a NullPointerException naming the first missing id. All fields are final, so a binding
 * stays tied to the one tree it was made from.
 */
package com.ixnono.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class ActivityCallMessageHistoryBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the root to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final FrameLayout notifLayout;

  /**
   * Holds a nested binding for the included layout rather than a raw view, so that layout's
   * children are reached through this object.
   */
  @NonNull
  public final LayoutShareBinding rlChatLayout;

  @NonNull
  public final RecyclerView rvCallHistory;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshCallHistory;

  @NonNull
  public final TextView txtNoDataFoundDeposit;

  @NonNull
  public final TextView txtNotifCount;

  private ActivityCallMessageHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgProfile,
      @NonNull FrameLayout notifLayout, @NonNull LayoutShareBinding rlChatLayout,
      @NonNull RecyclerView rvCallHistory, @NonNull SwipeRefreshLayout swipeRefreshCallHistory,
      @NonNull TextView txtNoDataFoundDeposit, @NonNull TextView txtNotifCount) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgProfile = imgProfile;
    this.notifLayout = notifLayout;
    this.rlChatLayout = rlChatLayout;
    this.rvCallHistory = rvCallHistory;
    this.swipeRefreshCallHistory = swipeRefreshCallHistory;
    this.txtNoDataFoundDeposit = txtNoDataFoundDeposit;
    this.txtNotifCount = txtNotifCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallMessageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallMessageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the parent only supplies layout
    // params and the returned view is the layout root itself; addView then attaches it, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_call_message_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallMessageHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups run in field order, so the reported id is the first absent one in this sequence:
    // with imgProfile and txtNotifCount both missing, the message names imgProfile.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.notifLayout;
      FrameLayout notifLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifLayout == null) {
        break missingId;
      }

      id = R.id.rlChatLayout;
      View rlChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlChatLayout == null) {
        break missingId;
      }
      LayoutShareBinding binding_rlChatLayout = LayoutShareBinding.bind(rlChatLayout);

      id = R.id.rvCallHistory;
      RecyclerView rvCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvCallHistory == null) {
        break missingId;
      }

      id = R.id.swipeRefreshCallHistory;
      SwipeRefreshLayout swipeRefreshCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshCallHistory == null) {
        break missingId;
      }

      id = R.id.txtNoDataFoundDeposit;
      TextView txtNoDataFoundDeposit = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataFoundDeposit == null) {
        break missingId;
      }

      id = R.id.txtNotifCount;
      TextView txtNotifCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifCount == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityCallMessageHistoryBinding((RelativeLayout) rootView, imgBack, imgProfile,
          notifLayout, binding_rlChatLayout, rvCallHistory, swipeRefreshCallHistory,
          txtNoDataFoundDeposit, txtNotifCount);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns it into the readable package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
