/*
 * Exposes the twenty views of the activity_purchase_voice_rent_number layout as final typed
 * fields, with rlChatLayout held as a nested binding rather than a view. Inflation goes through
 * the two inflate methods, which both hand the new root to bind. bind checks each id in turn and
 * either returns a fully populated holder or throws naming the first absent view. getRoot returns
 * the root cast to RelativeLayout, so a root of another type fails during bind.
 */
package com.ixnono.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

/**
 * Immutable holder whose fields are set only by the private constructor, which only bind calls.
 */
public final class ActivityPurchaseVoiceRentNumberBinding implements ViewBinding {
  /**
   * Private; reached through getRoot, whose return type is narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCheckRate;

  @NonNull
  public final TextView btnRentVoiceNumber;

  /**
   * The lookup for this field assigns to an AppCompatEditText, so the layout's view with this id
   * must be of that class.
   */
  @NonNull
  public final AppCompatEditText edtToNumber;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView imgSMSEnabled;

  @NonNull
  public final LinearLayout llCallForwarding;

  @NonNull
  public final FrameLayout notifLayout;

  @NonNull
  public final RelativeLayout rlActionBar;

  /**
   * Holds the binding that bind builds from the view with id rlChatLayout, not that view.
   */
  @NonNull
  public final LayoutShareBinding rlChatLayout;

  @NonNull
  public final TextView txtActivationFees;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtForwardCallText;

  @NonNull
  public final TextView txtNotifCount;

  @NonNull
  public final TextView txtPricePerMonth;

  @NonNull
  public final TextView txtPricing;

  @NonNull
  public final TextView txtRentVoiceNumber;

  @NonNull
  public final TextView txtRentVoiceNumberDesc;

  @NonNull
  public final TextView txtSMSEnabled;

  /**
   * Only bind calls this constructor, so no instance exists with a null view.
   */
  private ActivityPurchaseVoiceRentNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCheckRate, @NonNull TextView btnRentVoiceNumber,
      @NonNull AppCompatEditText edtToNumber, @NonNull ImageView imgBack,
      @NonNull ImageView imgCountry, @NonNull ImageView imgProfile,
      @NonNull ImageView imgSMSEnabled, @NonNull LinearLayout llCallForwarding,
      @NonNull FrameLayout notifLayout, @NonNull RelativeLayout rlActionBar,
      @NonNull LayoutShareBinding rlChatLayout, @NonNull TextView txtActivationFees,
      @NonNull TextView txtCountry, @NonNull TextView txtForwardCallText,
      @NonNull TextView txtNotifCount, @NonNull TextView txtPricePerMonth,
      @NonNull TextView txtPricing, @NonNull TextView txtRentVoiceNumber,
      @NonNull TextView txtRentVoiceNumberDesc, @NonNull TextView txtSMSEnabled) {
    this.rootView = rootView;
    this.btnCheckRate = btnCheckRate;
    this.btnRentVoiceNumber = btnRentVoiceNumber;
    this.edtToNumber = edtToNumber;
    this.imgBack = imgBack;
    this.imgCountry = imgCountry;
    this.imgProfile = imgProfile;
    this.imgSMSEnabled = imgSMSEnabled;
    this.llCallForwarding = llCallForwarding;
    this.notifLayout = notifLayout;
    this.rlActionBar = rlActionBar;
    this.rlChatLayout = rlChatLayout;
    this.txtActivationFees = txtActivationFees;
    this.txtCountry = txtCountry;
    this.txtForwardCallText = txtForwardCallText;
    this.txtNotifCount = txtNotifCount;
    this.txtPricePerMonth = txtPricePerMonth;
    this.txtPricing = txtPricing;
    this.txtRentVoiceNumber = txtRentVoiceNumber;
    this.txtRentVoiceNumberDesc = txtRentVoiceNumberDesc;
    this.txtSMSEnabled = txtSMSEnabled;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseVoiceRentNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without container layout params, so
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseVoiceRentNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because attaching would make it return the parent rather
    // than the layout root that bind expects. The parent is still passed so that it supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_purchase_voice_rent_number, parent, false);
    // A true attachToParent with a null parent is not supported, since addView is called on the
    // parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseVoiceRentNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Declaring id before the labeled block keeps the id of the failed lookup visible after the
    // break. Each success continues to the next lookup, and the last one falls through to the
    // return.
    missingId: {
      id = R.id.btnCheckRate;
      // Lookups start with btnCheckRate. If it and txtSMSEnabled were both absent, the exception
      // would name btnCheckRate, because the first break ends the search.
      TextView btnCheckRate = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckRate == null) {
        break missingId;
      }

      id = R.id.btnRentVoiceNumber;
      TextView btnRentVoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnRentVoiceNumber == null) {
        break missingId;
      }

      id = R.id.edtToNumber;
      // The generic lookup result is cast to AppCompatEditText on assignment, so a view of another
      // class with this id throws a ClassCastException here.
      AppCompatEditText edtToNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtToNumber == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCountry;
      ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgSMSEnabled;
      ImageView imgSMSEnabled = ViewBindings.findChildViewById(rootView, id);
      if (imgSMSEnabled == null) {
        break missingId;
      }

      id = R.id.llCallForwarding;
      LinearLayout llCallForwarding = ViewBindings.findChildViewById(rootView, id);
      if (llCallForwarding == null) {
        break missingId;
      }

      id = R.id.notifLayout;
      FrameLayout notifLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifLayout == null) {
        break missingId;
      }

      id = R.id.rlActionBar;
      RelativeLayout rlActionBar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBar == null) {
        break missingId;
      }

      id = R.id.rlChatLayout;
      View rlChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlChatLayout == null) {
        break missingId;
      }
      // The included view gets its own binding right after it is found, before the remaining text
      // views are looked up.
      LayoutShareBinding binding_rlChatLayout = LayoutShareBinding.bind(rlChatLayout);

      id = R.id.txtActivationFees;
      TextView txtActivationFees = ViewBindings.findChildViewById(rootView, id);
      if (txtActivationFees == null) {
        break missingId;
      }

      id = R.id.txtCountry;
      TextView txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txtForwardCallText;
      TextView txtForwardCallText = ViewBindings.findChildViewById(rootView, id);
      if (txtForwardCallText == null) {
        break missingId;
      }

      id = R.id.txtNotifCount;
      TextView txtNotifCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifCount == null) {
        break missingId;
      }

      id = R.id.txtPricePerMonth;
      TextView txtPricePerMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtPricePerMonth == null) {
        break missingId;
      }

      id = R.id.txtPricing;
      TextView txtPricing = ViewBindings.findChildViewById(rootView, id);
      if (txtPricing == null) {
        break missingId;
      }

      id = R.id.txtRentVoiceNumber;
      TextView txtRentVoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtRentVoiceNumber == null) {
        break missingId;
      }

      id = R.id.txtRentVoiceNumberDesc;
      TextView txtRentVoiceNumberDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtRentVoiceNumberDesc == null) {
        break missingId;
      }

      id = R.id.txtSMSEnabled;
      TextView txtSMSEnabled = ViewBindings.findChildViewById(rootView, id);
      if (txtSMSEnabled == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Most are TextViews, so a swap
      // would compile but bind the wrong views.
      return new ActivityPurchaseVoiceRentNumberBinding((RelativeLayout) rootView, btnCheckRate,
          btnRentVoiceNumber, edtToNumber, imgBack, imgCountry, imgProfile, imgSMSEnabled,
          llCallForwarding, notifLayout, rlActionBar, binding_rlChatLayout, txtActivationFees,
          txtCountry, txtForwardCallText, txtNotifCount, txtPricePerMonth, txtPricing,
          txtRentVoiceNumber, txtRentVoiceNumberDesc, txtSMSEnabled);
    }
    // Converts the failing integer id into its "package:type/entry" name, for example
    // "com.ixnono.app:id/edtToNumber", so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception leaves bind and the inflate methods unchanged, so callers that do
    // not catch it fail at inflation time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
