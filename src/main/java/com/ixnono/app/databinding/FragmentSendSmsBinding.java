/*
 * Binds the fragment_send_sms layout: a NestedScrollView root holding nine required views, namely
 * a plain EditText, an AppCompatEditText, two AppCompatSpinners and five TextViews. Both inflate
 * methods inflate the layout and pass its root to bind, and bind may also be given a root inflated
 * elsewhere. bind resolves every child by id in field order. Only if all nine are found does the
 * private constructor store them; otherwise the first missing id is raised in a
 * NullPointerException.
 */
package com.ixnono.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class FragmentSendSmsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnSendSms;

  /**
   * Declared as EditText while edtToNumber is AppCompatEditText. Each field type must be
   * compatible with the class used in the layout, or bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final EditText edMessages;

  @NonNull
  public final AppCompatEditText edtToNumber;

  /**
   * Both spinners are AppCompatSpinner; the layout's views with these ids must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatSpinner spinnerFromNumber;

  @NonNull
  public final AppCompatSpinner spinnerToCountry;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtCharacterCount;

  @NonNull
  public final TextView txtPricePerSms;

  @NonNull
  public final TextView txtSmsHistory;

  private FragmentSendSmsBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnSendSms,
      @NonNull EditText edMessages, @NonNull AppCompatEditText edtToNumber,
      @NonNull AppCompatSpinner spinnerFromNumber, @NonNull AppCompatSpinner spinnerToCountry,
      @NonNull TextView txtBalance, @NonNull TextView txtCharacterCount,
      @NonNull TextView txtPricePerSms, @NonNull TextView txtSmsHistory) {
    this.rootView = rootView;
    this.btnSendSms = btnSendSms;
    this.edMessages = edMessages;
    this.edtToNumber = edtToNumber;
    this.spinnerFromNumber = spinnerFromNumber;
    this.spinnerToCountry = spinnerToCountry;
    this.txtBalance = txtBalance;
    this.txtCharacterCount = txtCharacterCount;
    this.txtPricePerSms = txtPricePerSms;
    this.txtSmsHistory = txtSmsHistory;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and keeps attach false so the returned view is the
    // layout root. When attachToParent is true the root is added below, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_send_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendSmsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is assigned before each lookup so that after a break it names the failed view. For
    // example, if spinnerToCountry is absent, the first four lookups pass, the block is left with
    // id equal to R.id.spinnerToCountry, and the four TextView lookups after it never run.
    missingId: {
      id = R.id.btnSendSms;
      TextView btnSendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSms == null) {
        break missingId;
      }

      id = R.id.edMessages;
      EditText edMessages = ViewBindings.findChildViewById(rootView, id);
      if (edMessages == null) {
        break missingId;
      }

      id = R.id.edtToNumber;
      AppCompatEditText edtToNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtToNumber == null) {
        break missingId;
      }

      id = R.id.spinnerFromNumber;
      AppCompatSpinner spinnerFromNumber = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFromNumber == null) {
        break missingId;
      }

      id = R.id.spinnerToCountry;
      AppCompatSpinner spinnerToCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerToCountry == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtCharacterCount;
      TextView txtCharacterCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCharacterCount == null) {
        break missingId;
      }

      id = R.id.txtPricePerSms;
      TextView txtPricePerSms = ViewBindings.findChildViewById(rootView, id);
      if (txtPricePerSms == null) {
        break missingId;
      }

      id = R.id.txtSmsHistory;
      TextView txtSmsHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtSmsHistory == null) {
        break missingId;
      }

      return new FragmentSendSmsBinding((NestedScrollView) rootView, btnSendSms, edMessages,
          edtToNumber, spinnerFromNumber, spinnerToCountry, txtBalance, txtCharacterCount,
          txtPricePerSms, txtSmsHistory);
    }
    // Resolves the int id to its package:type/entry name, so the exception message shows the id as
    // written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
