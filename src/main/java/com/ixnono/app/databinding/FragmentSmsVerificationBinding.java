/*
 * Wraps the views of the fragment_sms_verification layout: an editable service field, a
 * RecyclerView of services with a load-more RelativeLayout, a loading indicator and several
 * TextViews. The inflate overloads create the layout and defer to bind, which resolves each
 * required child by ID, throws with the first missing ID, and otherwise builds the instance
 * through the private constructor. The root NestedScrollView is exposed twice, through getRoot and
 * through the nestedScrollViewServices field.
 */
package com.ixnono.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class FragmentSmsVerificationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnBuyCredit;

  @NonNull
  public final AppCompatEditText edService;

  @NonNull
  public final AVLoadingIndicatorView imgCircle;

  @NonNull
  public final NestedScrollView nestedScrollViewServices;

  @NonNull
  public final RelativeLayout rlLoadMore;

  @NonNull
  public final RecyclerView rvServicesList;

  @NonNull
  public final TextView txtGetCods;

  @NonNull
  public final TextView txtLoadMore;

  @NonNull
  public final TextView txtNoDataFoundService;

  @NonNull
  public final TextView txtSearchServices;

  @NonNull
  public final TextView txtSuggestService;

  private FragmentSmsVerificationBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnBuyCredit, @NonNull AppCompatEditText edService,
      @NonNull AVLoadingIndicatorView imgCircle,
      @NonNull NestedScrollView nestedScrollViewServices, @NonNull RelativeLayout rlLoadMore,
      @NonNull RecyclerView rvServicesList, @NonNull TextView txtGetCods,
      @NonNull TextView txtLoadMore, @NonNull TextView txtNoDataFoundService,
      @NonNull TextView txtSearchServices, @NonNull TextView txtSuggestService) {
    // Receives arguments that bind has already checked for null. rootView and
    // nestedScrollViewServices arrive as the same object.
    this.rootView = rootView;
    this.btnBuyCredit = btnBuyCredit;
    this.edService = edService;
    this.imgCircle = imgCircle;
    this.nestedScrollViewServices = nestedScrollViewServices;
    this.rlLoadMore = rlLoadMore;
    this.rvServicesList = rvServicesList;
    this.txtGetCods = txtGetCods;
    this.txtLoadMore = txtLoadMore;
    this.txtNoDataFoundService = txtNoDataFoundService;
    this.txtSearchServices = txtSearchServices;
    this.txtSuggestService = txtSuggestService;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the layout root, which is also stored in nestedScrollViewServices.
    return rootView;
  }

  @NonNull
  public static FragmentSmsVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout root itself for bind. Any parent given is
    // used only to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_sms_verification, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, which requires a non-null parent whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsVerificationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each null result breaks out of this block. If btnBuyCredit and edService exist but imgCircle
    // does not, id still holds R.id.imgCircle at the break and the exception names it.
    missingId: {
      id = R.id.btnBuyCredit;
      TextView btnBuyCredit = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyCredit == null) {
        break missingId;
      }

      id = R.id.edService;
      AppCompatEditText edService = ViewBindings.findChildViewById(rootView, id);
      if (edService == null) {
        break missingId;
      }

      id = R.id.imgCircle;
      // A view with this ID that is not an AVLoadingIndicatorView fails the cast with
      // ClassCastException, not with the missing-view message.
      AVLoadingIndicatorView imgCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgCircle == null) {
        break missingId;
      }

      // Obtained by casting the root rather than by an ID lookup, so there is no null check and no
      // missing-ID message for it. A root of another type throws ClassCastException here, before
      // the remaining lookups run.
      NestedScrollView nestedScrollViewServices = (NestedScrollView) rootView;

      id = R.id.rlLoadMore;
      RelativeLayout rlLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadMore == null) {
        break missingId;
      }

      id = R.id.rvServicesList;
      RecyclerView rvServicesList = ViewBindings.findChildViewById(rootView, id);
      if (rvServicesList == null) {
        break missingId;
      }

      id = R.id.txtGetCods;
      TextView txtGetCods = ViewBindings.findChildViewById(rootView, id);
      if (txtGetCods == null) {
        break missingId;
      }

      id = R.id.txtLoadMore;
      TextView txtLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadMore == null) {
        break missingId;
      }

      id = R.id.txtNoDataFoundService;
      TextView txtNoDataFoundService = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataFoundService == null) {
        break missingId;
      }

      id = R.id.txtSearchServices;
      TextView txtSearchServices = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchServices == null) {
        break missingId;
      }

      id = R.id.txtSuggestService;
      TextView txtSuggestService = ViewBindings.findChildViewById(rootView, id);
      if (txtSuggestService == null) {
        break missingId;
      }

      // Repeats the root cast; both constructor arguments end up pointing to the same view.
      return new FragmentSmsVerificationBinding((NestedScrollView) rootView, btnBuyCredit,
          edService, imgCircle, nestedScrollViewServices, rlLoadMore, rvServicesList, txtGetCods,
          txtLoadMore, txtNoDataFoundService, txtSearchServices, txtSuggestService);
    }
    // Resolves the ID to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raises NullPointerException, so no instance is ever built with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
