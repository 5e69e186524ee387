/*
 * Provides typed access to the withdraw screen's views: two text inputs, a toolbar, header images,
 * the notification badge and a withdraw label. inflate creates R.layout.activity_withdraw and then
 * runs bind on the root. bind resolves the eight required children in a fixed order and builds the
 * binding only when all of them exist. Otherwise it throws a NullPointerException naming the first
 * missing id, and the lookups after that id never run.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as an AppCompatEditText here, whereas the transfer money binding holds a view with the
   * same field name as a plain TextView.
   */
  @NonNull
  public final AppCompatEditText edCurrentToken;

  @NonNull
  public final AppCompatEditText edWalletAddress;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final FrameLayout notifLayout;

  /**
   * A nested RelativeLayout found by id, distinct from rootView.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtNotifCount;

  @NonNull
  public final TextView txtWithdraw;

  /**
   * Private so that bind alone creates instances, and only after every lookup has returned a view.
   */
  private ActivityWithdrawBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText edCurrentToken, @NonNull AppCompatEditText edWalletAddress,
      @NonNull ImageView imgBack, @NonNull ImageView imgProfile, @NonNull FrameLayout notifLayout,
      @NonNull RelativeLayout toolbar, @NonNull TextView txtNotifCount,
      @NonNull TextView txtWithdraw) {
    this.rootView = rootView;
    this.edCurrentToken = edCurrentToken;
    this.edWalletAddress = edWalletAddress;
    this.imgBack = imgBack;
    this.imgProfile = imgProfile;
    this.notifLayout = notifLayout;
    this.toolbar = toolbar;
    this.txtNotifCount = txtNotifCount;
    this.txtWithdraw = txtWithdraw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached hierarchy; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, because attaching is done explicitly
    // below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The only normal exit is the return inside this block; a break leaves id set to the view that
    // was not found.
    missingId: {
      id = R.id.edCurrentToken;
      AppCompatEditText edCurrentToken = ViewBindings.findChildViewById(rootView, id);
      if (edCurrentToken == null) {
        break missingId;
      }

      id = R.id.edWalletAddress;
      AppCompatEditText edWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (edWalletAddress == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      // An element with this id that is not a RelativeLayout fails the cast on assignment.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtNotifCount;
      TextView txtNotifCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifCount == null) {
        break missingId;
      }

      id = R.id.txtWithdraw;
      TextView txtWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (txtWithdraw == null) {
        break missingId;
      }

      // Assumes the layout's top element is a RelativeLayout, otherwise this cast throws.
      return new ActivityWithdrawBinding((RelativeLayout) rootView, edCurrentToken, edWalletAddress,
          imgBack, imgProfile, notifLayout, toolbar, txtNotifCount, txtWithdraw);
    }
    // If edWalletAddress is missing, for example, id is R.id.edWalletAddress, the message names
    // that resource, and the later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
