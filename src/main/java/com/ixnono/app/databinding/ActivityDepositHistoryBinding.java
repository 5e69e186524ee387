/*
 * Gives typed access to the activity_deposit_history layout: a list inside a swipe-to-refresh
 * container, a load-more row with its text, an empty-state text, three images, the notification
 * badge and an included share layout. Either inflate overload builds the tree and passes its root
 * to bind. bind resolves eleven required children by id in a fixed order and wraps the included
 * layout in a LayoutShareBinding. It builds the binding only when every lookup succeeds, and
 * otherwise throws a NullPointerException naming the first missing id.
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

public final class ActivityDepositHistoryBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the root, so the layout must start with a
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
  public final FrameLayout notifLayout;

  /**
   * A nested binding for the included layout, not a raw view; its children are reached through it.
   */
  @NonNull
  public final LayoutShareBinding rlChatLayout;

  @NonNull
  public final RelativeLayout rlLoadMore;

  @NonNull
  public final RecyclerView rvDepositHistory;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshDepositHistory;

  @NonNull
  public final TextView txtLoadMore;

  @NonNull
  public final TextView txtNoDataFoundDeposit;

  @NonNull
  public final TextView txtNotifCount;

  /**
   * Private, so the only way to get an instance is bind, after all eleven lookups have succeeded.
   */
  private ActivityDepositHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgCircle, @NonNull ImageView imgProfile,
      @NonNull FrameLayout notifLayout, @NonNull LayoutShareBinding rlChatLayout,
      @NonNull RelativeLayout rlLoadMore, @NonNull RecyclerView rvDepositHistory,
      @NonNull SwipeRefreshLayout swipeRefreshDepositHistory, @NonNull TextView txtLoadMore,
      @NonNull TextView txtNoDataFoundDeposit, @NonNull TextView txtNotifCount) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgCircle = imgCircle;
    this.imgProfile = imgProfile;
    this.notifLayout = notifLayout;
    this.rlChatLayout = rlChatLayout;
    this.rlLoadMore = rlLoadMore;
    this.rvDepositHistory = rvDepositHistory;
    this.swipeRefreshDepositHistory = swipeRefreshDepositHistory;
    this.txtLoadMore = txtLoadMore;
    this.txtNoDataFoundDeposit = txtNoDataFoundDeposit;
    this.txtNotifCount = txtNotifCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent and no attaching; the caller must add getRoot() to a parent
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root and a non-null parent
    // only supplies layout params; addView attaches the tree when asked, which fails if parent is
    // null.
    View root = inflater.inflate(R.layout.activity_deposit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups follow field order and stop at the first null: with imgCircle and txtLoadMore both
    // missing, imgCircle is reported and nothing after it is searched.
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
      // Runs only after the container is found; the nested binding, not the container, is what the
      // field keeps.
      LayoutShareBinding binding_rlChatLayout = LayoutShareBinding.bind(rlChatLayout);

      id = R.id.rlLoadMore;
      RelativeLayout rlLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadMore == null) {
        break missingId;
      }

      id = R.id.rvDepositHistory;
      RecyclerView rvDepositHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvDepositHistory == null) {
        break missingId;
      }

      id = R.id.swipeRefreshDepositHistory;
      SwipeRefreshLayout swipeRefreshDepositHistory = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshDepositHistory == null) {
        break missingId;
      }

      id = R.id.txtLoadMore;
      TextView txtLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadMore == null) {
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

      // Reached only when no lookup broke out; the cast needs a RelativeLayout root or throws
      // ClassCastException.
      return new ActivityDepositHistoryBinding((RelativeLayout) rootView, imgBack, imgCircle,
          imgProfile, notifLayout, binding_rlChatLayout, rlLoadMore, rvDepositHistory,
          swipeRefreshDepositHistory, txtLoadMore, txtNoDataFoundDeposit, txtNotifCount);
    }
    // id still holds the failed lookup, and its resource name makes the message identify the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
