/*
 * Gives typed access to the views of the activity_sms_history layout. Both inflate overloads build
 * the layout and hand its root to bind. bind resolves thirteen views in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it returns an instance whose
 * public final fields are all non-null.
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

public final class ActivitySmsHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSendSms;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCircle;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final NestedScrollView nestedScrollViewHistory;

  @NonNull
  public final FrameLayout notifLayout;

  @NonNull
  public final RelativeLayout rlLoadMore;

  @NonNull
  public final RecyclerView rvMessageHistory;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshTransHistory;

  @NonNull
  public final TextView txtLoadMore;

  @NonNull
  public final TextView txtNoDataFound;

  @NonNull
  public final TextView txtNotifCount;

  /**
   * Private, so instances only come from bind, which has already rejected every null lookup before
   * calling this.
   */
  private ActivitySmsHistoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSendSms,
      @NonNull ImageView imgBack, @NonNull ImageView imgCircle, @NonNull ImageView imgProfile,
      @NonNull NestedScrollView nestedScrollViewHistory, @NonNull FrameLayout notifLayout,
      @NonNull RelativeLayout rlLoadMore, @NonNull RecyclerView rvMessageHistory,
      @NonNull SwipeRefreshLayout swipeRefreshTransHistory, @NonNull TextView txtLoadMore,
      @NonNull TextView txtNoDataFound, @NonNull TextView txtNotifCount) {
    this.rootView = rootView;
    this.btnSendSms = btnSendSms;
    this.imgBack = imgBack;
    this.imgCircle = imgCircle;
    this.imgProfile = imgProfile;
    this.nestedScrollViewHistory = nestedScrollViewHistory;
    this.notifLayout = notifLayout;
    this.rlLoadMore = rlLoadMore;
    this.rvMessageHistory = rvMessageHistory;
    this.swipeRefreshTransHistory = swipeRefreshTransHistory;
    this.txtLoadMore = txtLoadMore;
    this.txtNoDataFound = txtNoDataFound;
    this.txtNotifCount = txtNotifCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was cast to RelativeLayout in bind, and it is the same object that
    // inflate produced.
    return rootView;
  }

  @NonNull
  public static ActivitySmsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller must place getRoot() in
    // a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root; attaching, when
    // requested, happens by hand on the next line. A null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_sms_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsHistoryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Every lookup sets id before searching, so a break leaves id pointing at the view that was
    // missing. Falling through to the return means all lookups succeeded. If
    // nestedScrollViewHistory is absent, for example, the four earlier views are found and then
    // the break fires with id equal to R.id.nestedScrollViewHistory.
    missingId: {
      id = R.id.btnSendSms;
      TextView btnSendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSms == null) {
        break missingId;
      }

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

      id = R.id.nestedScrollViewHistory;
      // The generic return is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException instead of returning null.
      NestedScrollView nestedScrollViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewHistory == null) {
        break missingId;
      }

      id = R.id.notifLayout;
      FrameLayout notifLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifLayout == null) {
        break missingId;
      }

      id = R.id.rlLoadMore;
      RelativeLayout rlLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadMore == null) {
        break missingId;
      }

      id = R.id.rvMessageHistory;
      RecyclerView rvMessageHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageHistory == null) {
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

      // Requires the layout root to be a RelativeLayout; any other root fails this cast.
      return new ActivitySmsHistoryBinding((RelativeLayout) rootView, btnSendSms, imgBack,
          imgCircle, imgProfile, nestedScrollViewHistory, notifLayout, rlLoadMore, rvMessageHistory,
          swipeRefreshTransHistory, txtLoadMore, txtNoDataFound, txtNotifCount);
    }
    // Runs only after a break. getResourceName gives the id's resource name, so the exception text
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
