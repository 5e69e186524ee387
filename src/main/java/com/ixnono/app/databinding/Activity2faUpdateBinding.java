/*
 * Maps the views of the activity_2fa_update layout onto final typed fields, two of them CheckBox
 * and the rest image, layout and text views. inflate creates the layout, attaches it to a parent
 * when asked, and passes its root to bind. bind resolves ten child views by id in a set order, and
 * at the first one it cannot find it throws with that view's resource name. When all ten resolve,
 * they go to the private constructor, so each public field of a binding refers to a view that was
 * found.
 */
package com.ixnono.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class Activity2faUpdateBinding implements ViewBinding {
  /**
   * Reached through getRoot, which returns this very view given to bind, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final CheckBox imgLoginEnabled;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final CheckBox imgTransfersEnabled;

  @NonNull
  public final FrameLayout notifLayout;

  @NonNull
  public final RelativeLayout rlAccountLogin;

  @NonNull
  public final RelativeLayout rlAccountTransfer;

  @NonNull
  public final TextView txtDisable2FA;

  @NonNull
  public final TextView txtNotifCount;

  @NonNull
  public final TextView txtUpdate2FA;

  private Activity2faUpdateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull CheckBox imgLoginEnabled, @NonNull ImageView imgProfile,
      @NonNull CheckBox imgTransfersEnabled, @NonNull FrameLayout notifLayout,
      @NonNull RelativeLayout rlAccountLogin, @NonNull RelativeLayout rlAccountTransfer,
      @NonNull TextView txtDisable2FA, @NonNull TextView txtNotifCount,
      @NonNull TextView txtUpdate2FA) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgLoginEnabled = imgLoginEnabled;
    this.imgProfile = imgProfile;
    this.imgTransfersEnabled = imgTransfersEnabled;
    this.notifLayout = notifLayout;
    this.rlAccountLogin = rlAccountLogin;
    this.rlAccountTransfer = rlAccountTransfer;
    this.txtDisable2FA = txtDisable2FA;
    this.txtNotifCount = txtNotifCount;
    this.txtUpdate2FA = txtUpdate2FA;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent, so no container layout params apply to its root and nothing
   * is attached.
   */
  @NonNull
  public static Activity2faUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Activity2faUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, not parent, while a given parent still
    // supplies the layout params; attaching is done just below if requested.
    View root = inflater.inflate(R.layout.activity_2fa_update, parent, false);
    // When attachToParent is true, parent must not be null, because addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Activity2faUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the view to report.
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgLoginEnabled;
      // The result is cast to CheckBox on assignment, so a view with this id of another type
      // throws ClassCastException here instead of reaching the break.
      CheckBox imgLoginEnabled = ViewBindings.findChildViewById(rootView, id);
      if (imgLoginEnabled == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgTransfersEnabled;
      CheckBox imgTransfersEnabled = ViewBindings.findChildViewById(rootView, id);
      if (imgTransfersEnabled == null) {
        break missingId;
      }

      id = R.id.notifLayout;
      FrameLayout notifLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifLayout == null) {
        break missingId;
      }

      id = R.id.rlAccountLogin;
      RelativeLayout rlAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountLogin == null) {
        break missingId;
      }

      id = R.id.rlAccountTransfer;
      RelativeLayout rlAccountTransfer = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountTransfer == null) {
        break missingId;
      }

      id = R.id.txtDisable2FA;
      TextView txtDisable2FA = ViewBindings.findChildViewById(rootView, id);
      if (txtDisable2FA == null) {
        break missingId;
      }

      id = R.id.txtNotifCount;
      TextView txtNotifCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifCount == null) {
        break missingId;
      }

      id = R.id.txtUpdate2FA;
      TextView txtUpdate2FA = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdate2FA == null) {
        break missingId;
      }

      // Needs the layout's root to be a RelativeLayout; a root of any other type throws
      // ClassCastException here, after all ten lookups have passed.
      return new Activity2faUpdateBinding((RelativeLayout) rootView, imgBack, imgLoginEnabled,
          imgProfile, imgTransfersEnabled, notifLayout, rlAccountLogin, rlAccountTransfer,
          txtDisable2FA, txtNotifCount, txtUpdate2FA);
    }
    // Reports a name such as com.ixnono.app:id/imgLoginEnabled rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
