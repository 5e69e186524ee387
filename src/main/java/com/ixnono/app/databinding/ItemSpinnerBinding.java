/*
 * Wraps the spinner item layout, whose root is itself the single AppCompatTextView. bind therefore
 * needs no child lookups: it casts the root and stores it twice, as rootView and as
 * tvSelectProduct.
 */
package com.ixnono.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixnono.app.R;

public final class ItemSpinnerBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * This is the same object as rootView, so setting text here changes the view that getRoot
   * returns.
   */
  @NonNull
  public final AppCompatTextView tvSelectProduct;

  private ItemSpinnerBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvSelectProduct) {
    this.rootView = rootView;
    this.tvSelectProduct = tvSelectProduct;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would pass the casts below and the
    // binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    AppCompatTextView tvSelectProduct = (AppCompatTextView) rootView;

    return new ItemSpinnerBinding((AppCompatTextView) rootView, tvSelectProduct);
  }
}
