/*
 * Binds the activity_buycreditsmstoken layout, whose root is a ScrollView, to ten typed fields.
 * The inflate overloads create that layout and pass its root to bind, while bind alone accepts a
 * tree the caller already inflated. bind looks up each view by ID in field order and builds the
 * instance only if all ten are found. Otherwise it throws a NullPointerException carrying the name
 * of the first missing view.
 */
package com.ixnono.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class ActivityBuycreditsmstokenBinding implements ViewBinding {
  /**
   * A ScrollView holds at most one direct child, so the ten views bound here lie below that child.
   * findChildViewById still reaches them because it searches the subtree of each direct child.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as AppCompatTextView, so the layout's view with this ID must be that class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView btnSwapTokenToUsd;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final FrameLayout notifLayout;

  @NonNull
  public final AppCompatTextView paymentStatus;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatTextView txtByCreditInfo1;

  @NonNull
  public final AppCompatTextView txtDepositAddress;

  /**
   * Unlike most of its siblings, this field is declared as a plain TextView, so code using it sees
   * only TextView methods.
   */
  @NonNull
  public final TextView txtNotifCount;

  @NonNull
  public final AppCompatTextView txtSendAmount;

  /**
   * The constructor is private so that instances come only from bind, after every reference has
   * been checked for null.
   */
  private ActivityBuycreditsmstokenBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView btnSwapTokenToUsd, @NonNull ImageView imgBack,
      @NonNull ImageView imgProfile, @NonNull FrameLayout notifLayout,
      @NonNull AppCompatTextView paymentStatus, @NonNull RelativeLayout toolbar,
      @NonNull AppCompatTextView txtByCreditInfo1, @NonNull AppCompatTextView txtDepositAddress,
      @NonNull TextView txtNotifCount, @NonNull AppCompatTextView txtSendAmount) {
    this.rootView = rootView;
    this.btnSwapTokenToUsd = btnSwapTokenToUsd;
    this.imgBack = imgBack;
    this.imgProfile = imgProfile;
    this.notifLayout = notifLayout;
    this.paymentStatus = paymentStatus;
    this.toolbar = toolbar;
    this.txtByCreditInfo1 = txtByCreditInfo1;
    this.txtDepositAddress = txtDepositAddress;
    this.txtNotifCount = txtNotifCount;
    this.txtSendAmount = txtSendAmount;
  }

  /**
   * The return type is narrowed to ScrollView, so callers can use scrolling methods on the root
   * without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the result stays unattached and the root's layout_* attributes are not
   * resolved against any parent.
   */
  @NonNull
  public static ActivityBuycreditsmstokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuycreditsmstokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build matching layout parameters. Attaching is done
    // by addView below, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_buycreditsmstoken, parent, false);
    // A true attachToParent with a null parent makes this addView call act on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView for the final cast to succeed. Lookups follow field order, from
   * btnSwapTokenToUsd to txtSendAmount.
   */
  @NonNull
  public static ActivityBuycreditsmstokenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      // Assigning id first means that at any break it names the view just looked up. For example,
      // a missing paymentStatus leaves id equal to R.id.paymentStatus, and the five later checks
      // are skipped.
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

      id = R.id.paymentStatus;
      AppCompatTextView paymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtByCreditInfo1;
      AppCompatTextView txtByCreditInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (txtByCreditInfo1 == null) {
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

      id = R.id.txtSendAmount;
      AppCompatTextView txtSendAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtSendAmount == null) {
        break missingId;
      }

      // Reached only if none of the ten lookups returned null.
      return new ActivityBuycreditsmstokenBinding((ScrollView) rootView, btnSwapTokenToUsd, imgBack,
          imgProfile, notifLayout, paymentStatus, toolbar, txtByCreditInfo1, txtDepositAddress,
          txtNotifCount, txtSendAmount);
    }
    // Gives a message such as "Missing required view with ID: com.ixnono.app:id/txtSendAmount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
