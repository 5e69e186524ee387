/*
 * Binds the swap screen's layout, a RelativeLayout root with two amount edit fields, two swap text
 * views, balance and price labels and a toolbar with back, profile and notification views. Each of
 * these is exposed as a typed final field. Both inflate methods build the tree from
 * R.layout.activity_swap and pass it to bind, which looks up all thirteen child views by id in a
 * fixed order before it calls the private constructor. So an instance exists only when every view
 * was found, and callers need no null checks; the first missing id ends bind with a
 * NullPointerException instead.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class ActivitySwapBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; bind casts the view it receives to
   * RelativeLayout, so the layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnSwapTokenToUsd;

  @NonNull
  public final AppCompatTextView btnSwapUsdToToken;

  @NonNull
  public final AppCompatEditText edSmsTokenAmount;

  @NonNull
  public final AppCompatEditText edUSDAmount;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final FrameLayout notifLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatTextView tvAvailableAmount;

  @NonNull
  public final AppCompatTextView tvAvailableToken;

  @NonNull
  public final TextView txtNotifCount;

  @NonNull
  public final AppCompatTextView txtPricePerSmsToken;

  @NonNull
  public final AppCompatTextView txtUsdAmount;

  /**
   * Private, so the only way to get an instance is bind after every lookup has succeeded; the
   * fields are final and are never reassigned.
   */
  private ActivitySwapBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnSwapTokenToUsd, @NonNull AppCompatTextView btnSwapUsdToToken,
      @NonNull AppCompatEditText edSmsTokenAmount, @NonNull AppCompatEditText edUSDAmount,
      @NonNull ImageView imgBack, @NonNull ImageView imgProfile, @NonNull FrameLayout notifLayout,
      @NonNull RelativeLayout toolbar, @NonNull AppCompatTextView tvAvailableAmount,
      @NonNull AppCompatTextView tvAvailableToken, @NonNull TextView txtNotifCount,
      @NonNull AppCompatTextView txtPricePerSmsToken, @NonNull AppCompatTextView txtUsdAmount) {
    this.rootView = rootView;
    this.btnSwapTokenToUsd = btnSwapTokenToUsd;
    this.btnSwapUsdToToken = btnSwapUsdToToken;
    this.edSmsTokenAmount = edSmsTokenAmount;
    this.edUSDAmount = edUSDAmount;
    this.imgBack = imgBack;
    this.imgProfile = imgProfile;
    this.notifLayout = notifLayout;
    this.toolbar = toolbar;
    this.tvAvailableAmount = tvAvailableAmount;
    this.tvAvailableToken = tvAvailableToken;
    this.txtNotifCount = txtNotifCount;
    this.txtPricePerSmsToken = txtPricePerSmsToken;
    this.txtUsdAmount = txtUsdAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root comes back detached and the
    // caller places it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters; attaching
    // is always false here and is done by hand below, so the value returned is the layout's own
    // root, not the parent.
    View root = inflater.inflate(R.layout.activity_swap, parent, false);
    // A true attachToParent needs a non-null parent, because parent is dereferenced on the next
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after any attaching, so a missing view throws even when the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySwapBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order here decides which id is reported. If btnSwapTokenToUsd is found but
      // btnSwapUsdToToken is not, id still holds R.id.btnSwapUsdToToken at the break, and that is
      // the name the exception carries.
      id = R.id.btnSwapTokenToUsd;
      // findChildViewById is generic, so this assignment carries an implicit cast: a view with
      // this id but of another class throws ClassCastException rather than being skipped.
      AppCompatTextView btnSwapTokenToUsd = ViewBindings.findChildViewById(rootView, id);
      if (btnSwapTokenToUsd == null) {
        break missingId;
      }

      id = R.id.btnSwapUsdToToken;
      AppCompatTextView btnSwapUsdToToken = ViewBindings.findChildViewById(rootView, id);
      if (btnSwapUsdToToken == null) {
        break missingId;
      }

      id = R.id.edSmsTokenAmount;
      AppCompatEditText edSmsTokenAmount = ViewBindings.findChildViewById(rootView, id);
      if (edSmsTokenAmount == null) {
        break missingId;
      }

      id = R.id.edUSDAmount;
      AppCompatEditText edUSDAmount = ViewBindings.findChildViewById(rootView, id);
      if (edUSDAmount == null) {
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

      id = R.id.tvAvailableAmount;
      AppCompatTextView tvAvailableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableAmount == null) {
        break missingId;
      }

      id = R.id.tvAvailableToken;
      AppCompatTextView tvAvailableToken = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableToken == null) {
        break missingId;
      }

      id = R.id.txtNotifCount;
      TextView txtNotifCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifCount == null) {
        break missingId;
      }

      id = R.id.txtPricePerSmsToken;
      AppCompatTextView txtPricePerSmsToken = ViewBindings.findChildViewById(rootView, id);
      if (txtPricePerSmsToken == null) {
        break missingId;
      }

      id = R.id.txtUsdAmount;
      AppCompatTextView txtUsdAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtUsdAmount == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views.
      return new ActivitySwapBinding((RelativeLayout) rootView, btnSwapTokenToUsd,
          btnSwapUsdToToken, edSmsTokenAmount, edUSDAmount, imgBack, imgProfile, notifLayout,
          toolbar, tvAvailableAmount, tvAvailableToken, txtNotifCount, txtPricePerSmsToken,
          txtUsdAmount);
    }
    // Runs only after a break. getResourceName turns the stored id into a name of the form
    // package:id/entry, which is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
