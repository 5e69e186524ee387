/*
 * Binds the main navigation app bar layout to typed fields for its images, action bar containers
 * and text labels. inflate creates R.layout.app_bar_navigation_main and passes the root to bind.
 * bind looks up all eleven children in order and builds the binding only if every one is present.
 * Otherwise it throws a NullPointerException that names the first missing id. Unlike the screen
 * bindings, this one holds rlChatLayout as a plain RelativeLayout rather than a nested binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class AppBarNavigationMainBinding implements ViewBinding {
  /**
   * Exposed through getRoot as the same RelativeLayout that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgChatBoat;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView ivDrawer;

  /**
   * A separate id from ivDrawer, and both are required; a layout with only one of them fails to
   * bind.
   */
  @NonNull
  public final ImageView ivDrawer1;

  @NonNull
  public final FrameLayout notifLayout;

  @NonNull
  public final RelativeLayout rlActionBar;

  @NonNull
  public final RelativeLayout rlActionBarCall;

  /**
   * Held as a plain RelativeLayout, so its children are not exposed as fields here and must be
   * found separately.
   */
  @NonNull
  public final RelativeLayout rlChatLayout;

  @NonNull
  public final TextView txtCallLogs;

  @NonNull
  public final TextView txtNotifCount;

  /**
   * Only bind calls this, after all eleven lookups have succeeded, so no field of a returned
   * binding is null.
   */
  private AppBarNavigationMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgChatBoat, @NonNull ImageView imgProfile, @NonNull ImageView imgShare,
      @NonNull ImageView ivDrawer, @NonNull ImageView ivDrawer1, @NonNull FrameLayout notifLayout,
      @NonNull RelativeLayout rlActionBar, @NonNull RelativeLayout rlActionBarCall,
      @NonNull RelativeLayout rlChatLayout, @NonNull TextView txtCallLogs,
      @NonNull TextView txtNotifCount) {
    this.rootView = rootView;
    this.imgChatBoat = imgChatBoat;
    this.imgProfile = imgProfile;
    this.imgShare = imgShare;
    this.ivDrawer = ivDrawer;
    this.ivDrawer1 = ivDrawer1;
    this.notifLayout = notifLayout;
    this.rlActionBar = rlActionBar;
    this.rlActionBarCall = rlActionBarCall;
    this.rlChatLayout = rlChatLayout;
    this.txtCallLogs = txtCallLogs;
    this.txtNotifCount = txtNotifCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarNavigationMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarNavigationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.app_bar_navigation_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarNavigationMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break out of this block carries the failed id to the error lines below; the return inside
    // it is the only normal exit.
    missingId: {
      id = R.id.imgChatBoat;
      ImageView imgChatBoat = ViewBindings.findChildViewById(rootView, id);
      if (imgChatBoat == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.ivDrawer;
      ImageView ivDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawer == null) {
        break missingId;
      }

      id = R.id.ivDrawer1;
      ImageView ivDrawer1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawer1 == null) {
        break missingId;
      }

      id = R.id.notifLayout;
      FrameLayout notifLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifLayout == null) {
        break missingId;
      }

      id = R.id.rlActionBar;
      RelativeLayout rlActionBar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBar == null) {
        break missingId;
      }

      id = R.id.rlActionBarCall;
      RelativeLayout rlActionBarCall = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBarCall == null) {
        break missingId;
      }

      id = R.id.rlChatLayout;
      // Typed as a RelativeLayout, so an element of another class with this id fails the
      // assignment cast.
      RelativeLayout rlChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlChatLayout == null) {
        break missingId;
      }

      id = R.id.txtCallLogs;
      TextView txtCallLogs = ViewBindings.findChildViewById(rootView, id);
      if (txtCallLogs == null) {
        break missingId;
      }

      id = R.id.txtNotifCount;
      TextView txtNotifCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifCount == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new AppBarNavigationMainBinding((RelativeLayout) rootView, imgChatBoat, imgProfile,
          imgShare, ivDrawer, ivDrawer1, notifLayout, rlActionBar, rlActionBarCall, rlChatLayout,
          txtCallLogs, txtNotifCount);
    }
    // If txtCallLogs is absent, for example, id equals R.id.txtCallLogs, and the lookup for
    // txtNotifCount never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
