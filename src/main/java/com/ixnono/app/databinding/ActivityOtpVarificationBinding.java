/*
 * Holds the three views of activity_otp_varification. inflate() inflates the layout and hands the
 * root to bind(), which looks up each required view by id and returns the binding. If any view is
 * missing, bind() throws a NullPointerException that names the first missing id.
 */
package com.ixnono.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

/**
 * Typed references to the views of activity_otp_varification, rooted in a RelativeLayout.
 */
public final class ActivityOtpVarificationBinding implements ViewBinding {
  /**
   * The root passed to bind() is cast to RelativeLayout, so that must be the type of the layout's
   * root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnVerifyOtp;

  @NonNull
  public final AppCompatEditText edtOtp;

  @NonNull
  public final ImageView imgBack;

  private ActivityOtpVarificationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnVerifyOtp, @NonNull AppCompatEditText edtOtp,
      @NonNull ImageView imgBack) {
    this.rootView = rootView;
    this.btnVerifyOtp = btnVerifyOtp;
    this.edtOtp = edtOtp;
    this.imgBack = imgBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpVarificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpVarificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; the root is added to it only when
    // attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.activity_otp_varification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpVarificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of the block, skipping the return, so control reaches the error
    // path with id still set.
    missingId: {
      id = R.id.btnVerifyOtp;
      AppCompatButton btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      id = R.id.edtOtp;
      AppCompatEditText edtOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Reached only when the button, the field and the back image are all found.
      return new ActivityOtpVarificationBinding((RelativeLayout) rootView, btnVerifyOtp, edtOtp,
          imgBack);
    }
    // The id left by the failed check is turned into its resource name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
