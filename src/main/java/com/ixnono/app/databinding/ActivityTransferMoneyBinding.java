/*
 * Maps the money transfer layout's views to typed fields so the screen's code can read its inputs
 * and labels directly. inflate creates R.layout.activity_transfer_money and hands the root to
 * bind. bind looks up each of the eleven required children in a fixed order and stops at the first
 * one missing with a NullPointerException naming its resource. Only bind constructs instances, so
 * every public field of a returned binding refers to a view that was actually found.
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

public final class ActivityTransferMoneyBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind was given, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound as a plain TextView, unlike edSendAmount and edTransferToMail, so callers get only
   * TextView methods on it.
   */
  @NonNull
  public final TextView edCurrentToken;

  @NonNull
  public final AppCompatEditText edSendAmount;

  @NonNull
  public final AppCompatEditText edTransferToMail;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final FrameLayout notifLayout;

  /**
   * A child RelativeLayout found by id, separate from the root view above.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtMaximum;

  @NonNull
  public final TextView txtNotifCount;

  @NonNull
  public final TextView txtReadMoreText;

  @NonNull
  public final TextView txtTransferToken;

  /**
   * Private so that instances come only from bind, after all eleven lookups have returned non-null
   * views.
   */
  private ActivityTransferMoneyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView edCurrentToken, @NonNull AppCompatEditText edSendAmount,
      @NonNull AppCompatEditText edTransferToMail, @NonNull ImageView imgBack,
      @NonNull ImageView imgProfile, @NonNull FrameLayout notifLayout,
      @NonNull RelativeLayout toolbar, @NonNull TextView txtMaximum, @NonNull TextView txtNotifCount,
      @NonNull TextView txtReadMoreText, @NonNull TextView txtTransferToken) {
    this.rootView = rootView;
    this.edCurrentToken = edCurrentToken;
    this.edSendAmount = edSendAmount;
    this.edTransferToMail = edTransferToMail;
    this.imgBack = imgBack;
    this.imgProfile = imgProfile;
    this.notifLayout = notifLayout;
    this.toolbar = toolbar;
    this.txtMaximum = txtMaximum;
    this.txtNotifCount = txtNotifCount;
    this.txtReadMoreText = txtReadMoreText;
    this.txtTransferToken = txtTransferToken;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller decides where getRoot() is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the right layout params. Attaching happens on the next
    // lines, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_transfer_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferMoneyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The return inside this block is the only normal exit; each break carries the failed id to
    // the error lines below.
    missingId: {
      id = R.id.edCurrentToken;
      TextView edCurrentToken = ViewBindings.findChildViewById(rootView, id);
      if (edCurrentToken == null) {
        break missingId;
      }

      id = R.id.edSendAmount;
      AppCompatEditText edSendAmount = ViewBindings.findChildViewById(rootView, id);
      if (edSendAmount == null) {
        break missingId;
      }

      id = R.id.edTransferToMail;
      AppCompatEditText edTransferToMail = ViewBindings.findChildViewById(rootView, id);
      if (edTransferToMail == null) {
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
      // Declared as a RelativeLayout, so an element of another class with this id fails the
      // assignment cast.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtMaximum;
      TextView txtMaximum = ViewBindings.findChildViewById(rootView, id);
      if (txtMaximum == null) {
        break missingId;
      }

      id = R.id.txtNotifCount;
      TextView txtNotifCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifCount == null) {
        break missingId;
      }

      id = R.id.txtReadMoreText;
      TextView txtReadMoreText = ViewBindings.findChildViewById(rootView, id);
      if (txtReadMoreText == null) {
        break missingId;
      }

      id = R.id.txtTransferToken;
      TextView txtTransferToken = ViewBindings.findChildViewById(rootView, id);
      if (txtTransferToken == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout.
      return new ActivityTransferMoneyBinding((RelativeLayout) rootView, edCurrentToken,
          edSendAmount, edTransferToMail, imgBack, imgProfile, notifLayout, toolbar, txtMaximum,
          txtNotifCount, txtReadMoreText, txtTransferToken);
    }
    // id holds the last assigned value. If txtMaximum is absent, for example, the message names
    // R.id.txtMaximum, and the lookups for the ids after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
