/*
 * Holds the views of activity_notifications. inflate() inflates the layout, attaches the root only
 * on request, and passes it to bind(). bind() finds ten children by id in a fixed order and binds
 * the included share layout as a LayoutShareBinding. It then builds the object, or throws a
 * NullPointerException that names the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

/**
 * Typed references to the views of activity_notifications, rooted in a RelativeLayout. The list
 * sits inside swipeRefreshNotification, and the share layout is included as a nested binding.
 */
public final class ActivityNotificationsBinding implements ViewBinding {
  /**
   * The root handed to bind() must be a RelativeLayout, since it is cast to that type when the
   * object is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCircle;

  @NonNull
  public final ImageView imgProfile;

  /**
   * The included layout is held as a LayoutShareBinding, so its views are reached through this
   * field and not as fields of this class.
   */
  @NonNull
  public final LayoutShareBinding rlChatLayout;

  @NonNull
  public final RelativeLayout rlLoadMore;

  @NonNull
  public final RecyclerView rvNotifications;

  /**
   * Looked up from the root by id, like the list it wraps, so both fields refer to views in the
   * same tree.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshNotification;

  @NonNull
  public final TextView txtMarkReadALL;

  @NonNull
  public final TextView txtNoDataFound;

  @NonNull
  public final TextView txtNotifCount;

  private ActivityNotificationsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgCircle, @NonNull ImageView imgProfile,
      @NonNull LayoutShareBinding rlChatLayout, @NonNull RelativeLayout rlLoadMore,
      @NonNull RecyclerView rvNotifications, @NonNull SwipeRefreshLayout swipeRefreshNotification,
      @NonNull TextView txtMarkReadALL, @NonNull TextView txtNoDataFound,
      @NonNull TextView txtNotifCount) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgCircle = imgCircle;
    this.imgProfile = imgProfile;
    this.rlChatLayout = rlChatLayout;
    this.rlLoadMore = rlLoadMore;
    this.rvNotifications = rvNotifications;
    this.swipeRefreshNotification = swipeRefreshNotification;
    this.txtMarkReadALL = txtMarkReadALL;
    this.txtNoDataFound = txtNoDataFound;
    this.txtNotifCount = txtNotifCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is returned loose for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added to the parent separately
    // below, and only when the caller asks.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order; the first that returns null jumps past the return to the error
    // path, leaving id set to the view that failed.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCircle;
      ImageView imgCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgCircle == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.rlChatLayout;
      View rlChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlChatLayout == null) {
        break missingId;
      }
      // Binding the include here means a layout whose include has lost a required child fails in
      // LayoutShareBinding.bind and not later.
      LayoutShareBinding binding_rlChatLayout = LayoutShareBinding.bind(rlChatLayout);

      id = R.id.rlLoadMore;
      RelativeLayout rlLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadMore == null) {
        break missingId;
      }

      id = R.id.rvNotifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.swipeRefreshNotification;
      SwipeRefreshLayout swipeRefreshNotification = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshNotification == null) {
        break missingId;
      }

      id = R.id.txtMarkReadALL;
      TextView txtMarkReadALL = ViewBindings.findChildViewById(rootView, id);
      if (txtMarkReadALL == null) {
        break missingId;
      }

      id = R.id.txtNoDataFound;
      TextView txtNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataFound == null) {
        break missingId;
      }

      id = R.id.txtNotifCount;
      TextView txtNotifCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifCount == null) {
        break missingId;
      }

      // All ten lookups have succeeded here, so every field of the new binding is non-null.
      return new ActivityNotificationsBinding((RelativeLayout) rootView, imgBack, imgCircle,
          imgProfile, binding_rlChatLayout, rlLoadMore, rvNotifications, swipeRefreshNotification,
          txtMarkReadALL, txtNoDataFound, txtNotifCount);
    }
    // Example: with txtMarkReadALL absent, id is R.id.txtMarkReadALL, and the message carries that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
