/*
 * Gives typed access to the activity_chat_boat layout: a WebView, the back and profile images and
 * the notification badge. There is no nested binding here. inflate builds the tree and hands its
 * root to bind, which resolves the five required children by id in order. bind constructs the
 * binding only when all five are found, or throws a NullPointerException naming the first missing
 * id.
 */
package com.ixnono.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class ActivityChatBoatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final FrameLayout notifLayout;

  @NonNull
  public final TextView txtNotifCount;

  @NonNull
  public final WebView webView;

  private ActivityChatBoatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgProfile, @NonNull FrameLayout notifLayout,
      @NonNull TextView txtNotifCount, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgProfile = imgProfile;
    this.notifLayout = notifLayout;
    this.txtNotifCount = txtNotifCount;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBoatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBoatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a non-null parent only
    // supplies layout params, and addView does the attaching, so attachToParent true needs a
    // parent.
    View root = inflater.inflate(R.layout.activity_chat_boat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBoatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups stop at the first null, so with notifLayout and webView both absent the error names
    // notifLayout and webView is never searched.
    missingId: {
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

      id = R.id.txtNotifCount;
      TextView txtNotifCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifCount == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException rather
      // than the missing-view error.
      return new ActivityChatBoatBinding((RelativeLayout) rootView, imgBack, imgProfile,
          notifLayout, txtNotifCount, webView);
    }
    // Only reached by a break; id is the lookup that failed, resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
