/*
 * Bundles the views of the activity_buy layout into one object, so callers reach each view through
 * a typed final field instead of looking it up by ID. Callers either use an inflate overload,
 * which inflates the layout and then calls bind, or call bind on a view tree already built from
 * that layout. bind resolves all fourteen child views in field order before the private
 * constructor runs, so a finished instance never holds a null field. A missing view ends binding
 * with a NullPointerException naming that view's resource.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

import me.grantland.widget.AutofitTextView;

/**
 * An instance keeps only references into one view tree, so holding the binding keeps that whole
 * tree reachable.
 */
public final class ActivityBuyBinding implements ViewBinding {
  /**
   * This is the outermost view of the layout, exposed only through getRoot. It is filled by
   * casting the view passed to bind to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatSpinner amountSpinner;

  @NonNull
  public final TextView btnPayNow;

  @NonNull
  public final CardView cvPayment;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final LinearLayout llPayment;

  @NonNull
  public final FrameLayout notifLayout;

  @NonNull
  public final AppCompatSpinner payListSpinner;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtNotifCount;

  @NonNull
  public final TextView txtPricePerSmsToken;

  @NonNull
  public final AutofitTextView txtPriceSelected;

  @NonNull
  public final TextView txtPriceToPay;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * that every argument is non-null. It copies the references and does no lookup of its own.
   */
  private ActivityBuyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatSpinner amountSpinner, @NonNull TextView btnPayNow,
      @NonNull CardView cvPayment, @NonNull ImageView imgArrow, @NonNull ImageView imgBack,
      @NonNull ImageView imgProfile, @NonNull LinearLayout llPayment,
      @NonNull FrameLayout notifLayout, @NonNull AppCompatSpinner payListSpinner,
      @NonNull RelativeLayout toolbar, @NonNull TextView txtNotifCount,
      @NonNull TextView txtPricePerSmsToken, @NonNull AutofitTextView txtPriceSelected,
      @NonNull TextView txtPriceToPay) {
    this.rootView = rootView;
    this.amountSpinner = amountSpinner;
    this.btnPayNow = btnPayNow;
    this.cvPayment = cvPayment;
    this.imgArrow = imgArrow;
    this.imgBack = imgBack;
    this.imgProfile = imgProfile;
    this.llPayment = llPayment;
    this.notifLayout = notifLayout;
    this.payListSpinner = payListSpinner;
    this.toolbar = toolbar;
    this.txtNotifCount = txtNotifCount;
    this.txtPricePerSmsToken = txtPricePerSmsToken;
    this.txtPriceSelected = txtPriceSelected;
    this.txtPriceToPay = txtPriceToPay;
  }

  /**
   * Returns the exact view given to bind. For the inflate overloads, that is the freshly inflated
   * root, whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root element's layout_* attributes then get no parent to be
   * resolved against, and the view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters that suit the parent's
    // type without adding the view. Attaching is done separately below, so bind receives the same
    // root in both cases.
    View root = inflater.inflate(R.layout.activity_buy, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must be a RelativeLayout because of the cast at the end. Each child is matched
   * by ID through ViewBindings.findChildViewById, which yields null when no descendant of
   * rootView's children carries that ID.
   */
  @NonNull
  public static ActivityBuyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    // A break out of this labelled block skips the return, so all fourteen checks share the single
    // error path that follows the block.
    missingId: {
      // id is set before each lookup, not after it. For example, if btnPayNow is absent, id still
      // equals R.id.btnPayNow at the break, and the twelve later lookups never run.
      id = R.id.amountSpinner;
      AppCompatSpinner amountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (amountSpinner == null) {
        break missingId;
      }

      id = R.id.btnPayNow;
      TextView btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.cvPayment;
      CardView cvPayment = ViewBindings.findChildViewById(rootView, id);
      if (cvPayment == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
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

      id = R.id.llPayment;
      LinearLayout llPayment = ViewBindings.findChildViewById(rootView, id);
      if (llPayment == null) {
        break missingId;
      }

      id = R.id.notifLayout;
      FrameLayout notifLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifLayout == null) {
        break missingId;
      }

      id = R.id.payListSpinner;
      AppCompatSpinner payListSpinner = ViewBindings.findChildViewById(rootView, id);
      if (payListSpinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtNotifCount;
      TextView txtNotifCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifCount == null) {
        break missingId;
      }

      id = R.id.txtPricePerSmsToken;
      TextView txtPricePerSmsToken = ViewBindings.findChildViewById(rootView, id);
      if (txtPricePerSmsToken == null) {
        break missingId;
      }

      id = R.id.txtPriceSelected;
      // If the view with this ID is of a class other than AutofitTextView or a subclass, this
      // assignment fails with ClassCastException instead of reaching the null check.
      AutofitTextView txtPriceSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceSelected == null) {
        break missingId;
      }

      id = R.id.txtPriceToPay;
      TextView txtPriceToPay = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceToPay == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. If rootView is not a RelativeLayout, the cast
      // throws ClassCastException here.
      return new ActivityBuyBinding((RelativeLayout) rootView, amountSpinner, btnPayNow, cvPayment,
          imgArrow, imgBack, imgProfile, llPayment, notifLayout, payListSpinner, toolbar,
          txtNotifCount, txtPricePerSmsToken, txtPriceSelected, txtPriceToPay);
    }
    // The name has the full "package:type/name" form, e.g. "com.ixnono.app:id/btnPayNow".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause, and a layout lacking a
    // view fails at the moment of binding rather than on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
