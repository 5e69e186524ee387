/*
 * Binds the seven child views of the fragment_make_calls layout, whose root is a RelativeLayout,
 * into typed final fields. Both inflate methods create the view tree and pass it to bind, which
 * looks up each child by id in field order, throws naming the first one missing, and otherwise
 * returns an instance with every field set.
 */
package com.ixnono.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class FragmentMakeCallsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a TextView, so it offers only TextView and View methods.
   */
  @NonNull
  public final TextView btnAddBalance;

  @NonNull
  public final ImageView imgDiadPad;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final TextView txtCallingBalance;

  @NonNull
  public final TextView txtCallingFaq;

  @NonNull
  public final TextView txtCallingService;

  @NonNull
  public final TextView txtPremiumNumber;

  /**
   * Private, so instances come only from bind once all seven views are found.
   */
  private FragmentMakeCallsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAddBalance, @NonNull ImageView imgDiadPad, @NonNull ImageView imgInfo,
      @NonNull TextView txtCallingBalance, @NonNull TextView txtCallingFaq,
      @NonNull TextView txtCallingService, @NonNull TextView txtPremiumNumber) {
    this.rootView = rootView;
    this.btnAddBalance = btnAddBalance;
    this.imgDiadPad = imgDiadPad;
    this.imgInfo = imgInfo;
    this.txtCallingBalance = txtCallingBalance;
    this.txtCallingFaq = txtCallingFaq;
    this.txtCallingService = txtCallingService;
    this.txtPremiumNumber = txtPremiumNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMakeCallsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakeCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root that bind needs; parent is passed
    // only so the root gets matching layout params.
    View root = inflater.inflate(R.layout.fragment_make_calls, parent, false);
    // parent must be non-null when attachToParent is true; the attach happens before bind, so the
    // root stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMakeCallsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves this block with id naming the missing view;
    // reaching the return means all seven were found.
    missingId: {
      id = R.id.btnAddBalance;
      TextView btnAddBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBalance == null) {
        break missingId;
      }

      id = R.id.imgDiadPad;
      ImageView imgDiadPad = ViewBindings.findChildViewById(rootView, id);
      if (imgDiadPad == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.txtCallingBalance;
      TextView txtCallingBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtCallingBalance == null) {
        break missingId;
      }

      id = R.id.txtCallingFaq;
      TextView txtCallingFaq = ViewBindings.findChildViewById(rootView, id);
      if (txtCallingFaq == null) {
        break missingId;
      }

      id = R.id.txtCallingService;
      TextView txtCallingService = ViewBindings.findChildViewById(rootView, id);
      if (txtCallingService == null) {
        break missingId;
      }

      id = R.id.txtPremiumNumber;
      TextView txtPremiumNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPremiumNumber == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of another class throws ClassCastException
      // here.
      return new FragmentMakeCallsBinding((RelativeLayout) rootView, btnAddBalance, imgDiadPad,
          imgInfo, txtCallingBalance, txtCallingFaq, txtCallingService, txtPremiumNumber);
    }
    // Example: if only imgInfo is missing, btnAddBalance and imgDiadPad are found, id is
    // R.id.imgInfo at the break, and the message ends with its resource name in package:id/imgInfo
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
