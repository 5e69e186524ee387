/*
 * Binds the twelve views of the activity_email_verification layout to typed fields, among them the
 * btnResend button, the llResent row and two separate email text views. The inflate overloads both
 * end in bind, which walks the ids in declaration order. bind returns a populated instance when
 * every id is found and otherwise throws naming the first absent one, so partial bindings never
 * reach callers.
 */
package com.ixnono.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class ActivityEmailVerificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnResend;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgChatBoat;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout llResent;

  @NonNull
  public final RelativeLayout rlChatLayout;

  @NonNull
  public final TextView txtConfirmEmail;

  @NonNull
  public final TextView txtEmailId;

  @NonNull
  public final TextView txtEmailId1;

  @NonNull
  public final TextView txtEmailSend;

  @NonNull
  public final TextView txtPleaseCheck;

  /**
   * Private, with parameters in the same order as bind's lookups; it only stores references.
   */
  private ActivityEmailVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnResend, @NonNull ImageView imgBack,
      @NonNull ImageView imgChatBoat, @NonNull ImageView imgLogo, @NonNull ImageView imgShare,
      @NonNull LinearLayout llResent, @NonNull RelativeLayout rlChatLayout,
      @NonNull TextView txtConfirmEmail, @NonNull TextView txtEmailId,
      @NonNull TextView txtEmailId1, @NonNull TextView txtEmailSend,
      @NonNull TextView txtPleaseCheck) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.imgBack = imgBack;
    this.imgChatBoat = imgChatBoat;
    this.imgLogo = imgLogo;
    this.imgShare = imgShare;
    this.llResent = llResent;
    this.rlChatLayout = rlChatLayout;
    this.txtConfirmEmail = txtConfirmEmail;
    this.txtEmailId = txtEmailId;
    this.txtEmailId1 = txtEmailId1;
    this.txtEmailSend = txtEmailSend;
    this.txtPleaseCheck = txtPleaseCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout instance on every call, satisfying ViewBinding's getRoot
    // with a narrower return type.
    return rootView;
  }

  @NonNull
  public static ActivityEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so nothing is attached and no
    // parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, so the inflater never returns parent and bind
    // always receives the inflated layout root.
    View root = inflater.inflate(R.layout.activity_email_verification, parent, false);
    // Attaching needs a non-null parent; a null parent with true would fail on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailVerificationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.btnResend;
      // The result type comes from the variable, so a btnResend view of another class throws
      // ClassCastException here, while an absent one yields null and a break.
      AppCompatButton btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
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

      id = R.id.llResent;
      LinearLayout llResent = ViewBindings.findChildViewById(rootView, id);
      if (llResent == null) {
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

      // txtEmailId1 has its own id and its own required check; finding txtEmailId does not satisfy
      // it.
      id = R.id.txtEmailId1;
      TextView txtEmailId1 = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailId1 == null) {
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

      // All twelve locals are non-null at this point; the cast still demands a RelativeLayout
      // root.
      return new ActivityEmailVerificationBinding((RelativeLayout) rootView, btnResend, imgBack,
          imgChatBoat, imgLogo, imgShare, llResent, rlChatLayout, txtConfirmEmail, txtEmailId,
          txtEmailId1, txtEmailSend, txtPleaseCheck);
    }
    // Only a break lands here, so id is the first failed lookup; with llResent and txtPleaseCheck
    // both missing, llResent is reported because it is checked sixth and txtPleaseCheck twelfth.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource's full package:type/entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
