/*
 * Binds the fragment_rent_number_intro layout, which has a LinearLayout root and two TextViews,
 * reached through inflate or bind. bind finds both children by id before the private constructor
 * stores them, and it throws a NullPointerException naming the first one that is missing.
 */
package com.ixnono.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class FragmentRentNumberIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRentNumber;

  @NonNull
  public final TextView txtClickHere;

  private FragmentRentNumberIntroBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnRentNumber, @NonNull TextView txtClickHere) {
    this.rootView = rootView;
    this.btnRentNumber = btnRentNumber;
    this.txtClickHere = txtClickHere;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentNumberIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRentNumberIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root comes back for bind; with attachToParent
    // true the view is added to parent afterwards, and parent then must not be null.
    View root = inflater.inflate(R.layout.fragment_rent_number_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentNumberIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnRentNumber;
      TextView btnRentNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnRentNumber == null) {
        break missingId;
      }

      // Reached only if btnRentNumber was found. If this lookup fails, id still holds
      // R.id.txtClickHere when the block is left, and that is the name put into the exception.
      id = R.id.txtClickHere;
      TextView txtClickHere = ViewBindings.findChildViewById(rootView, id);
      if (txtClickHere == null) {
        break missingId;
      }

      return new FragmentRentNumberIntroBinding((LinearLayout) rootView, btnRentNumber,
          txtClickHere);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
