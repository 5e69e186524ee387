/*
 * Gives typed, non-null references to the views of the activity_security layout. Either inflate
 * overload builds the layout and calls bind, and bind looks up eleven children by id in a fixed
 * order and passes them to the private constructor, which only stores them. No lookup result
 * reaches the constructor unchecked, so every field of a returned binding is set. A missing view
 * makes bind throw instead.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class ActivitySecurityBinding implements ViewBinding {
  /**
   * Same view that was passed to bind; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final FrameLayout notifLayout;

  @NonNull
  public final RelativeLayout rl2FAuthentication;

  @NonNull
  public final TextView txt2FAuthentication;

  @NonNull
  public final TextView txtCloseAccount;

  @NonNull
  public final TextView txtDisable2FA;

  @NonNull
  public final TextView txtEnable2FA;

  @NonNull
  public final TextView txtMyPassword;

  @NonNull
  public final TextView txtNotifCount;

  @NonNull
  public final TextView txtUpdate2FA;

  /**
   * Private; only bind calls it, after finding every argument.
   */
  private ActivitySecurityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgProfile, @NonNull FrameLayout notifLayout,
      @NonNull RelativeLayout rl2FAuthentication, @NonNull TextView txt2FAuthentication,
      @NonNull TextView txtCloseAccount, @NonNull TextView txtDisable2FA,
      @NonNull TextView txtEnable2FA, @NonNull TextView txtMyPassword,
      @NonNull TextView txtNotifCount, @NonNull TextView txtUpdate2FA) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgProfile = imgProfile;
    this.notifLayout = notifLayout;
    this.rl2FAuthentication = rl2FAuthentication;
    this.txt2FAuthentication = txt2FAuthentication;
    this.txtCloseAccount = txtCloseAccount;
    this.txtDisable2FA = txtDisable2FA;
    this.txtEnable2FA = txtEnable2FA;
    this.txtMyPassword = txtMyPassword;
    this.txtNotifCount = txtNotifCount;
    this.txtUpdate2FA = txtUpdate2FA;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params for the root here; attaching happens in the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any attaching, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor, with id left naming the
    // view that was missing; the first absent view in this order ends the search.
    missingId: {
      id = R.id.imgBack;
      // Null means no view with this id exists under rootView; the result is cast to the declared
      // type, so a view of another class throws ClassCastException.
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

      id = R.id.rl2FAuthentication;
      RelativeLayout rl2FAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (rl2FAuthentication == null) {
        break missingId;
      }

      id = R.id.txt2FAuthentication;
      TextView txt2FAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (txt2FAuthentication == null) {
        break missingId;
      }

      id = R.id.txtCloseAccount;
      TextView txtCloseAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtCloseAccount == null) {
        break missingId;
      }

      id = R.id.txtDisable2FA;
      TextView txtDisable2FA = ViewBindings.findChildViewById(rootView, id);
      if (txtDisable2FA == null) {
        break missingId;
      }

      id = R.id.txtEnable2FA;
      TextView txtEnable2FA = ViewBindings.findChildViewById(rootView, id);
      if (txtEnable2FA == null) {
        break missingId;
      }

      id = R.id.txtMyPassword;
      TextView txtMyPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtMyPassword == null) {
        break missingId;
      }

      id = R.id.txtNotifCount;
      TextView txtNotifCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifCount == null) {
        break missingId;
      }

      id = R.id.txtUpdate2FA;
      TextView txtUpdate2FA = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdate2FA == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the layout root to be a
      // RelativeLayout.
      return new ActivitySecurityBinding((RelativeLayout) rootView, imgBack, imgProfile, notifLayout,
          rl2FAuthentication, txt2FAuthentication, txtCloseAccount, txtDisable2FA, txtEnable2FA,
          txtMyPassword, txtNotifCount, txtUpdate2FA);
    }
    // Reached only through a break. The resulting message looks like "Missing required view with
    // ID: com.ixnono.app:id/txtUpdate2FA".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and both inflate overloads are not made to
    // catch it, and only the first missing id is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
