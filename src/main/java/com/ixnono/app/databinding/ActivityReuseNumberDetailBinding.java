/*
 * Gives typed, non-null references to the views of the activity_reuse_number_detail layout.
 * inflate builds the layout and calls bind, which looks up thirteen children by id, wraps one of
 * them in a nested LayoutShareBinding and passes them all to the private constructor.
 * nestedScrollViewSmsServices is not looked up: it is the root itself, so that field and getRoot
 * return the same object. A missing child makes bind throw, so no instance has an unset field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class ActivityReuseNumberDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final LinearLayout llBalance;

  /**
   * Same object as rootView, set from the cast in bind rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout nestedScrollViewSmsServices;

  @NonNull
  public final FrameLayout notifLayout;

  /**
   * Holds a nested binding built from the view with id rlChatLayout rather than that view, so
   * callers reach that part of the layout through LayoutShareBinding.
   */
  @NonNull
  public final LayoutShareBinding rlChatLayout;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtGetSms;

  @NonNull
  public final TextView txtHeaderService;

  @NonNull
  public final TextView txtNotifCount;

  @NonNull
  public final TextView txtPhoneNumber;

  @NonNull
  public final TextView txtReceivedSmsNote;

  @NonNull
  public final TextView txtServiceName;

  @NonNull
  public final TextView txtSms;

  /**
   * Private; bind is its only caller, and it stores each reference as given.
   */
  private ActivityReuseNumberDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgProfile, @NonNull LinearLayout llBalance,
      @NonNull RelativeLayout nestedScrollViewSmsServices, @NonNull FrameLayout notifLayout,
      @NonNull LayoutShareBinding rlChatLayout, @NonNull TextView txtBalance,
      @NonNull TextView txtGetSms, @NonNull TextView txtHeaderService,
      @NonNull TextView txtNotifCount, @NonNull TextView txtPhoneNumber,
      @NonNull TextView txtReceivedSmsNote, @NonNull TextView txtServiceName,
      @NonNull TextView txtSms) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgProfile = imgProfile;
    this.llBalance = llBalance;
    this.nestedScrollViewSmsServices = nestedScrollViewSmsServices;
    this.notifLayout = notifLayout;
    this.rlChatLayout = rlChatLayout;
    this.txtBalance = txtBalance;
    this.txtGetSms = txtGetSms;
    this.txtHeaderService = txtHeaderService;
    this.txtNotifCount = txtNotifCount;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtReceivedSmsNote = txtReceivedSmsNote;
    this.txtServiceName = txtServiceName;
    this.txtSms = txtSms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReuseNumberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so placing getRoot in a hierarchy is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReuseNumberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root while attach is false; attaching is done by the
    // explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reuse_number_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws after the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityReuseNumberDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup, break leaves this block with id naming the view just sought; views are
    // checked in the order below, and the first absent one ends the search.
    missingId: {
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

      id = R.id.llBalance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself fills this field, and the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout nestedScrollViewSmsServices = (RelativeLayout) rootView;

      id = R.id.notifLayout;
      FrameLayout notifLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifLayout == null) {
        break missingId;
      }

      id = R.id.rlChatLayout;
      // Kept as a plain View because it is only handed to LayoutShareBinding.bind and is not
      // stored itself.
      View rlChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlChatLayout == null) {
        break missingId;
      }
      // Called only once the view is known to exist; an exception thrown inside this call is not
      // caught here and propagates out of bind.
      LayoutShareBinding binding_rlChatLayout = LayoutShareBinding.bind(rlChatLayout);

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtGetSms;
      TextView txtGetSms = ViewBindings.findChildViewById(rootView, id);
      if (txtGetSms == null) {
        break missingId;
      }

      id = R.id.txtHeaderService;
      TextView txtHeaderService = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderService == null) {
        break missingId;
      }

      id = R.id.txtNotifCount;
      TextView txtNotifCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifCount == null) {
        break missingId;
      }

      id = R.id.txtPhoneNumber;
      TextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txtReceivedSmsNote;
      TextView txtReceivedSmsNote = ViewBindings.findChildViewById(rootView, id);
      if (txtReceivedSmsNote == null) {
        break missingId;
      }

      id = R.id.txtServiceName;
      TextView txtServiceName = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceName == null) {
        break missingId;
      }

      id = R.id.txtSms;
      TextView txtSms = ViewBindings.findChildViewById(rootView, id);
      if (txtSms == null) {
        break missingId;
      }

      // All thirteen lookups have succeeded here; rootView is cast again for the root field,
      // giving the same object as nestedScrollViewSmsServices.
      return new ActivityReuseNumberDetailBinding((RelativeLayout) rootView, imgBack, imgProfile,
          llBalance, nestedScrollViewSmsServices, notifLayout, binding_rlChatLayout, txtBalance,
          txtGetSms, txtHeaderService, txtNotifCount, txtPhoneNumber, txtReceivedSmsNote,
          txtServiceName, txtSms);
    }
    // The name has the form "com.ixnono.app:id/txtSms" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order appears in the message, even if later views are
    // absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
