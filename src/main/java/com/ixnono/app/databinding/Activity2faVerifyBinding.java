/*
 * Connects the views of the activity_2fa_verify layout to final typed fields. inflate creates the
 * layout, attaches it to a parent only on request, and forwards its root to bind. bind looks up
 * eight child views by id in a fixed order and throws with the name of the first one it cannot
 * find. Only when all eight are found does the private constructor run, so each field of a binding
 * holds a found view.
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

public final class Activity2faVerifyBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; it is exactly the view that bind was given.
   */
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

  private Activity2faVerifyBinding(@NonNull RelativeLayout rootView, @NonNull EditText edt2faCode,
      @NonNull EditText edtAccount2fa, @NonNull ImageView imgBack, @NonNull ImageView imgProfile,
      @NonNull RelativeLayout llCallBalance, @NonNull FrameLayout notifLayout,
      @NonNull TextView txtNotifCount, @NonNull TextView txtSubmit2FA) {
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

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static Activity2faVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Activity2faVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value as the layout's root instead of parent, while a given
    // parent still supplies the layout params; the attach, if any, follows.
    View root = inflater.inflate(R.layout.activity_2fa_verify, parent, false);
    // A null parent with attachToParent set to true throws here, because addView is called on
    // parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Activity2faVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the view to report.
    int id;
    missingId: {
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

      // The root must be a RelativeLayout for this cast to pass; otherwise ClassCastException is
      // thrown despite all eight views being present.
      return new Activity2faVerifyBinding((RelativeLayout) rootView, edt2faCode, edtAccount2fa,
          imgBack, imgProfile, llCallBalance, notifLayout, txtNotifCount, txtSubmit2FA);
    }
    // Yields a name such as com.ixnono.app:id/edt2faCode in place of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
