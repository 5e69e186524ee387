/*
 * Gives typed access to the views of the activity_select_country layout. Both inflate overloads
 * build the layout and pass its root to bind. bind looks up each required child by id, throws at
 * the first one it cannot find, and otherwise builds an instance that holds every view. The
 * included chat layout is exposed through its own LayoutShareBinding instead of a bare view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class ActivitySelectCountryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBuyCredit;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final FrameLayout notifLayout;

  @NonNull
  public final RelativeLayout rlActionBar;

  /**
   * Wraps the included layout found under R.id.rlChatLayout, so its inner views are reached
   * through this binding and are not fields of this class.
   */
  @NonNull
  public final LayoutShareBinding rlChatLayout;

  @NonNull
  public final RecyclerView rvCountryList;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtMultipleService;

  @NonNull
  public final TextView txtNotifCount;

  @NonNull
  public final TextView txtToRentNumber;

  /**
   * The constructor is private, so bind is the only caller, and it passes each view only after
   * checking that it is non-null.
   */
  private ActivitySelectCountryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnBuyCredit, @NonNull ImageView imgBack, @NonNull ImageView imgProfile,
      @NonNull FrameLayout notifLayout, @NonNull RelativeLayout rlActionBar,
      @NonNull LayoutShareBinding rlChatLayout, @NonNull RecyclerView rvCountryList,
      @NonNull TextView txtDescription, @NonNull TextView txtMultipleService,
      @NonNull TextView txtNotifCount, @NonNull TextView txtToRentNumber) {
    this.rootView = rootView;
    this.btnBuyCredit = btnBuyCredit;
    this.imgBack = imgBack;
    this.imgProfile = imgProfile;
    this.notifLayout = notifLayout;
    this.rlActionBar = rlActionBar;
    this.rlChatLayout = rlChatLayout;
    this.rvCountryList = rvCountryList;
    this.txtDescription = txtDescription;
    this.txtMultipleService = txtMultipleService;
    this.txtNotifCount = txtNotifCount;
    this.txtToRentNumber = txtToRentNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here because inflate with attachToRoot true would return the parent instead of
    // the new root. The parent is passed only so the root gets matching layout params. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCountryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // A failed lookup breaks out of the labelled block with id still holding the failed id.
    // Lookups run in the order listed, so only the first missing view is reported. For example, if
    // btnBuyCredit and imgBack exist but imgProfile does not, id is R.id.imgProfile at the break.
    missingId: {
      id = R.id.btnBuyCredit;
      TextView btnBuyCredit = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyCredit == null) {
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

      id = R.id.rlActionBar;
      RelativeLayout rlActionBar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBar == null) {
        break missingId;
      }

      id = R.id.rlChatLayout;
      // Fetched as a plain View because it is the root of an included layout, then wrapped by
      // LayoutShareBinding.bind before the lookups go on.
      View rlChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlChatLayout == null) {
        break missingId;
      }
      LayoutShareBinding binding_rlChatLayout = LayoutShareBinding.bind(rlChatLayout);

      id = R.id.rvCountryList;
      RecyclerView rvCountryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCountryList == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtMultipleService;
      TextView txtMultipleService = ViewBindings.findChildViewById(rootView, id);
      if (txtMultipleService == null) {
        break missingId;
      }

      id = R.id.txtNotifCount;
      TextView txtNotifCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifCount == null) {
        break missingId;
      }

      id = R.id.txtToRentNumber;
      TextView txtToRentNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtToRentNumber == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivitySelectCountryBinding((RelativeLayout) rootView, btnBuyCredit, imgBack,
          imgProfile, notifLayout, rlActionBar, binding_rlChatLayout, rvCountryList, txtDescription,
          txtMultipleService, txtNotifCount, txtToRentNumber);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
