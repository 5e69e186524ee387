/*
 * Binds the spinner dropdown item, whose root view is its only TextView. bind checks the root for
 * null, casts it once per field, and the binding exposes it through both getRoot and
 * tvSelectProduct.
 */
package com.ixnono.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnono.app.R;

public final class ItemSpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSelectProduct;

  /**
   * When called from bind, both arguments are the same TextView.
   */
  private ItemSpinnerDropdownBinding(@NonNull TextView rootView,
      @NonNull TextView tvSelectProduct) {
    this.rootView = rootView;
    this.tvSelectProduct = tvSelectProduct;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerDropdownBinding bind(@NonNull View rootView) {
    // Casting null to TextView would not fail, so without this check bind would build a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvSelectProduct = (TextView) rootView;

    return new ItemSpinnerDropdownBinding((TextView) rootView, tvSelectProduct);
  }
}
