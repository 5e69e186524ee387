/*
 * Ties the views of the activity_2fa_enable layout to final typed fields. The two inflate methods
 * build the layout, add it to a parent only when asked, and pass its root to bind. bind fetches
 * nine child views by id one after another, stops at the first id with no view, and throws with
 * that view's name. Otherwise it hands all nine to the private constructor, so a binding never
 * holds a missing view.
 */
package com.ixnono.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class Activity2faEnableBinding implements ViewBinding {
  /**
   * Hidden behind getRoot, which hands back this same view that bind received, typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtPasscode;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final RelativeLayout llCallBalance;

  @NonNull
  public final FrameLayout notifLayout;

  @NonNull
  public final RelativeLayout rlEnable2fa;

  @NonNull
  public final TextView txtNotifCount;

  @NonNull
  public final TextView txtSetUpKey;

  private Activity2faEnableBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtPasscode,
      @NonNull ImageView imgBack, @NonNull ImageView imgProfile, @NonNull ImageView imgQrCode,
      @NonNull RelativeLayout llCallBalance, @NonNull FrameLayout notifLayout,
      @NonNull RelativeLayout rlEnable2fa, @NonNull TextView txtNotifCount,
      @NonNull TextView txtSetUpKey) {
    this.rootView = rootView;
    this.edtPasscode = edtPasscode;
    this.imgBack = imgBack;
    this.imgProfile = imgProfile;
    this.imgQrCode = imgQrCode;
    this.llCallBalance = llCallBalance;
    this.notifLayout = notifLayout;
    this.rlEnable2fa = rlEnable2fa;
    this.txtNotifCount = txtNotifCount;
    this.txtSetUpKey = txtSetUpKey;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout params from the layout file are not applied and the view
   * is left detached.
   */
  @NonNull
  public static Activity2faEnableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Activity2faEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, inflate returns the inflated root itself and not parent, while a given
    // parent still supplies the layout params; the optional attach happens on the next lines.
    View root = inflater.inflate(R.layout.activity_2fa_enable, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on parent with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Activity2faEnableBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the view to report.
    int id;
    missingId: {
      id = R.id.edtPasscode;
      EditText edtPasscode = ViewBindings.findChildViewById(rootView, id);
      if (edtPasscode == null) {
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

      id = R.id.imgQrCode;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.llCallBalance;
      RelativeLayout llCallBalance = ViewBindings.findChildViewById(rootView, id);
      if (llCallBalance == null) {
        break missingId;
      }

      id = R.id.notifLayout;
      FrameLayout notifLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifLayout == null) {
        break missingId;
      }

      id = R.id.rlEnable2fa;
      RelativeLayout rlEnable2fa = ViewBindings.findChildViewById(rootView, id);
      if (rlEnable2fa == null) {
        break missingId;
      }

      id = R.id.txtNotifCount;
      TextView txtNotifCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifCount == null) {
        break missingId;
      }

      id = R.id.txtSetUpKey;
      TextView txtSetUpKey = ViewBindings.findChildViewById(rootView, id);
      if (txtSetUpKey == null) {
        break missingId;
      }

      // Succeeds only if the layout's root really is a RelativeLayout; otherwise the cast throws
      // ClassCastException even though all nine views were found.
      return new Activity2faEnableBinding((RelativeLayout) rootView, edtPasscode, imgBack,
          imgProfile, imgQrCode, llCallBalance, notifLayout, rlEnable2fa, txtNotifCount,
          txtSetUpKey);
    }
    // Gives a name such as com.ixnono.app:id/imgQrCode instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
