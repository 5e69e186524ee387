/*
 * Binds the fragment_rent_numbers layout, whose NestedScrollView root holds seven required
 * TextViews, five of them named as buttons. The inflate overloads create the view tree and hand it
 * to bind. bind, which can also be used on an existing root, looks up each child by id in field
 * order and builds the object through the private constructor only when all seven exist. The first
 * id not found ends binding with a NullPointerException that names it.
 */
package com.ixnono.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class FragmentRentNumbersBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnCallForwarding;

  @NonNull
  public final TextView btnPremiumSmsNumber;

  @NonNull
  public final TextView btnPremiumVoiceNumber;

  @NonNull
  public final TextView btnSmsNumber;

  @NonNull
  public final TextView btnVoiceNumber;

  @NonNull
  public final TextView txtReadMoreText;

  @NonNull
  public final TextView txtSmsCode;

  private FragmentRentNumbersBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnCallForwarding, @NonNull TextView btnPremiumSmsNumber,
      @NonNull TextView btnPremiumVoiceNumber, @NonNull TextView btnSmsNumber,
      @NonNull TextView btnVoiceNumber, @NonNull TextView txtReadMoreText,
      @NonNull TextView txtSmsCode) {
    this.rootView = rootView;
    this.btnCallForwarding = btnCallForwarding;
    this.btnPremiumSmsNumber = btnPremiumSmsNumber;
    this.btnPremiumVoiceNumber = btnPremiumVoiceNumber;
    this.btnSmsNumber = btnSmsNumber;
    this.btnVoiceNumber = btnVoiceNumber;
    this.txtReadMoreText = txtReadMoreText;
    this.txtSmsCode = txtSmsCode;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attach; the root then has no parent-derived layout params
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRentNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rent_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentNumbersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A break leaves the id of the failing lookup in id, and later lookups are skipped. So with
    // both btnSmsNumber and txtSmsCode missing, only btnSmsNumber is reported.
    missingId: {
      id = R.id.btnCallForwarding;
      TextView btnCallForwarding = ViewBindings.findChildViewById(rootView, id);
      if (btnCallForwarding == null) {
        break missingId;
      }

      id = R.id.btnPremiumSmsNumber;
      TextView btnPremiumSmsNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnPremiumSmsNumber == null) {
        break missingId;
      }

      id = R.id.btnPremiumVoiceNumber;
      TextView btnPremiumVoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnPremiumVoiceNumber == null) {
        break missingId;
      }

      id = R.id.btnSmsNumber;
      TextView btnSmsNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnSmsNumber == null) {
        break missingId;
      }

      id = R.id.btnVoiceNumber;
      TextView btnVoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceNumber == null) {
        break missingId;
      }

      id = R.id.txtReadMoreText;
      TextView txtReadMoreText = ViewBindings.findChildViewById(rootView, id);
      if (txtReadMoreText == null) {
        break missingId;
      }

      id = R.id.txtSmsCode;
      TextView txtSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (txtSmsCode == null) {
        break missingId;
      }

      // The unchecked cast requires the view passed to bind to be a NestedScrollView; any other
      // root throws ClassCastException at this point.
      return new FragmentRentNumbersBinding((NestedScrollView) rootView, btnCallForwarding,
          btnPremiumSmsNumber, btnPremiumVoiceNumber, btnSmsNumber, btnVoiceNumber,
          txtReadMoreText, txtSmsCode);
    }
    // getResourceName gives the full package:type/entry name, which reads better in the message
    // than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
