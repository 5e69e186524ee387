/*
 * Binds the transaction history layout, a RelativeLayout root with a transaction list under a
 * swipe-to-refresh container, load-more and no-data views, header icons and an included share
 * layout. The inflate methods build the tree from R.layout.activity_transactions_history and hand
 * it to bind, which resolves eleven ids in order and wraps the included view in a
 * LayoutShareBinding. The private constructor runs only after all of them succeed, so every field
 * is non-null. When any view is missing, bind stops at the first one and throws a
 * NullPointerException naming it.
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

public final class ActivityTransactionsHistoryBinding implements ViewBinding {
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
   * Holds the included share layout as its own binding, built by bind from the view found under id
   * rlChatLayout.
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
  public final TextView txtLoadMore;

  @NonNull
  public final TextView txtNoDataFound;

  @NonNull
  public final TextView txtNotifCount;

  /**
   * Reachable only from bind, so no instance exists with a missing view.
   */
  private ActivityTransactionsHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgCircle, @NonNull ImageView imgProfile,
      @NonNull FrameLayout notifLayout, @NonNull LayoutShareBinding rlChatLayout,
      @NonNull RelativeLayout rlLoadMore, @NonNull RecyclerView rvTransactionsHistory,
      @NonNull SwipeRefreshLayout swipeRefreshTransHistory, @NonNull TextView txtLoadMore,
      @NonNull TextView txtNoDataFound, @NonNull TextView txtNotifCount) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgCircle = imgCircle;
    this.imgProfile = imgProfile;
    this.notifLayout = notifLayout;
    this.rlChatLayout = rlChatLayout;
    this.rlLoadMore = rlLoadMore;
    this.rvTransactionsHistory = rvTransactionsHistory;
    this.swipeRefreshTransHistory = swipeRefreshTransHistory;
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
  public static ActivityTransactionsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the layout's root is returned, and parent only shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.activity_transactions_history, parent, false);
    // A true flag with a null parent fails on the next line, so this flag needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionsHistoryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The id is set before each lookup; when imgBack is present but imgCircle is not, the break
      // leaves R.id.imgCircle in id for the message.
      id = R.id.imgBack;
      // The generic lookup casts implicitly, so a view with this id but of another class throws
      // ClassCastException instead of being treated as missing.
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
      // Binding the included view happens before later lookups, so a failure inside it surfaces
      // before any later view is checked.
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

      // Only reached after every lookup passed; the root is cast to RelativeLayout, which fails
      // for any other root class.
      return new ActivityTransactionsHistoryBinding((RelativeLayout) rootView, imgBack, imgCircle,
          imgProfile, notifLayout, binding_rlChatLayout, rlLoadMore, rvTransactionsHistory,
          swipeRefreshTransHistory, txtLoadMore, txtNoDataFound, txtNotifCount);
    }
    // After a break, id names the first absent view, and getResourceName turns it into a readable
    // package:id/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
