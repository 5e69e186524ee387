/*
 * Binds one row of the list_my_numbers layout to typed fields. The root is a LinearLayout holding
 * nineteen required children: text views, image views, RelativeLayout and LinearLayout containers,
 * and one plain View. inflate creates the row from the layout resource and hands it to bind, which
 * looks up every child by id in a fixed order. bind passes them, with the root, to the private
 * constructor, and fails with an exception naming the first view it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class ListMyNumbersBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind casts the inflated root to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autoRenew;

  @NonNull
  public final TextView cancelAutoRenew;

  @NonNull
  public final ImageView copyOtpIV;

  @NonNull
  public final ImageView imgCancelNumber;

  @NonNull
  public final RelativeLayout layAutoRenew;

  @NonNull
  public final RelativeLayout layCancelAutoRenew;

  @NonNull
  public final RelativeLayout layCopyOtpIV;

  @NonNull
  public final RelativeLayout layImgCancelNumber;

  @NonNull
  public final RelativeLayout layRenew;

  @NonNull
  public final LinearLayout llDayLeft;

  @NonNull
  public final TextView renew;

  @NonNull
  public final TextView txtActivationDate;

  @NonNull
  public final TextView txtNumberType;

  @NonNull
  public final TextView txtPhoneNumber;

  @NonNull
  public final TextView txtRemainDays;

  @NonNull
  public final TextView txtService;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStatusDate;

  /**
   * Typed only as View, so the layout may use any widget class for this id. Callers must cast it
   * before using anything beyond View methods.
   */
  @NonNull
  public final View view;

  private ListMyNumbersBinding(@NonNull LinearLayout rootView, @NonNull TextView autoRenew,
      @NonNull TextView cancelAutoRenew, @NonNull ImageView copyOtpIV,
      @NonNull ImageView imgCancelNumber, @NonNull RelativeLayout layAutoRenew,
      @NonNull RelativeLayout layCancelAutoRenew, @NonNull RelativeLayout layCopyOtpIV,
      @NonNull RelativeLayout layImgCancelNumber, @NonNull RelativeLayout layRenew,
      @NonNull LinearLayout llDayLeft, @NonNull TextView renew,
      @NonNull TextView txtActivationDate, @NonNull TextView txtNumberType,
      @NonNull TextView txtPhoneNumber, @NonNull TextView txtRemainDays,
      @NonNull TextView txtService, @NonNull TextView txtStatus, @NonNull TextView txtStatusDate,
      @NonNull View view) {
    this.rootView = rootView;
    this.autoRenew = autoRenew;
    this.cancelAutoRenew = cancelAutoRenew;
    this.copyOtpIV = copyOtpIV;
    this.imgCancelNumber = imgCancelNumber;
    this.layAutoRenew = layAutoRenew;
    this.layCancelAutoRenew = layCancelAutoRenew;
    this.layCopyOtpIV = layCopyOtpIV;
    this.layImgCancelNumber = layImgCancelNumber;
    this.layRenew = layRenew;
    this.llDayLeft = llDayLeft;
    this.renew = renew;
    this.txtActivationDate = txtActivationDate;
    this.txtNumberType = txtNumberType;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtRemainDays = txtRemainDays;
    this.txtService = txtService;
    this.txtStatus = txtStatus;
    this.txtStatusDate = txtStatusDate;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMyNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMyNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that the root gets layout params of the parent's type. Attaching
    // happens below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_my_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMyNumbersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The nineteen lookups stop at the first missing view. For example, if autoRenew through renew
    // are all present but txtActivationDate is absent, the twelfth lookup breaks out with id set
    // to R.id.txtActivationDate. The later ids are never checked, so one failure reports only one
    // missing view.
    missingId: {
      id = R.id.autoRenew;
      // The generic result type is inferred from the variable. A view with this id whose class is
      // not a TextView therefore fails with ClassCastException at this assignment, not at the null
      // check.
      TextView autoRenew = ViewBindings.findChildViewById(rootView, id);
      if (autoRenew == null) {
        break missingId;
      }

      id = R.id.cancelAutoRenew;
      TextView cancelAutoRenew = ViewBindings.findChildViewById(rootView, id);
      if (cancelAutoRenew == null) {
        break missingId;
      }

      id = R.id.copyOtpIV;
      ImageView copyOtpIV = ViewBindings.findChildViewById(rootView, id);
      if (copyOtpIV == null) {
        break missingId;
      }

      id = R.id.imgCancelNumber;
      ImageView imgCancelNumber = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelNumber == null) {
        break missingId;
      }

      id = R.id.layAutoRenew;
      RelativeLayout layAutoRenew = ViewBindings.findChildViewById(rootView, id);
      if (layAutoRenew == null) {
        break missingId;
      }

      id = R.id.layCancelAutoRenew;
      RelativeLayout layCancelAutoRenew = ViewBindings.findChildViewById(rootView, id);
      if (layCancelAutoRenew == null) {
        break missingId;
      }

      id = R.id.layCopyOtpIV;
      RelativeLayout layCopyOtpIV = ViewBindings.findChildViewById(rootView, id);
      if (layCopyOtpIV == null) {
        break missingId;
      }

      id = R.id.layImgCancelNumber;
      RelativeLayout layImgCancelNumber = ViewBindings.findChildViewById(rootView, id);
      if (layImgCancelNumber == null) {
        break missingId;
      }

      id = R.id.layRenew;
      RelativeLayout layRenew = ViewBindings.findChildViewById(rootView, id);
      if (layRenew == null) {
        break missingId;
      }

      id = R.id.llDayLeft;
      LinearLayout llDayLeft = ViewBindings.findChildViewById(rootView, id);
      if (llDayLeft == null) {
        break missingId;
      }

      id = R.id.renew;
      TextView renew = ViewBindings.findChildViewById(rootView, id);
      if (renew == null) {
        break missingId;
      }

      id = R.id.txtActivationDate;
      TextView txtActivationDate = ViewBindings.findChildViewById(rootView, id);
      if (txtActivationDate == null) {
        break missingId;
      }

      id = R.id.txtNumberType;
      TextView txtNumberType = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberType == null) {
        break missingId;
      }

      id = R.id.txtPhoneNumber;
      TextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txtRemainDays;
      TextView txtRemainDays = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainDays == null) {
        break missingId;
      }

      id = R.id.txtService;
      TextView txtService = ViewBindings.findChildViewById(rootView, id);
      if (txtService == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtStatusDate;
      TextView txtStatusDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusDate == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The types alone would not catch
      // two TextViews being swapped, such as txtStatus and txtStatusDate.
      return new ListMyNumbersBinding((LinearLayout) rootView, autoRenew, cancelAutoRenew,
          copyOtpIV, imgCancelNumber, layAutoRenew, layCancelAutoRenew, layCopyOtpIV,
          layImgCancelNumber, layRenew, llDayLeft, renew, txtActivationDate, txtNumberType,
          txtPhoneNumber, txtRemainDays, txtService, txtStatus, txtStatusDate, view);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // identifies the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
