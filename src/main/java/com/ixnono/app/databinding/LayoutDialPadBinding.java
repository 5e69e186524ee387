/*
 * Binds the dial pad layout. inflate expands R.layout.layout_dial_pad, and bind finds three
 * ImageViews, one TextView and nine RelativeLayouts by id under a LinearLayout root. The binding
 * is built only when all thirteen are present, and the caller then reaches each one as a final
 * field. The first missing id aborts bind with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

/**
 * Instances exist only through bind, so holding one guarantees that all thirteen child fields are
 * non-null.
 */
public final class LayoutDialPadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEndCall;

  @NonNull
  public final ImageView imgKeyBoardHide;

  @NonNull
  public final ImageView imgMakeCall;

  @NonNull
  public final TextView ll1;

  /**
   * The RelativeLayout fields are rl0 and rl2 through rl9. There is no rl1 field, and ll1 is bound
   * as a TextView.
   */
  @NonNull
  public final RelativeLayout rl0;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RelativeLayout rl5;

  @NonNull
  public final RelativeLayout rl6;

  @NonNull
  public final RelativeLayout rl7;

  @NonNull
  public final RelativeLayout rl8;

  @NonNull
  public final RelativeLayout rl9;

  /**
   * Takes fourteen parameters: the root, then the thirteen children in the same order bind looks
   * them up.
   */
  private LayoutDialPadBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEndCall,
      @NonNull ImageView imgKeyBoardHide, @NonNull ImageView imgMakeCall, @NonNull TextView ll1,
      @NonNull RelativeLayout rl0, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3,
      @NonNull RelativeLayout rl4, @NonNull RelativeLayout rl5, @NonNull RelativeLayout rl6,
      @NonNull RelativeLayout rl7, @NonNull RelativeLayout rl8, @NonNull RelativeLayout rl9) {
    this.rootView = rootView;
    this.imgEndCall = imgEndCall;
    this.imgKeyBoardHide = imgKeyBoardHide;
    this.imgMakeCall = imgMakeCall;
    this.ll1 = ll1;
    this.rl0 = rl0;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rl5 = rl5;
    this.rl6 = rl6;
    this.rl7 = rl7;
    this.rl8 = rl8;
    this.rl9 = rl9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, addView throws NullPointerException, so pass a
   * parent whenever attaching.
   */
  @NonNull
  public static LayoutDialPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dial_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialPadBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Thirteen lookups run in field order. For example, if rl3 and rl9 are both missing, the break
    // at rl3 leaves id there, and rl9 goes unreported until rl3 is present.
    missingId: {
      id = R.id.imgEndCall;
      ImageView imgEndCall = ViewBindings.findChildViewById(rootView, id);
      if (imgEndCall == null) {
        break missingId;
      }

      id = R.id.imgKeyBoardHide;
      ImageView imgKeyBoardHide = ViewBindings.findChildViewById(rootView, id);
      if (imgKeyBoardHide == null) {
        break missingId;
      }

      id = R.id.imgMakeCall;
      ImageView imgMakeCall = ViewBindings.findChildViewById(rootView, id);
      if (imgMakeCall == null) {
        break missingId;
      }

      // ll1 is looked up as a TextView, so the layout must give this id to a TextView or a
      // subclass of it, or the assignment throws ClassCastException.
      id = R.id.ll1;
      TextView ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.rl0;
      RelativeLayout rl0 = ViewBindings.findChildViewById(rootView, id);
      if (rl0 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl4;
      RelativeLayout rl4 = ViewBindings.findChildViewById(rootView, id);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.rl5;
      RelativeLayout rl5 = ViewBindings.findChildViewById(rootView, id);
      if (rl5 == null) {
        break missingId;
      }

      id = R.id.rl6;
      RelativeLayout rl6 = ViewBindings.findChildViewById(rootView, id);
      if (rl6 == null) {
        break missingId;
      }

      id = R.id.rl7;
      RelativeLayout rl7 = ViewBindings.findChildViewById(rootView, id);
      if (rl7 == null) {
        break missingId;
      }

      id = R.id.rl8;
      RelativeLayout rl8 = ViewBindings.findChildViewById(rootView, id);
      if (rl8 == null) {
        break missingId;
      }

      id = R.id.rl9;
      RelativeLayout rl9 = ViewBindings.findChildViewById(rootView, id);
      if (rl9 == null) {
        break missingId;
      }

      // The root cast runs only after all children are found. A root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view message.
      return new LayoutDialPadBinding((LinearLayout) rootView, imgEndCall, imgKeyBoardHide,
          imgMakeCall, ll1, rl0, rl2, rl3, rl4, rl5, rl6, rl7, rl8, rl9);
    }
    // For example, "com.ixnono.app:id/rl5".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
