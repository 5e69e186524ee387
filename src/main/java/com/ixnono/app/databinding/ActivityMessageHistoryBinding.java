/*
 * Holds the views of activity_message_history. inflate() inflates the layout without attaching it,
 * adds the root to the parent only on request, and calls bind(). bind() looks up twelve children
 * in a fixed order, turns the included share layout into a LayoutShareBinding, and builds the
 * object once every view is found. If any view is missing, no object is built and a
 * NullPointerException names the first id not found.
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

/**
 * Typed references to the views of activity_message_history, rooted in a RelativeLayout. The list
 * sits inside nestedScrollViewHistory, and the share layout is included as a nested binding.
 */
public final class ActivityMessageHistoryBinding implements ViewBinding {
  /**
   * Kept private and exposed as RelativeLayout through getRoot(); bind() casts the root it is
   * given to that type.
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
  public final NestedScrollView nestedScrollViewHistory;

  @NonNull
  public final FrameLayout notifLayout;

  /**
   * A nested binding for the included layout, so the share and chat views are reached one level
   * down.
   */
  @NonNull
  public final LayoutShareBinding rlChatLayout;

  @NonNull
  public final RelativeLayout rlLoadMore;

  /**
   * Found by id from the root like every other field, even though it sits inside
   * nestedScrollViewHistory.
   */
  @NonNull
  public final RecyclerView rvMessageHistory;

  @NonNull
  public final TextView txtImportant;

  @NonNull
  public final TextView txtNoDataFound;

  @NonNull
  public final TextView txtNotifCount;

  @NonNull
  public final TextView txtTopTextIfYouNeed;

  private ActivityMessageHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgCircle, @NonNull ImageView imgProfile,
      @NonNull NestedScrollView nestedScrollViewHistory, @NonNull FrameLayout notifLayout,
      @NonNull LayoutShareBinding rlChatLayout, @NonNull RelativeLayout rlLoadMore,
      @NonNull RecyclerView rvMessageHistory, @NonNull TextView txtImportant,
      @NonNull TextView txtNoDataFound, @NonNull TextView txtNotifCount,
      @NonNull TextView txtTopTextIfYouNeed) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgCircle = imgCircle;
    this.imgProfile = imgProfile;
    this.nestedScrollViewHistory = nestedScrollViewHistory;
    this.notifLayout = notifLayout;
    this.rlChatLayout = rlChatLayout;
    this.rlLoadMore = rlLoadMore;
    this.rvMessageHistory = rvMessageHistory;
    this.txtImportant = txtImportant;
    this.txtNoDataFound = txtNoDataFound;
    this.txtNotifCount = txtNotifCount;
    this.txtTopTextIfYouNeed = txtTopTextIfYouNeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller adds the root to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still goes to inflate() so the root's layout params are resolved against it,
    // while attaching waits for the explicit addView below.
    View root = inflater.inflate(R.layout.activity_message_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each check breaks here when findChildViewById returns null, and id then still holds the id
    // that failed.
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

      id = R.id.nestedScrollViewHistory;
      NestedScrollView nestedScrollViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewHistory == null) {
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
      // The included view's own children are bound here, once its root is found by the include id.
      LayoutShareBinding binding_rlChatLayout = LayoutShareBinding.bind(rlChatLayout);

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

      id = R.id.txtImportant;
      TextView txtImportant = ViewBindings.findChildViewById(rootView, id);
      if (txtImportant == null) {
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

      id = R.id.txtTopTextIfYouNeed;
      TextView txtTopTextIfYouNeed = ViewBindings.findChildViewById(rootView, id);
      if (txtTopTextIfYouNeed == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the order of the arguments follows the
      // constructor, not the order of the lookups.
      return new ActivityMessageHistoryBinding((RelativeLayout) rootView, imgBack, imgCircle,
          imgProfile, nestedScrollViewHistory, notifLayout, binding_rlChatLayout, rlLoadMore,
          rvMessageHistory, txtImportant, txtNoDataFound, txtNotifCount, txtTopTextIfYouNeed);
    }
    // Example: if rlLoadMore is absent, id holds R.id.rlLoadMore and the message ends with its
    // full resource name, such as "com.ixnono.app:id/rlLoadMore".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
