/*
 * Binds the token history layout: a RelativeLayout root with a transaction list inside a
 * swipe-to-refresh container, load-more and no-data views, toolbar icons and an included share
 * layout. The inflate methods build the tree from R.layout.activity_token_history and pass it to
 * bind, which resolves the twelve ids in order. bind also wraps the included view in its own
 * LayoutShareBinding. The constructor runs only when every lookup succeeds, so each field is
 * non-null; otherwise the first missing id is named in a NullPointerException.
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

public final class ActivityTokenHistoryBinding implements ViewBinding {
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
   * A nested binding rather than a plain view, so callers reach the included layout's children
   * through this object.
   */
  @NonNull
  public final LayoutShareBinding rlChatLayout;

  @NonNull
  public final RelativeLayout rlLoadMore;

  @NonNull
  public final RecyclerView rvTransactionsHistory;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshTransHistory;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtLoadMore;

  @NonNull
  public final TextView txtNoDataFound;

  @NonNull
  public final TextView txtNotifCount;

  /**
   * Only bind calls this, and it does so once every view, including the nested binding, is in
   * hand.
   */
  private ActivityTokenHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgCircle, @NonNull ImageView imgProfile,
      @NonNull FrameLayout notifLayout, @NonNull LayoutShareBinding rlChatLayout,
      @NonNull RelativeLayout rlLoadMore, @NonNull RecyclerView rvTransactionsHistory,
      @NonNull SwipeRefreshLayout swipeRefreshTransHistory, @NonNull RelativeLayout toolbar,
      @NonNull TextView txtLoadMore, @NonNull TextView txtNoDataFound,
      @NonNull TextView txtNotifCount) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgCircle = imgCircle;
    this.imgProfile = imgProfile;
    this.notifLayout = notifLayout;
    this.rlChatLayout = rlChatLayout;
    this.rlLoadMore = rlLoadMore;
    this.rvTransactionsHistory = rvTransactionsHistory;
    this.swipeRefreshTransHistory = swipeRefreshTransHistory;
    this.toolbar = toolbar;
    this.txtLoadMore = txtLoadMore;
    this.txtNoDataFound = txtNoDataFound;
    this.txtNotifCount = txtNotifCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTokenHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTokenHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred here, so inflate returns the layout's root, and the parent
    // serves only to supply layout parameters.
    View root = inflater.inflate(R.layout.activity_token_history, parent, false);
    // The parent must be non-null when this flag is true, since it is dereferenced on the next
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTokenHistoryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run top to bottom, and the first one that returns null stops the block with id
      // still set, so only that single view is reported.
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
      // Typed as View because only the nested binding is stored; the concrete class of the
      // included root is left to LayoutShareBinding.bind.
      View rlChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlChatLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included view is found, before the remaining lookups.
      // Anything it throws propagates straight out and skips the missing-id message below.
      LayoutShareBinding binding_rlChatLayout = LayoutShareBinding.bind(rlChatLayout);

      id = R.id.rlLoadMore;
      RelativeLayout rlLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadMore == null) {
        break missingId;
      }

      id = R.id.rvTransactionsHistory;
      RecyclerView rvTransactionsHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionsHistory == null) {
        break missingId;
      }

      id = R.id.swipeRefreshTransHistory;
      SwipeRefreshLayout swipeRefreshTransHistory = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshTransHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtLoadMore;
      TextView txtLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadMore == null) {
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

      // The cast to RelativeLayout throws ClassCastException when the view passed to bind has
      // another class.
      return new ActivityTokenHistoryBinding((RelativeLayout) rootView, imgBack, imgCircle,
          imgProfile, notifLayout, binding_rlChatLayout, rlLoadMore, rvTransactionsHistory,
          swipeRefreshTransHistory, toolbar, txtLoadMore, txtNoDataFound, txtNotifCount);
    }
    // Reached only through a break, so id holds the first missing view, and its resource name,
    // such as package:id/txtLoadMore, completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
