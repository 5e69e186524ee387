/*
 * Gives typed access to the views of the activity_premium_sms_logs layout, so callers do not
 * repeat id lookups. Both inflate methods end in bind, and a caller can also hand an existing root
 * straight to bind. bind finds each required child by id and stops at the first one absent. It
 * builds the holder only when every lookup succeeds, so no public field of an instance is null.
 * The layout root must be a RelativeLayout, because bind casts it before building the holder.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class ActivityPremiumSmsLogsBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCircle;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final NestedScrollView nestedScrollCallLogs;

  @NonNull
  public final FrameLayout notifLayout;

  /**
   * Holds the nested binding that bind builds from the view with id rlChatLayout, not that view
   * itself.
   */
  @NonNull
  public final LayoutShareBinding rlChatLayout;

  @NonNull
  public final RelativeLayout rlLoadMore;

  @NonNull
  public final RecyclerView rvLogsHistory;

  @NonNull
  public final TextView txtCallLogs;

  @NonNull
  public final TextView txtLoadMore;

  @NonNull
  public final TextView txtNoDataFoundCallLogs;

  @NonNull
  public final TextView txtNotifCount;

  @NonNull
  public final TextView txtSmsLogs;

  /**
   * The constructor is private, so bind is the only way to get an instance and its non-null checks
   * always apply.
   */
  private ActivityPremiumSmsLogsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgCircle, @NonNull ImageView imgProfile,
      @NonNull NestedScrollView nestedScrollCallLogs, @NonNull FrameLayout notifLayout,
      @NonNull LayoutShareBinding rlChatLayout, @NonNull RelativeLayout rlLoadMore,
      @NonNull RecyclerView rvLogsHistory, @NonNull TextView txtCallLogs,
      @NonNull TextView txtLoadMore, @NonNull TextView txtNoDataFoundCallLogs,
      @NonNull TextView txtNotifCount, @NonNull TextView txtSmsLogs) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgCircle = imgCircle;
    this.imgProfile = imgProfile;
    this.nestedScrollCallLogs = nestedScrollCallLogs;
    this.notifLayout = notifLayout;
    this.rlChatLayout = rlChatLayout;
    this.rlLoadMore = rlLoadMore;
    this.rvLogsHistory = rvLogsHistory;
    this.txtCallLogs = txtCallLogs;
    this.txtLoadMore = txtLoadMore;
    this.txtNoDataFoundCallLogs = txtNoDataFoundCallLogs;
    this.txtNotifCount = txtNotifCount;
    this.txtSmsLogs = txtSmsLogs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumSmsLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumSmsLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, because inflating with true returns the
    // parent rather than the layout's own root, which bind needs. The parent is still passed so
    // that it generates the root's layout params.
    View root = inflater.inflate(R.layout.activity_premium_sms_logs, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumSmsLogsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is declared outside the labeled block so that its last value survives a break. Success
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.imgBack;
      // Lookups follow a fixed order. If imgBack and txtSmsLogs were both absent, the message
      // would name imgBack.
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

      id = R.id.nestedScrollCallLogs;
      NestedScrollView nestedScrollCallLogs = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollCallLogs == null) {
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
      // The included view is wrapped in its own binding as soon as its lookup succeeds, before the
      // later ids are checked.
      LayoutShareBinding binding_rlChatLayout = LayoutShareBinding.bind(rlChatLayout);

      id = R.id.rlLoadMore;
      RelativeLayout rlLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadMore == null) {
        break missingId;
      }

      id = R.id.rvLogsHistory;
      RecyclerView rvLogsHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvLogsHistory == null) {
        break missingId;
      }

      id = R.id.txtCallLogs;
      TextView txtCallLogs = ViewBindings.findChildViewById(rootView, id);
      if (txtCallLogs == null) {
        break missingId;
      }

      id = R.id.txtLoadMore;
      TextView txtLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadMore == null) {
        break missingId;
      }

      id = R.id.txtNoDataFoundCallLogs;
      TextView txtNoDataFoundCallLogs = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataFoundCallLogs == null) {
        break missingId;
      }

      id = R.id.txtNotifCount;
      TextView txtNotifCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifCount == null) {
        break missingId;
      }

      id = R.id.txtSmsLogs;
      TextView txtSmsLogs = ViewBindings.findChildViewById(rootView, id);
      if (txtSmsLogs == null) {
        break missingId;
      }

      // A root of any other type fails here with a ClassCastException rather than the missing-view
      // error.
      return new ActivityPremiumSmsLogsBinding((RelativeLayout) rootView, imgBack, imgCircle,
          imgProfile, nestedScrollCallLogs, notifLayout, binding_rlChatLayout, rlLoadMore,
          rvLogsHistory, txtCallLogs, txtLoadMore, txtNoDataFoundCallLogs, txtNotifCount,
          txtSmsLogs);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.ixnono.app:id/imgBack", so the message names the id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This unchecked exception leaves bind unchanged and so also leaves both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
