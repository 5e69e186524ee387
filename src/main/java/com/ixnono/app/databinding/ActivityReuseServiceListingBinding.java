/*
 * Gives typed, non-null references to the views of the activity_reuse_service_listing layout,
 * among them a RecyclerView, a NestedScrollView and a text field. Control runs from either inflate
 * overload to bind, which finds sixteen children by id, turns the rlChatLayout view into a nested
 * LayoutShareBinding and passes everything to the private constructor. Each field is final and
 * assigned once. A missing child stops bind with an exception, so a caller either gets every field
 * set or gets no binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class ActivityReuseServiceListingBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout; getRoot returns it, and all lookups were made
   * beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText edService;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCircle;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final NestedScrollView nestedScrollViewReuse;

  @NonNull
  public final FrameLayout notifLayout;

  @NonNull
  public final RelativeLayout rlActionBar;

  /**
   * Holds a nested binding, not a view; the rlChatLayout view it was built from is reached through
   * LayoutShareBinding.
   */
  @NonNull
  public final LayoutShareBinding rlChatLayout;

  @NonNull
  public final RelativeLayout rlLoadMore;

  @NonNull
  public final RecyclerView rvServicesList;

  @NonNull
  public final TextView txtGetCods;

  @NonNull
  public final TextView txtLoadMore;

  @NonNull
  public final TextView txtNoDataFound;

  @NonNull
  public final TextView txtNotifCount;

  @NonNull
  public final TextView txtSearchNumber;

  @NonNull
  public final TextView txtSearchServices;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityReuseServiceListingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText edService, @NonNull ImageView imgBack, @NonNull ImageView imgCircle,
      @NonNull ImageView imgProfile, @NonNull NestedScrollView nestedScrollViewReuse,
      @NonNull FrameLayout notifLayout, @NonNull RelativeLayout rlActionBar,
      @NonNull LayoutShareBinding rlChatLayout, @NonNull RelativeLayout rlLoadMore,
      @NonNull RecyclerView rvServicesList, @NonNull TextView txtGetCods,
      @NonNull TextView txtLoadMore, @NonNull TextView txtNoDataFound,
      @NonNull TextView txtNotifCount, @NonNull TextView txtSearchNumber,
      @NonNull TextView txtSearchServices) {
    this.rootView = rootView;
    this.edService = edService;
    this.imgBack = imgBack;
    this.imgCircle = imgCircle;
    this.imgProfile = imgProfile;
    this.nestedScrollViewReuse = nestedScrollViewReuse;
    this.notifLayout = notifLayout;
    this.rlActionBar = rlActionBar;
    this.rlChatLayout = rlChatLayout;
    this.rlLoadMore = rlLoadMore;
    this.rvServicesList = rvServicesList;
    this.txtGetCods = txtGetCods;
    this.txtLoadMore = txtLoadMore;
    this.txtNoDataFound = txtNoDataFound;
    this.txtNotifCount = txtNotifCount;
    this.txtSearchNumber = txtSearchNumber;
    this.txtSearchServices = txtSearchServices;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReuseServiceListingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is not attached; the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReuseServiceListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, so parent only shapes the root's
    // layout params; attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_reuse_service_listing, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null parent with attachToParent true throws
      // NullPointerException here, before any binding.
      parent.addView(root);
    }
    // Runs after attaching, so a failed bind leaves the root inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityReuseServiceListingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // break skips the constructor call and jumps to the throw below with id still set to the id
    // that failed; the first missing view in this order is the one reported.
    missingId: {
      id = R.id.edService;
      // Null means no view with this id exists under rootView; the result is cast to the
      // variable's type, so a view of another class throws ClassCastException.
      AppCompatEditText edService = ViewBindings.findChildViewById(rootView, id);
      if (edService == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCircle;
      ImageView imgCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgCircle == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewReuse;
      NestedScrollView nestedScrollViewReuse = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewReuse == null) {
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
      // Found as a plain View because it is only passed to LayoutShareBinding.bind and is never
      // stored itself.
      View rlChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlChatLayout == null) {
        break missingId;
      }
      // Called after the null check, so it always gets an existing view; an exception it throws
      // passes up out of this method uncaught.
      LayoutShareBinding binding_rlChatLayout = LayoutShareBinding.bind(rlChatLayout);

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

      id = R.id.txtNoDataFound;
      TextView txtNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataFound == null) {
        break missingId;
      }

      id = R.id.txtNotifCount;
      TextView txtNotifCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifCount == null) {
        break missingId;
      }

      id = R.id.txtSearchNumber;
      TextView txtSearchNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchNumber == null) {
        break missingId;
      }

      id = R.id.txtSearchServices;
      TextView txtSearchServices = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchServices == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivityReuseServiceListingBinding((RelativeLayout) rootView, edService, imgBack,
          imgCircle, imgProfile, nestedScrollViewReuse, notifLayout, rlActionBar, binding_rlChatLayout,
          rlLoadMore, rvServicesList, txtGetCods, txtLoadMore, txtNoDataFound, txtNotifCount,
          txtSearchNumber, txtSearchServices);
    }
    // Reached only by a break. An example message: "Missing required view with ID:
    // com.ixnono.app:id/txtSearchServices".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither inflate overload nor bind declares it, and callers
    // are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
