/*
 * Collects the twenty-one views of the activity_purchase_sms_rent_number layout into final typed
 * fields. One of them is the nested binding of the view with id countryLayout. The one-argument
 * inflate delegates to the three-argument form, and that form inflates the layout and passes its
 * root to bind. bind is the only place that constructs the holder. It resolves every id in a fixed
 * sequence and throws on the first gap, so a returned instance always has every field set. The
 * root view is cast to RelativeLayout, which is also the type getRoot returns.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Every field is final and assigned once by the private constructor, so the view references never
 * change after bind returns.
 */
public final class ActivityPurchaseSmsRentNumberBinding implements ViewBinding {
  /**
   * Private, with the typed getRoot as its only accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnRentNumberMultipleService;

  @NonNull
  public final TextView btnRentNumberSingleService;

  @NonNull
  public final TextView btnRentPremiumNumber;

  @NonNull
  public final AppCompatCheckBox checkBoxService;

  /**
   * Holds the binding that bind creates from the countryLayout view, not the raw view, so the
   * included layout's children are checked when that binding is built.
   */
  @NonNull
  public final ItemChooseCountryBinding countryLayout;

  @NonNull
  public final ImageView imgBack;

  /**
   * Typed as AVLoadingIndicatorView from the com.wang.avi library, not as an ImageView, so the
   * view in the layout with this id must be of that class.
   */
  @NonNull
  public final AVLoadingIndicatorView imgCircle;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final LinearLayout llSelectSingleService;

  @NonNull
  public final LinearLayout llSingleMultipleService;

  @NonNull
  public final NestedScrollView nestedScrollViewService;

  @NonNull
  public final FrameLayout notifLayout;

  @NonNull
  public final RelativeLayout rlActionBar;

  @NonNull
  public final RelativeLayout rlLoadMore;

  @NonNull
  public final RecyclerView rvSupportService;

  @NonNull
  public final AppCompatSpinner spinnerService;

  @NonNull
  public final TextView txtHeaderSingleService;

  @NonNull
  public final TextView txtLoadMore;

  @NonNull
  public final TextView txtNotifCount;

  @NonNull
  public final TextView txtRememberText;

  @NonNull
  public final TextView txtServiceDesc;

  /**
   * Private so that instances come only from bind, after all twenty-one lookups have returned
   * non-null views.
   */
  private ActivityPurchaseSmsRentNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnRentNumberMultipleService, @NonNull TextView btnRentNumberSingleService,
      @NonNull TextView btnRentPremiumNumber, @NonNull AppCompatCheckBox checkBoxService,
      @NonNull ItemChooseCountryBinding countryLayout, @NonNull ImageView imgBack,
      @NonNull AVLoadingIndicatorView imgCircle, @NonNull ImageView imgProfile,
      @NonNull LinearLayout llSelectSingleService, @NonNull LinearLayout llSingleMultipleService,
      @NonNull NestedScrollView nestedScrollViewService, @NonNull FrameLayout notifLayout,
      @NonNull RelativeLayout rlActionBar, @NonNull RelativeLayout rlLoadMore,
      @NonNull RecyclerView rvSupportService, @NonNull AppCompatSpinner spinnerService,
      @NonNull TextView txtHeaderSingleService, @NonNull TextView txtLoadMore,
      @NonNull TextView txtNotifCount, @NonNull TextView txtRememberText,
      @NonNull TextView txtServiceDesc) {
    this.rootView = rootView;
    this.btnRentNumberMultipleService = btnRentNumberMultipleService;
    this.btnRentNumberSingleService = btnRentNumberSingleService;
    this.btnRentPremiumNumber = btnRentPremiumNumber;
    this.checkBoxService = checkBoxService;
    this.countryLayout = countryLayout;
    this.imgBack = imgBack;
    this.imgCircle = imgCircle;
    this.imgProfile = imgProfile;
    this.llSelectSingleService = llSelectSingleService;
    this.llSingleMultipleService = llSingleMultipleService;
    this.nestedScrollViewService = nestedScrollViewService;
    this.notifLayout = notifLayout;
    this.rlActionBar = rlActionBar;
    this.rlLoadMore = rlLoadMore;
    this.rvSupportService = rvSupportService;
    this.spinnerService = spinnerService;
    this.txtHeaderSingleService = txtHeaderSingleService;
    this.txtLoadMore = txtLoadMore;
    this.txtNotifCount = txtNotifCount;
    this.txtRememberText = txtRememberText;
    this.txtServiceDesc = txtServiceDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseSmsRentNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment. The root therefore has no parent-generated layout
    // params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseSmsRentNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false because passing true makes LayoutInflater return the parent
    // instead of the new root, and bind needs the new root. Supplying the parent still gives the
    // root matching layout params.
    View root = inflater.inflate(R.layout.activity_purchase_sms_rent_number, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseSmsRentNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id lives outside the labeled block, the value set just before a failing lookup is
    // still available after the break. The successful path returns inside the block.
    missingId: {
      id = R.id.btnRentNumberMultipleService;
      // findChildViewById is generic, so the result is cast to the declared local type on
      // assignment. A view of another class under this id fails with a ClassCastException rather
      // than a null.
      TextView btnRentNumberMultipleService = ViewBindings.findChildViewById(rootView, id);
      if (btnRentNumberMultipleService == null) {
        break missingId;
      }

      id = R.id.btnRentNumberSingleService;
      TextView btnRentNumberSingleService = ViewBindings.findChildViewById(rootView, id);
      if (btnRentNumberSingleService == null) {
        break missingId;
      }

      id = R.id.btnRentPremiumNumber;
      TextView btnRentPremiumNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnRentPremiumNumber == null) {
        break missingId;
      }

      id = R.id.checkBoxService;
      AppCompatCheckBox checkBoxService = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxService == null) {
        break missingId;
      }

      id = R.id.countryLayout;
      View countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }
      // The nested binding is built immediately after its lookup, so it is in place before the
      // remaining ids such as imgBack are checked.
      ItemChooseCountryBinding binding_countryLayout = ItemChooseCountryBinding.bind(countryLayout);

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCircle;
      // This assignment is where a mismatch between the layout's view class and
      // AVLoadingIndicatorView would surface.
      AVLoadingIndicatorView imgCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgCircle == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.llSelectSingleService;
      LinearLayout llSelectSingleService = ViewBindings.findChildViewById(rootView, id);
      if (llSelectSingleService == null) {
        break missingId;
      }

      id = R.id.llSingleMultipleService;
      LinearLayout llSingleMultipleService = ViewBindings.findChildViewById(rootView, id);
      if (llSingleMultipleService == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewService;
      NestedScrollView nestedScrollViewService = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewService == null) {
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

      id = R.id.rlLoadMore;
      RelativeLayout rlLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadMore == null) {
        break missingId;
      }

      id = R.id.rvSupportService;
      RecyclerView rvSupportService = ViewBindings.findChildViewById(rootView, id);
      if (rvSupportService == null) {
        break missingId;
      }

      id = R.id.spinnerService;
      AppCompatSpinner spinnerService = ViewBindings.findChildViewById(rootView, id);
      if (spinnerService == null) {
        break missingId;
      }

      id = R.id.txtHeaderSingleService;
      TextView txtHeaderSingleService = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderSingleService == null) {
        break missingId;
      }

      id = R.id.txtLoadMore;
      TextView txtLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadMore == null) {
        break missingId;
      }

      id = R.id.txtNotifCount;
      TextView txtNotifCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifCount == null) {
        break missingId;
      }

      id = R.id.txtRememberText;
      TextView txtRememberText = ViewBindings.findChildViewById(rootView, id);
      if (txtRememberText == null) {
        break missingId;
      }

      id = R.id.txtServiceDesc;
      TextView txtServiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceDesc == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Many parameters share the
      // TextView type, so swapping two of them would still compile but would bind the wrong views.
      return new ActivityPurchaseSmsRentNumberBinding((RelativeLayout) rootView,
          btnRentNumberMultipleService, btnRentNumberSingleService, btnRentPremiumNumber,
          checkBoxService, binding_countryLayout, imgBack, imgCircle, imgProfile,
          llSelectSingleService, llSingleMultipleService, nestedScrollViewService, notifLayout,
          rlActionBar, rlLoadMore, rvSupportService, spinnerService, txtHeaderSingleService,
          txtLoadMore, txtNotifCount, txtRememberText, txtServiceDesc);
    }
    // Turns the failing integer id into its "package:type/entry" name, such as
    // "com.ixnono.app:id/txtServiceDesc", so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built by concatenation. For example, a missing rvSupportService yields a
    // message ending in ":id/rvSupportService".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
