/*
 * Binds the views of the activity_earn layout to typed fields so callers skip their own id
 * lookups. Both inflate methods end in bind, and bind can also take a tree inflated elsewhere. It
 * looks up eight ids in a fixed order and stops at the first one it cannot find. Only after all
 * eight succeed does it call the private constructor, so every field of a returned instance holds
 * a view.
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

public final class ActivityEarnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final FrameLayout notifLayout;

  @NonNull
  public final RecyclerView rvEarnList;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtCurrentBalance;

  @NonNull
  public final TextView txtNoDataFound;

  @NonNull
  public final TextView txtNotifCount;

  /**
   * Private, so bind is the only way to obtain an instance; it only stores the references it is
   * given.
   */
  private ActivityEarnBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgProfile, @NonNull FrameLayout notifLayout,
      @NonNull RecyclerView rvEarnList, @NonNull RelativeLayout toolbar,
      @NonNull TextView txtCurrentBalance, @NonNull TextView txtNoDataFound,
      @NonNull TextView txtNotifCount) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgProfile = imgProfile;
    this.notifLayout = notifLayout;
    this.rvEarnList = rvEarnList;
    this.toolbar = toolbar;
    this.txtCurrentBalance = txtCurrentBalance;
    this.txtNoDataFound = txtNoDataFound;
    this.txtNotifCount = txtNotifCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent with false so it can build the root's layout params from parent
    // without adding the root; the add happens below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarnBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.imgBack;
      // Searches the views beneath rootView and returns null instead of throwing when none has
      // this id, which the check below turns into a break.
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

      id = R.id.rvEarnList;
      RecyclerView rvEarnList = ViewBindings.findChildViewById(rootView, id);
      if (rvEarnList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtCurrentBalance;
      TextView txtCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentBalance == null) {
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

      // The cast requires the layout's root to be a RelativeLayout; another root type would throw
      // ClassCastException here, after all eight lookups have passed.
      return new ActivityEarnBinding((RelativeLayout) rootView, imgBack, imgProfile, notifLayout,
          rvEarnList, toolbar, txtCurrentBalance, txtNoDataFound, txtNotifCount);
    }
    // Reached only through a break, so id names the first absent view in lookup order: with
    // toolbar and txtNotifCount both absent, toolbar is reported because it is checked fifth and
    // txtNotifCount eighth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
