/*
 * Binds the nine views of the activity_email_send_reset_password layout, including the
 * rlChatLayout container and four images, to typed fields. inflate delegates to bind, which
 * resolves the ids one after another. It returns an instance only when all nine are present and
 * otherwise throws with the name of the first absent one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class ActivityEmailSendResetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final TextView txtConfirmEmail;

  @NonNull
  public final TextView txtEmailId;

  @NonNull
  public final TextView txtEmailSend;

  @NonNull
  public final TextView txtPleaseCheck;

  /**
   * Reached only from bind once every argument has been found, so no field of an instance is ever
   * null.
   */
  private ActivityEmailSendResetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgChatBoat, @NonNull ImageView imgLogo,
      @NonNull ImageView imgShare, @NonNull RelativeLayout rlChatLayout,
      @NonNull TextView txtConfirmEmail, @NonNull TextView txtEmailId,
      @NonNull TextView txtEmailSend, @NonNull TextView txtPleaseCheck) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgChatBoat = imgChatBoat;
    this.imgLogo = imgLogo;
    this.imgShare = imgShare;
    this.rlChatLayout = rlChatLayout;
    this.txtConfirmEmail = txtConfirmEmail;
    this.txtEmailId = txtEmailId;
    this.txtEmailSend = txtEmailSend;
    this.txtPleaseCheck = txtPleaseCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailSendResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, the only combination where a null parent is
    // allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailSendResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not added to it here; when attachToParent is true
    // the next step calls addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_email_send_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailSendResetPasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.imgBack;
      // Returns null when no view under rootView carries this id; the null check then skips all
      // later lookups.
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

      id = R.id.txtConfirmEmail;
      TextView txtConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmEmail == null) {
        break missingId;
      }

      id = R.id.txtEmailId;
      TextView txtEmailId = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailId == null) {
        break missingId;
      }

      id = R.id.txtEmailSend;
      TextView txtEmailSend = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailSend == null) {
        break missingId;
      }

      id = R.id.txtPleaseCheck;
      TextView txtPleaseCheck = ViewBindings.findChildViewById(rootView, id);
      if (txtPleaseCheck == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout makes this cast throw ClassCastException even
      // though all nine children were found.
      return new ActivityEmailSendResetPasswordBinding((RelativeLayout) rootView, imgBack,
          imgChatBoat, imgLogo, imgShare, rlChatLayout, txtConfirmEmail, txtEmailId, txtEmailSend,
          txtPleaseCheck);
    }
    // id still holds the value from the failed step: if only imgShare is missing, the first three
    // image lookups succeed and the message carries the resource name of imgShare.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended through concat, so callers
    // see which view the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
