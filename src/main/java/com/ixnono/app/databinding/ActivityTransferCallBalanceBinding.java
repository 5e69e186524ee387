/*
 * Gives typed, ready-made references to the views of the call-balance transfer screen, so callers
 * read fields instead of searching the view tree. inflate builds
 * R.layout.activity_transfer_call_balance and passes its root to bind. bind looks up each of the
 * twelve required children by id and calls the private constructor only when all of them are
 * found. The share area under rlChatLayout is wrapped in its own LayoutShareBinding, so its
 * children are reached through that nested object. If a view is absent, binding stops with a
 * NullPointerException that names the first missing id.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class ActivityTransferCallBalanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCallForwarding;

  @NonNull
  public final AppCompatButton btnTransferFunds;

  @NonNull
  public final AppCompatCheckBox checkboxReturnAmount;

  @NonNull
  public final AppCompatEditText edAmount;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgIIcon;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final FrameLayout notifLayout;

  /**
   * This is a nested binding, not a View, so the share layout's own children are read through it.
   */
  @NonNull
  public final LayoutShareBinding rlChatLayout;

  @NonNull
  public final TextView txtCallingBalance;

  @NonNull
  public final TextView txtNotifCount;

  @NonNull
  public final TextView txtTotalBalance;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field of a returned instance is
   * ever null.
   */
  private ActivityTransferCallBalanceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCallForwarding, @NonNull AppCompatButton btnTransferFunds,
      @NonNull AppCompatCheckBox checkboxReturnAmount, @NonNull AppCompatEditText edAmount,
      @NonNull ImageView imgBack, @NonNull ImageView imgIIcon, @NonNull ImageView imgProfile,
      @NonNull FrameLayout notifLayout, @NonNull LayoutShareBinding rlChatLayout,
      @NonNull TextView txtCallingBalance, @NonNull TextView txtNotifCount,
      @NonNull TextView txtTotalBalance) {
    this.rootView = rootView;
    this.btnCallForwarding = btnCallForwarding;
    this.btnTransferFunds = btnTransferFunds;
    this.checkboxReturnAmount = checkboxReturnAmount;
    this.edAmount = edAmount;
    this.imgBack = imgBack;
    this.imgIIcon = imgIIcon;
    this.imgProfile = imgProfile;
    this.notifLayout = notifLayout;
    this.rlChatLayout = rlChatLayout;
    this.txtCallingBalance = txtCallingBalance;
    this.txtNotifCount = txtNotifCount;
    this.txtTotalBalance = txtTotalBalance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferCallBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached, so the caller must place getRoot() itself, for
    // example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferCallBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root's layout params
    // for that parent while this method decides the attaching itself; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_transfer_call_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferCallBalanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The success path returns from inside this block, and any break jumps past it with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.btnCallForwarding;
      // findChildViewById searches the descendants of rootView; a view of another class under this
      // id fails the cast on assignment to the typed local.
      TextView btnCallForwarding = ViewBindings.findChildViewById(rootView, id);
      if (btnCallForwarding == null) {
        break missingId;
      }

      id = R.id.btnTransferFunds;
      AppCompatButton btnTransferFunds = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferFunds == null) {
        break missingId;
      }

      id = R.id.checkboxReturnAmount;
      AppCompatCheckBox checkboxReturnAmount = ViewBindings.findChildViewById(rootView, id);
      if (checkboxReturnAmount == null) {
        break missingId;
      }

      id = R.id.edAmount;
      AppCompatEditText edAmount = ViewBindings.findChildViewById(rootView, id);
      if (edAmount == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgIIcon;
      ImageView imgIIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIIcon == null) {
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
      // Fetched as a plain View because LayoutShareBinding does the typed lookups inside it.
      View rlChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlChatLayout == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates unchanged and is not reported through
      // the label below.
      LayoutShareBinding binding_rlChatLayout = LayoutShareBinding.bind(rlChatLayout);

      id = R.id.txtCallingBalance;
      TextView txtCallingBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtCallingBalance == null) {
        break missingId;
      }

      id = R.id.txtNotifCount;
      TextView txtNotifCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifCount == null) {
        break missingId;
      }

      id = R.id.txtTotalBalance;
      TextView txtTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalBalance == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ActivityTransferCallBalanceBinding((RelativeLayout) rootView, btnCallForwarding,
          btnTransferFunds, checkboxReturnAmount, edAmount, imgBack, imgIIcon, imgProfile,
          notifLayout, binding_rlChatLayout, txtCallingBalance, txtNotifCount, txtTotalBalance);
    }
    // Reached only after a break. If edAmount is missing, for example, id equals R.id.edAmount,
    // the message names that resource, and the lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
