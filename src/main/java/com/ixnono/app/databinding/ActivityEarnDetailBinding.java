/*
 * Binds the fourteen views of the activity_earn_detail layout, among them two AppCompatEditText
 * inputs and an AppCompatImageView, to typed public fields. A caller reaches bind either directly
 * with a tree it already holds or through one of the inflate methods. bind either returns a fully
 * populated instance or throws. No partly filled binding can exist, because the constructor is
 * private and runs only after every lookup succeeds.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class ActivityEarnDetailBinding implements ViewBinding {
  /**
   * Only getRoot exposes this, typed as RelativeLayout, which is also the type bind casts the
   * incoming root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText edLink;

  @NonNull
  public final AppCompatEditText edUsername;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final LinearLayout llLink;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final FrameLayout notifLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtEarnToken;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtInfo2;

  @NonNull
  public final TextView txtNotifCount;

  @NonNull
  public final TextView txtProgramName;

  /**
   * Arguments follow the same order as the lookups in bind; all are stored as given, with no
   * checks here.
   */
  private ActivityEarnDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText edLink, @NonNull AppCompatEditText edUsername,
      @NonNull ImageView imgBack, @NonNull AppCompatImageView imgLogo,
      @NonNull ImageView imgProfile, @NonNull LinearLayout llLink, @NonNull LinearLayout llUser,
      @NonNull FrameLayout notifLayout, @NonNull RelativeLayout toolbar,
      @NonNull TextView txtEarnToken, @NonNull TextView txtInfo, @NonNull TextView txtInfo2,
      @NonNull TextView txtNotifCount, @NonNull TextView txtProgramName) {
    this.rootView = rootView;
    this.edLink = edLink;
    this.edUsername = edUsername;
    this.imgBack = imgBack;
    this.imgLogo = imgLogo;
    this.imgProfile = imgProfile;
    this.llLink = llLink;
    this.llUser = llUser;
    this.notifLayout = notifLayout;
    this.toolbar = toolbar;
    this.txtEarnToken = txtEarnToken;
    this.txtInfo = txtInfo;
    this.txtInfo2 = txtInfo2;
    this.txtNotifCount = txtNotifCount;
    this.txtProgramName = txtProgramName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEarnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the returned root is not inside any
    // view tree until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so the binding always wraps
    // the inflated root itself; had the inflater attached it, inflate would return parent instead.
    View root = inflater.inflate(R.layout.activity_earn_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarnDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.edLink;
      // The generic lookup infers its type from this variable, so a view with this id that is not
      // an AppCompatEditText fails with ClassCastException at this assignment instead of returning
      // null.
      AppCompatEditText edLink = ViewBindings.findChildViewById(rootView, id);
      if (edLink == null) {
        break missingId;
      }

      id = R.id.edUsername;
      AppCompatEditText edUsername = ViewBindings.findChildViewById(rootView, id);
      if (edUsername == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.llLink;
      LinearLayout llLink = ViewBindings.findChildViewById(rootView, id);
      if (llLink == null) {
        break missingId;
      }

      id = R.id.llUser;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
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

      id = R.id.txtEarnToken;
      TextView txtEarnToken = ViewBindings.findChildViewById(rootView, id);
      if (txtEarnToken == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtInfo2;
      TextView txtInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo2 == null) {
        break missingId;
      }

      id = R.id.txtNotifCount;
      TextView txtNotifCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifCount == null) {
        break missingId;
      }

      id = R.id.txtProgramName;
      TextView txtProgramName = ViewBindings.findChildViewById(rootView, id);
      if (txtProgramName == null) {
        break missingId;
      }

      // Every local here was checked non-null above, which is what makes the @NonNull fields hold;
      // the root cast still throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityEarnDetailBinding((RelativeLayout) rootView, edLink, edUsername, imgBack,
          imgLogo, imgProfile, llLink, llUser, notifLayout, toolbar, txtEarnToken, txtInfo,
          txtInfo2, txtNotifCount, txtProgramName);
    }
    // Only a break reaches this point, leaving id on the first missing view; if edLink is absent,
    // none of the other thirteen lookups run and the message names edLink even when more views are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Resources.getResourceName gives the package-qualified name for id, so the message identifies
    // the view by name rather than by its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
