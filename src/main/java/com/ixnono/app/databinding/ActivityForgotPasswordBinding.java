/*
 * Binds the eleven views of the activity_forgot_password layout to typed fields, among them three
 * AppCompatButtons, an email input, four images and the chat container. A caller inflates through
 * either inflate overload or hands an existing tree to bind. bind checks the ids in a fixed order
 * and builds the instance only when all are present, throwing with the first missing id's name
 * otherwise.
 */
package com.ixnono.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it with the same view it was given, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final AppCompatButton btnSendEmail;

  @NonNull
  public final AppCompatEditText edtEmail;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgChatBoat;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final RelativeLayout rlChatLayout;

  @NonNull
  public final TextView txtSignInDesc;

  @NonNull
  public final TextView txtSignInText;

  /**
   * Called only from bind after all eleven lookups succeed, which is what lets every field be
   * declared non-null.
   */
  private ActivityForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull AppCompatButton btnRegister,
      @NonNull AppCompatButton btnSendEmail, @NonNull AppCompatEditText edtEmail,
      @NonNull ImageView imgBack, @NonNull ImageView imgChatBoat, @NonNull ImageView imgLogo,
      @NonNull ImageView imgShare, @NonNull RelativeLayout rlChatLayout,
      @NonNull TextView txtSignInDesc, @NonNull TextView txtSignInText) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.btnSendEmail = btnSendEmail;
    this.edtEmail = edtEmail;
    this.imgBack = imgBack;
    this.imgChatBoat = imgChatBoat;
    this.imgLogo = imgLogo;
    this.imgShare = imgShare;
    this.rlChatLayout = rlChatLayout;
    this.txtSignInDesc = txtSignInDesc;
    this.txtSignInText = txtSignInText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, the one case where the nullable parent may be
    // null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params from
    // parent; the manual addView below then requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.btnLogin;
      // A lookup that finds no view under rootView returns null, and the break then skips the
      // remaining ten lookups.
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnSendEmail;
      AppCompatButton btnSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEmail == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      AppCompatEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgChatBoat;
      ImageView imgChatBoat = ViewBindings.findChildViewById(rootView, id);
      if (imgChatBoat == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.rlChatLayout;
      RelativeLayout rlChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlChatLayout == null) {
        break missingId;
      }

      id = R.id.txtSignInDesc;
      TextView txtSignInDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtSignInDesc == null) {
        break missingId;
      }

      // Last of the eleven checks, so a missing txtSignInText is reported only when every earlier
      // view is present.
      id = R.id.txtSignInText;
      TextView txtSignInText = ViewBindings.findChildViewById(rootView, id);
      if (txtSignInText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a RelativeLayout, even
      // after every child was found.
      return new ActivityForgotPasswordBinding((RelativeLayout) rootView, btnLogin, btnRegister,
          btnSendEmail, edtEmail, imgBack, imgChatBoat, imgLogo, imgShare, rlChatLayout,
          txtSignInDesc, txtSignInText);
    }
    // id is left at the failed step: with edtEmail missing, the three button lookups have passed
    // and the message names edtEmail.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName above supplies a package-qualified name, which concat appends to the fixed
    // prefix of the NullPointerException message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
