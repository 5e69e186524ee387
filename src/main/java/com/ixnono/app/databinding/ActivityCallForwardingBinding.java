/*
 * Binds the activity_call_forwarding layout, with a RelativeLayout root, to eleven fields. One of
 * these fields is a nested LayoutShareBinding rather than a view. The inflate overloads inflate
 * the layout and hand its root to bind, which fills the fields one by one in field order. It
 * returns an instance only when every lookup succeeds, and otherwise throws a NullPointerException
 * that names the first view it could not find.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class ActivityCallForwardingBinding implements ViewBinding {
  /**
   * This is the outermost view of the layout, reachable only through getRoot. It is set by casting
   * the view handed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCheckRate;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatEditText edtToNumber;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final FrameLayout notifLayout;

  /**
   * Holds a nested binding, not a view. bind finds the element with ID rlChatLayout and passes it
   * to LayoutShareBinding.bind, so the included layout's views are reached as fields of this
   * object.
   */
  @NonNull
  public final LayoutShareBinding rlChatLayout;

  @NonNull
  public final AppCompatSpinner spinnerFromNumber;

  @NonNull
  public final TextView txtNotifCount;

  @NonNull
  public final TextView txtPricing;

  @NonNull
  public final TextView txtRentingNumber;

  /**
   * The constructor is private so that instances come only from bind, which checks each reference
   * for null first.
   */
  private ActivityCallForwardingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCheckRate, @NonNull AppCompatButton btnSave,
      @NonNull AppCompatEditText edtToNumber, @NonNull ImageView imgBack,
      @NonNull ImageView imgProfile, @NonNull FrameLayout notifLayout,
      @NonNull LayoutShareBinding rlChatLayout, @NonNull AppCompatSpinner spinnerFromNumber,
      @NonNull TextView txtNotifCount, @NonNull TextView txtPricing,
      @NonNull TextView txtRentingNumber) {
    this.rootView = rootView;
    this.btnCheckRate = btnCheckRate;
    this.btnSave = btnSave;
    this.edtToNumber = edtToNumber;
    this.imgBack = imgBack;
    this.imgProfile = imgProfile;
    this.notifLayout = notifLayout;
    this.rlChatLayout = rlChatLayout;
    this.spinnerFromNumber = spinnerFromNumber;
    this.txtNotifCount = txtNotifCount;
    this.txtPricing = txtPricing;
    this.txtRentingNumber = txtRentingNumber;
  }

  /**
   * Returns the view given to bind, which is the inflated root when an inflate overload was used.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not resolved, and the view stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ActivityCallForwardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallForwardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce matching layout parameters. Attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_call_forwarding, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout for the final cast. Views that carry only an ID on rootView
   * itself are not found, because only the subtrees of its children are searched.
   */
  @NonNull
  public static ActivityCallForwardingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      // id is assigned before each lookup, so at a break it holds the failing view's ID. For
      // example, with edtToNumber absent, id is R.id.edtToNumber, and the eight later checks never
      // run.
      id = R.id.btnCheckRate;
      TextView btnCheckRate = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckRate == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtToNumber;
      AppCompatEditText edtToNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtToNumber == null) {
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
      // Kept as a plain View. This class applies no type of its own to the included root and
      // passes it straight on.
      View rlChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlChatLayout == null) {
        break missingId;
      }
      // The null check above runs first, so a missing include reports rlChatLayout's own ID. If
      // this nested bind throws, spinnerFromNumber and the later views are never looked up.
      LayoutShareBinding binding_rlChatLayout = LayoutShareBinding.bind(rlChatLayout);

      id = R.id.spinnerFromNumber;
      AppCompatSpinner spinnerFromNumber = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFromNumber == null) {
        break missingId;
      }

      id = R.id.txtNotifCount;
      TextView txtNotifCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifCount == null) {
        break missingId;
      }

      id = R.id.txtPricing;
      TextView txtPricing = ViewBindings.findChildViewById(rootView, id);
      if (txtPricing == null) {
        break missingId;
      }

      id = R.id.txtRentingNumber;
      TextView txtRentingNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtRentingNumber == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. A root of another class makes this cast
      // throw ClassCastException.
      return new ActivityCallForwardingBinding((RelativeLayout) rootView, btnCheckRate, btnSave,
          edtToNumber, imgBack, imgProfile, notifLayout, binding_rlChatLayout, spinnerFromNumber,
          txtNotifCount, txtPricing, txtRentingNumber);
    }
    // The name has the form "com.ixnono.app:id/spinnerFromNumber".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
