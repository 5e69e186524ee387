/*
 * Binds the navigation header layout. inflate builds it from R.layout.nav_header_navigation_main,
 * and bind finds an ImageView and a TextView inside the LinearLayout root. The root itself also
 * fills the llHeader field, so getRoot() and llHeader return the same object.
 */
package com.ixnono.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class NavHeaderNavigationMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgUser;

  /**
   * Same object as rootView. bind sets it from the root directly instead of finding it by lookup.
   */
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView txtUserName;

  private NavHeaderNavigationMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgUser,
      @NonNull LinearLayout llHeader, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.llHeader = llHeader;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderNavigationMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderNavigationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create matching layout params. Attaching is done
    // separately, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.nav_header_navigation_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderNavigationMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgUser;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      // No lookup is made here, because findChildViewById searches only below the root. The root
      // is taken and cast instead. This cast, and the one in the return, fail with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llHeader = (LinearLayout) rootView;

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      return new NavHeaderNavigationMainBinding((LinearLayout) rootView, imgUser, llHeader,
          txtUserName);
    }
    // Reached only when imgUser or txtUserName is absent, since llHeader comes from the root and
    // cannot be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
