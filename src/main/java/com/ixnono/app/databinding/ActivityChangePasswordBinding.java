/*
 * Gives typed access to the activity_change_password layout: a save button, three
 * AppCompatEditText inputs, the back and profile images, the notification badge and an included
 * share layout. inflate builds the tree from that layout and delegates to bind, which resolves
 * every required child by id in a fixed order. bind creates the binding only when all nine
 * children are found, and the included layout is wrapped in a LayoutShareBinding. If any child is
 * missing, bind throws a NullPointerException carrying the resource name of the first one not
 * found.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Private; callers get it from getRoot, and bind requires the inflated root to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatEditText edtCNewPassword;

  @NonNull
  public final AppCompatEditText edtNewPassword;

  @NonNull
  public final AppCompatEditText edtOldPassword;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final FrameLayout notifLayout;

  @NonNull
  public final LayoutShareBinding rlChatLayout;

  @NonNull
  public final TextView txtNotifCount;

  private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatEditText edtCNewPassword,
      @NonNull AppCompatEditText edtNewPassword, @NonNull AppCompatEditText edtOldPassword,
      @NonNull ImageView imgBack, @NonNull ImageView imgProfile,
      @NonNull FrameLayout notifLayout, @NonNull LayoutShareBinding rlChatLayout,
      @NonNull TextView txtNotifCount) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtCNewPassword = edtCNewPassword;
    this.edtNewPassword = edtNewPassword;
    this.edtOldPassword = edtOldPassword;
    this.imgBack = imgBack;
    this.imgProfile = imgProfile;
    this.notifLayout = notifLayout;
    this.rlChatLayout = rlChatLayout;
    this.txtNotifCount = txtNotifCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent and no attaching; the caller must add getRoot() to a window or
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself; a non-null parent only provides layout params,
    // and addView attaches the root when asked, which fails if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // The first failed lookup ends the block, so later views are not searched: with btnSave and
    // edtOldPassword both missing, only btnSave is named.
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtCNewPassword;
      AppCompatEditText edtCNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtCNewPassword == null) {
        break missingId;
      }

      id = R.id.edtNewPassword;
      AppCompatEditText edtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPassword == null) {
        break missingId;
      }

      id = R.id.edtOldPassword;
      AppCompatEditText edtOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtOldPassword == null) {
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

      id = R.id.rlChatLayout;
      View rlChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlChatLayout == null) {
        break missingId;
      }
      // The share layout is bound only after its container is found, and the field stores this
      // nested binding, not the container view.
      LayoutShareBinding binding_rlChatLayout = LayoutShareBinding.bind(rlChatLayout);

      id = R.id.txtNotifCount;
      TextView txtNotifCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifCount == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast needs the root to be a RelativeLayout.
      return new ActivityChangePasswordBinding((RelativeLayout) rootView, btnSave,
          edtCNewPassword, edtNewPassword, edtOldPassword, imgBack, imgProfile, notifLayout,
          binding_rlChatLayout, txtNotifCount);
    }
    // id holds the failed lookup, and getResourceName turns it into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
