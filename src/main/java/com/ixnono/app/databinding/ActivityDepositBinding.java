/*
 * Gives typed access to the activity_deposit layout: two AppCompatTextView fields, the back and
 * profile images, a toolbar container and the notification badge. There is no nested binding.
 * inflate builds the tree and hands its root to bind, which resolves seven required children by id
 * in field order. bind returns a binding only when every lookup succeeds, and otherwise throws a
 * NullPointerException with the resource name of the first missing view.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class ActivityDepositBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnSwapTokenToUsd;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final FrameLayout notifLayout;

  /**
   * A RelativeLayout found below the root, so it is a different view from rootView even though
   * both have that type.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatTextView txtDepositAddress;

  @NonNull
  public final TextView txtNotifCount;

  /**
   * Private, so instances come only from bind with every argument already non-null.
   */
  private ActivityDepositBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnSwapTokenToUsd, @NonNull ImageView imgBack,
      @NonNull ImageView imgProfile, @NonNull FrameLayout notifLayout,
      @NonNull RelativeLayout toolbar, @NonNull AppCompatTextView txtDepositAddress,
      @NonNull TextView txtNotifCount) {
    this.rootView = rootView;
    this.btnSwapTokenToUsd = btnSwapTokenToUsd;
    this.imgBack = imgBack;
    this.imgProfile = imgProfile;
    this.notifLayout = notifLayout;
    this.toolbar = toolbar;
    this.txtDepositAddress = txtDepositAddress;
    this.txtNotifCount = txtNotifCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching; the new tree stays detached until the caller adds
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree; a non-null parent only provides layout params, and
    // addView attaches when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Each lookup sets id before searching, so a break leaves the failed id behind: if toolbar is
    // missing, the lookups after it are skipped and toolbar is reported.
    missingId: {
      id = R.id.btnSwapTokenToUsd;
      AppCompatTextView btnSwapTokenToUsd = ViewBindings.findChildViewById(rootView, id);
      if (btnSwapTokenToUsd == null) {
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
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtDepositAddress;
      AppCompatTextView txtDepositAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtDepositAddress == null) {
        break missingId;
      }

      id = R.id.txtNotifCount;
      TextView txtNotifCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifCount == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast needs a RelativeLayout root.
      return new ActivityDepositBinding((RelativeLayout) rootView, btnSwapTokenToUsd, imgBack,
          imgProfile, notifLayout, toolbar, txtDepositAddress, txtNotifCount);
    }
    // getResourceName turns the numeric id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
