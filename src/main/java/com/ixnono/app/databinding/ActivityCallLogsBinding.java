/*
 * Binds the activity_call_logs layout, with a RelativeLayout root, to fifteen fields. One of these
 * fields is a nested LayoutShareBinding for the included element rlChatLayout. The inflate
 * overloads build the layout and pass its root to bind, while bind alone works on a tree inflated
 * elsewhere. bind looks up every view by ID in field order and constructs the instance only once
 * all are found. Otherwise it throws a NullPointerException naming the first missing view.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class ActivityCallLogsBinding implements ViewBinding {
  /**
   * This is the outermost view of the layout, returned by getRoot. It is obtained by casting the
   * view passed to bind.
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
   * Both this NestedScrollView and rvCallLogs are bound as separate fields. Each is found by its
   * own ID, whatever their nesting in the layout.
   */
  @NonNull
  public final NestedScrollView nestedScrollCallLogs;

  @NonNull
  public final FrameLayout notifLayout;

  /**
   * A nested binding rather than a view. Its fields give access to the views inside the included
   * layout.
   */
  @NonNull
  public final LayoutShareBinding rlChatLayout;

  /**
   * A container bound alongside txtLoadMore. Each has its own ID and its own lookup, so both must
   * exist in the layout.
   */
  @NonNull
  public final RelativeLayout rlLoadMore;

  @NonNull
  public final RecyclerView rvCallLogs;

  /**
   * Typed as SwipeRefreshLayout, so the view with this ID must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshMyNumber;

  @NonNull
  public final TextView txtAllCall;

  @NonNull
  public final TextView txtLoadMore;

  @NonNull
  public final TextView txtMakeCall;

  @NonNull
  public final TextView txtMissedCall;

  @NonNull
  public final TextView txtNoDataFoundCallLogs;

  @NonNull
  public final TextView txtNotifCount;

  /**
   * The constructor is private so that instances come only from bind, which has checked every
   * reference for null.
   */
  private ActivityCallLogsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgCircle, @NonNull ImageView imgProfile,
      @NonNull NestedScrollView nestedScrollCallLogs, @NonNull FrameLayout notifLayout,
      @NonNull LayoutShareBinding rlChatLayout, @NonNull RelativeLayout rlLoadMore,
      @NonNull RecyclerView rvCallLogs, @NonNull SwipeRefreshLayout swipeRefreshMyNumber,
      @NonNull TextView txtAllCall, @NonNull TextView txtLoadMore, @NonNull TextView txtMakeCall,
      @NonNull TextView txtMissedCall, @NonNull TextView txtNoDataFoundCallLogs,
      @NonNull TextView txtNotifCount) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgCircle = imgCircle;
    this.imgProfile = imgProfile;
    this.nestedScrollCallLogs = nestedScrollCallLogs;
    this.notifLayout = notifLayout;
    this.rlChatLayout = rlChatLayout;
    this.rlLoadMore = rlLoadMore;
    this.rvCallLogs = rvCallLogs;
    this.swipeRefreshMyNumber = swipeRefreshMyNumber;
    this.txtAllCall = txtAllCall;
    this.txtLoadMore = txtLoadMore;
    this.txtMakeCall = txtMakeCall;
    this.txtMissedCall = txtMissedCall;
    this.txtNoDataFoundCallLogs = txtNoDataFoundCallLogs;
    this.txtNotifCount = txtNotifCount;
  }

  /**
   * Returns the view originally passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, which leaves the root detached and its layout_* attributes
   * unresolved.
   */
  @NonNull
  public static ActivityCallLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here only shapes the layout parameters. The explicit addView below
    // performs any attaching, so bind always sees the inflated root.
    View root = inflater.inflate(R.layout.activity_call_logs, parent, false);
    // When attachToParent is true, parent must not be null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. Each lookup searches the children's subtrees in child order
   * and returns the first match, so if two views share an ID, the earlier one in that order is the
   * one bound.
   */
  @NonNull
  public static ActivityCallLogsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      // Each ID is stored before its lookup. For example, if rvCallLogs is missing, the break
      // leaves id equal to R.id.rvCallLogs, and the seven lookups after it are skipped.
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
      // Looked up as a plain View and handed on unchanged. No type is imposed here.
      View rlChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlChatLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so an absent include reports rlChatLayout's ID. If this
      // nested bind throws, the later lookups from rlLoadMore onward do not run.
      LayoutShareBinding binding_rlChatLayout = LayoutShareBinding.bind(rlChatLayout);

      id = R.id.rlLoadMore;
      RelativeLayout rlLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadMore == null) {
        break missingId;
      }

      id = R.id.rvCallLogs;
      RecyclerView rvCallLogs = ViewBindings.findChildViewById(rootView, id);
      if (rvCallLogs == null) {
        break missingId;
      }

      id = R.id.swipeRefreshMyNumber;
      SwipeRefreshLayout swipeRefreshMyNumber = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshMyNumber == null) {
        break missingId;
      }

      id = R.id.txtAllCall;
      TextView txtAllCall = ViewBindings.findChildViewById(rootView, id);
      if (txtAllCall == null) {
        break missingId;
      }

      id = R.id.txtLoadMore;
      TextView txtLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadMore == null) {
        break missingId;
      }

      id = R.id.txtMakeCall;
      TextView txtMakeCall = ViewBindings.findChildViewById(rootView, id);
      if (txtMakeCall == null) {
        break missingId;
      }

      id = R.id.txtMissedCall;
      TextView txtMissedCall = ViewBindings.findChildViewById(rootView, id);
      if (txtMissedCall == null) {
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

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityCallLogsBinding((RelativeLayout) rootView, imgBack, imgCircle, imgProfile,
          nestedScrollCallLogs, notifLayout, binding_rlChatLayout, rlLoadMore, rvCallLogs,
          swipeRefreshMyNumber, txtAllCall, txtLoadMore, txtMakeCall, txtMissedCall,
          txtNoDataFoundCallLogs, txtNotifCount);
    }
    // Gives e.g. "Missing required view with ID: com.ixnono.app:id/rvCallLogs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
