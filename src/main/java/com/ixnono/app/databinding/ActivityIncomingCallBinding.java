/*
 * Wraps the inflated incoming-call screen and keeps direct references to its controls and status
 * texts. inflate inflates the layout resource and passes the root to bind, and bind can also be
 * called directly on an inflated view. bind finds each child by id in order and creates an
 * instance only if all are present; otherwise it throws a NullPointerException that names the
 * first missing id.
 */
package com.ixnono.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class ActivityIncomingCallBinding implements ViewBinding {
  /**
   * Root bind received, cast to RelativeLayout when the instance is built; any other root type
   * throws ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView txtAnswer;

  @NonNull
  public final TextView txtHangup;

  @NonNull
  public final TextView txtHold;

  @NonNull
  public final TextView txtPhoneNumber;

  @NonNull
  public final TextView txtSpeaker;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTimer;

  private ActivityIncomingCallBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull TextView txtAnswer, @NonNull TextView txtHangup,
      @NonNull TextView txtHold, @NonNull TextView txtPhoneNumber, @NonNull TextView txtSpeaker,
      @NonNull TextView txtStatus, @NonNull TextView txtTimer) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.txtAnswer = txtAnswer;
    this.txtHangup = txtHangup;
    this.txtHold = txtHold;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtSpeaker = txtSpeaker;
    this.txtStatus = txtStatus;
    this.txtTimer = txtTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, and the root is added before bind, so it stays
   * attached if bind throws.
   */
  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not parent, while still
    // applying layout parameters for parent.
    View root = inflater.inflate(R.layout.activity_incoming_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing view in the listed order, and no partial binding is
   * returned.
   */
  @NonNull
  public static ActivityIncomingCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it at the failed lookup; if llBottom through
    // txtSpeaker are found but txtStatus is not, id holds R.id.txtStatus.
    missingId: {
      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.txtAnswer;
      TextView txtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswer == null) {
        break missingId;
      }

      id = R.id.txtHangup;
      TextView txtHangup = ViewBindings.findChildViewById(rootView, id);
      if (txtHangup == null) {
        break missingId;
      }

      id = R.id.txtHold;
      TextView txtHold = ViewBindings.findChildViewById(rootView, id);
      if (txtHold == null) {
        break missingId;
      }

      id = R.id.txtPhoneNumber;
      TextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txtSpeaker;
      TextView txtSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeaker == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTimer;
      TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      // Reached only once all eight children are found, so every field of the new instance is
      // non-null.
      return new ActivityIncomingCallBinding((RelativeLayout) rootView, llBottom, txtAnswer,
          txtHangup, txtHold, txtPhoneNumber, txtSpeaker, txtStatus, txtTimer);
    }
    // Reached only through a break. The resource name makes the NullPointerException message point
    // at the layout id, for example "com.ixnono.app:id/txtTimer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
