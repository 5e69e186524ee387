/*
 * Binds the views of the activity_2fa_disable layout to typed fields so callers need no lookups of
 * their own. inflate builds the layout, adds it to a parent if asked, and hands the root to bind.
 * bind looks up nine child views by id in a fixed order and either builds the binding from all of
 * them or throws an exception naming the first one it could not find. Each field is final and set
 * once in the private constructor, so a binding exists only when every one of the nine views was
 * found.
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

public final class Activity2faDisableBinding implements ViewBinding {
  /**
   * Private, and read only through getRoot, which returns it typed as RelativeLayout; it is the
   * same view that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtAccount2FA;

  @NonNull
  public final EditText edtTxt2FA;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final RelativeLayout llCallBalance;

  @NonNull
  public final FrameLayout notifLayout;

  @NonNull
  public final TextView txtCancel2FA;

  @NonNull
  public final TextView txtDisable2FA;

  @NonNull
  public final TextView txtNotifCount;

  private Activity2faDisableBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtAccount2FA, @NonNull EditText edtTxt2FA, @NonNull ImageView imgBack,
      @NonNull ImageView imgProfile, @NonNull RelativeLayout llCallBalance,
      @NonNull FrameLayout notifLayout, @NonNull TextView txtCancel2FA,
      @NonNull TextView txtDisable2FA, @NonNull TextView txtNotifCount) {
    this.rootView = rootView;
    this.edtAccount2FA = edtAccount2FA;
    this.edtTxt2FA = edtTxt2FA;
    this.imgBack = imgBack;
    this.imgProfile = imgProfile;
    this.llCallBalance = llCallBalance;
    this.notifLayout = notifLayout;
    this.txtCancel2FA = txtCancel2FA;
    this.txtDisable2FA = txtDisable2FA;
    this.txtNotifCount = txtNotifCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root takes no layout params from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static Activity2faDisableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Activity2faDisableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout's own root instead of parent, while a given
    // parent still supplies the layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_2fa_disable, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Activity2faDisableBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the view to report.
    int id;
    missingId: {
      id = R.id.edtAccount2FA;
      EditText edtAccount2FA = ViewBindings.findChildViewById(rootView, id);
      if (edtAccount2FA == null) {
        break missingId;
      }

      id = R.id.edtTxt2FA;
      EditText edtTxt2FA = ViewBindings.findChildViewById(rootView, id);
      if (edtTxt2FA == null) {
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

      id = R.id.txtCancel2FA;
      TextView txtCancel2FA = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel2FA == null) {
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

      // The cast requires the layout's root to be a RelativeLayout; any other root type makes bind
      // throw ClassCastException after every lookup has succeeded.
      return new Activity2faDisableBinding((RelativeLayout) rootView, edtAccount2FA, edtTxt2FA,
          imgBack, imgProfile, llCallBalance, notifLayout, txtCancel2FA, txtDisable2FA,
          txtNotifCount);
    }
    // Turns the numeric id into its full name, for example com.ixnono.app:id/imgBack, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. For example, if imgProfile is absent, the first three lookups
    // succeed, the fourth breaks, and the message ends with imgProfile's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
