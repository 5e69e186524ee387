/*
 * Gives typed access to the profile layout's views: a NestedScrollView root plus 21 children, made
 * up of three AppCompatEditText fields, two ImageViews, three LinearLayouts, two RelativeLayouts
 * and eleven TextViews. Either inflate method inflates fragment_profile and passes the result to
 * bind, which can also be used on a root inflated elsewhere. bind looks the children up one by one
 * and calls the private constructor only after every lookup has returned a view, so each public
 * field of a returned object is non-null. The first missing id aborts binding with a
 * NullPointerException naming it.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is NestedScrollView rather than
   * View, so callers can use scroll methods without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as AppCompatEditText; the layout's view with this id must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText edCountry;

  @NonNull
  public final AppCompatEditText edMobile;

  @NonNull
  public final AppCompatEditText edName;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llCallBalance;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlEditProfile;

  @NonNull
  public final TextView txtAllBalance;

  @NonNull
  public final TextView txtCallBalance;

  @NonNull
  public final TextView txtChangePassword;

  @NonNull
  public final TextView txtEditUpdate;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtLiveSupport;

  @NonNull
  public final TextView txtPrivacy;

  @NonNull
  public final TextView txtRefer;

  @NonNull
  public final TextView txtSecurity;

  @NonNull
  public final TextView txtShare;

  @NonNull
  public final TextView txtSmsHistory;

  /**
   * Takes the 22 views by position, so bind must pass them in this exact order. Several neighbours
   * share a type, such as the eleven TextViews, so a swapped argument would still compile but wire
   * the wrong view to a field.
   */
  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatEditText edCountry, @NonNull AppCompatEditText edMobile,
      @NonNull AppCompatEditText edName, @NonNull ImageView imgEdit, @NonNull ImageView imgUser,
      @NonNull LinearLayout llBalance, @NonNull LinearLayout llCallBalance,
      @NonNull LinearLayout llLogout, @NonNull RelativeLayout rlEdit,
      @NonNull RelativeLayout rlEditProfile, @NonNull TextView txtAllBalance,
      @NonNull TextView txtCallBalance, @NonNull TextView txtChangePassword,
      @NonNull TextView txtEditUpdate, @NonNull TextView txtEmail, @NonNull TextView txtLiveSupport,
      @NonNull TextView txtPrivacy, @NonNull TextView txtRefer, @NonNull TextView txtSecurity,
      @NonNull TextView txtShare, @NonNull TextView txtSmsHistory) {
    this.rootView = rootView;
    this.edCountry = edCountry;
    this.edMobile = edMobile;
    this.edName = edName;
    this.imgEdit = imgEdit;
    this.imgUser = imgUser;
    this.llBalance = llBalance;
    this.llCallBalance = llCallBalance;
    this.llLogout = llLogout;
    this.rlEdit = rlEdit;
    this.rlEditProfile = rlEditProfile;
    this.txtAllBalance = txtAllBalance;
    this.txtCallBalance = txtCallBalance;
    this.txtChangePassword = txtChangePassword;
    this.txtEditUpdate = txtEditUpdate;
    this.txtEmail = txtEmail;
    this.txtLiveSupport = txtLiveSupport;
    this.txtPrivacy = txtPrivacy;
    this.txtRefer = txtRefer;
    this.txtSecurity = txtSecurity;
    this.txtShare = txtShare;
    this.txtSmsHistory = txtSmsHistory;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params;
    // use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's root, which bind needs.
    // parent is still used to build layout params, and attaching happens by hand just below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup so that on a break it names the view that failed; the checks
    // run in field order and stop at the first absence. For example, with edCountry and edMobile
    // present but edName missing, two lookups succeed, id becomes R.id.edName, and none of the 18
    // later lookups run, so any further missing views show up only on later attempts.
    missingId: {
      id = R.id.edCountry;
      AppCompatEditText edCountry = ViewBindings.findChildViewById(rootView, id);
      if (edCountry == null) {
        break missingId;
      }

      id = R.id.edMobile;
      AppCompatEditText edMobile = ViewBindings.findChildViewById(rootView, id);
      if (edMobile == null) {
        break missingId;
      }

      id = R.id.edName;
      AppCompatEditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.imgUser;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.llBalance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.llCallBalance;
      LinearLayout llCallBalance = ViewBindings.findChildViewById(rootView, id);
      if (llCallBalance == null) {
        break missingId;
      }

      id = R.id.llLogout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.rlEdit;
      RelativeLayout rlEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rlEditProfile;
      RelativeLayout rlEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlEditProfile == null) {
        break missingId;
      }

      id = R.id.txtAllBalance;
      TextView txtAllBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtAllBalance == null) {
        break missingId;
      }

      id = R.id.txtCallBalance;
      TextView txtCallBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtCallBalance == null) {
        break missingId;
      }

      id = R.id.txtChangePassword;
      TextView txtChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (txtChangePassword == null) {
        break missingId;
      }

      id = R.id.txtEditUpdate;
      TextView txtEditUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtEditUpdate == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtLiveSupport;
      TextView txtLiveSupport = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveSupport == null) {
        break missingId;
      }

      id = R.id.txtPrivacy;
      TextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy == null) {
        break missingId;
      }

      id = R.id.txtRefer;
      TextView txtRefer = ViewBindings.findChildViewById(rootView, id);
      if (txtRefer == null) {
        break missingId;
      }

      id = R.id.txtSecurity;
      TextView txtSecurity = ViewBindings.findChildViewById(rootView, id);
      if (txtSecurity == null) {
        break missingId;
      }

      id = R.id.txtShare;
      TextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.txtSmsHistory;
      TextView txtSmsHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtSmsHistory == null) {
        break missingId;
      }

      // The cast to NestedScrollView is unchecked, so a root of another class fails here with
      // ClassCastException, and only after all 21 lookups have passed.
      return new FragmentProfileBinding((NestedScrollView) rootView, edCountry, edMobile, edName,
          imgEdit, imgUser, llBalance, llCallBalance, llLogout, rlEdit, rlEditProfile,
          txtAllBalance, txtCallBalance, txtChangePassword, txtEditUpdate, txtEmail, txtLiveSupport,
          txtPrivacy, txtRefer, txtSecurity, txtShare, txtSmsHistory);
    }
    // Resolves the numeric id to its resource name in package:type/entry form, so the message
    // reads like the id used in the layout, for example ending in id/edName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
