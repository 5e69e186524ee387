/*
 * Binds the transfer 2FA verify layout, a RelativeLayout root with two edit fields, a submit text
 * view, a balance container and header icons with a notification count. The inflate methods build
 * the tree from R.layout.activity_transfer_2fa_verify and pass it to bind. bind finds all eight
 * views by id in a fixed order, then builds the instance through the private constructor. An
 * instance therefore always has every field set; the first view that cannot be found ends bind
 * with a NullPointerException naming its id.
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

public final class ActivityTransfer2faVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edt2faCode;

  @NonNull
  public final EditText edtAccount2fa;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final RelativeLayout llCallBalance;

  @NonNull
  public final FrameLayout notifLayout;

  @NonNull
  public final TextView txtNotifCount;

  @NonNull
  public final TextView txtSubmit2FA;

  /**
   * Private, so bind is the only caller, and it calls only after all eight views are found.
   */
  private ActivityTransfer2faVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edt2faCode, @NonNull EditText edtAccount2fa, @NonNull ImageView imgBack,
      @NonNull ImageView imgProfile, @NonNull RelativeLayout llCallBalance,
      @NonNull FrameLayout notifLayout, @NonNull TextView txtNotifCount,
      @NonNull TextView txtSubmit2FA) {
    this.rootView = rootView;
    this.edt2faCode = edt2faCode;
    this.edtAccount2fa = edtAccount2fa;
    this.imgBack = imgBack;
    this.imgProfile = imgProfile;
    this.llCallBalance = llCallBalance;
    this.notifLayout = notifLayout;
    this.txtNotifCount = txtNotifCount;
    this.txtSubmit2FA = txtSubmit2FA;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransfer2faVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransfer2faVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here, so the returned view is the layout's root;
    // parent only provides its layout parameters.
    View root = inflater.inflate(R.layout.activity_transfer_2fa_verify, parent, false);
    // A true attachToParent requires a non-null parent, which the next line dereferences.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransfer2faVerifyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order. If edt2faCode is found and edtAccount2fa is not, id stays
      // R.id.edtAccount2fa at the break, and that is the view named in the exception.
      id = R.id.edt2faCode;
      EditText edt2faCode = ViewBindings.findChildViewById(rootView, id);
      if (edt2faCode == null) {
        break missingId;
      }

      id = R.id.edtAccount2fa;
      EditText edtAccount2fa = ViewBindings.findChildViewById(rootView, id);
      if (edtAccount2fa == null) {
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

      id = R.id.txtNotifCount;
      TextView txtNotifCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifCount == null) {
        break missingId;
      }

      id = R.id.txtSubmit2FA;
      TextView txtSubmit2FA = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit2FA == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException when the view passed to bind has
      // another class.
      return new ActivityTransfer2faVerifyBinding((RelativeLayout) rootView, edt2faCode,
          edtAccount2fa, imgBack, imgProfile, llCallBalance, notifLayout, txtNotifCount,
          txtSubmit2FA);
    }
    // Only reached via a break, and it resolves the saved id to a package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
