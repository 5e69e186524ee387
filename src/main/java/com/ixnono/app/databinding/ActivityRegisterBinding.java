/*
 * Gives typed, non-null references to the views of the activity_register layout. Either inflate
 * overload builds the layout and passes its root to bind, and bind can also be called on a root
 * built elsewhere. bind finds each required child by id and hands them all to the private
 * constructor, so every public field is set once. It throws rather than return a partial binding.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSignUp;

  @NonNull
  public final AppCompatEditText edtCPassword;

  @NonNull
  public final AppCompatEditText edtEmail;

  @NonNull
  public final AppCompatEditText edtPassword;

  @NonNull
  public final ImageView imgChatBoat;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final RelativeLayout rlChatLayout;

  @NonNull
  public final TextView txtSignInDesc;

  @NonNull
  public final TextView txtSignInText;

  @NonNull
  public final TextView txtSignUp;

  /**
   * Private, so bind is the only way to make an instance; values are stored unchecked because bind
   * has already found each one.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnSignUp,
      @NonNull AppCompatEditText edtCPassword, @NonNull AppCompatEditText edtEmail,
      @NonNull AppCompatEditText edtPassword, @NonNull ImageView imgChatBoat,
      @NonNull ImageView imgLogo, @NonNull ImageView imgShare, @NonNull RelativeLayout rlChatLayout,
      @NonNull TextView txtSignInDesc, @NonNull TextView txtSignInText, @NonNull TextView txtSignUp) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.edtCPassword = edtCPassword;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.imgChatBoat = imgChatBoat;
    this.imgLogo = imgLogo;
    this.imgShare = imgShare;
    this.rlChatLayout = rlChatLayout;
    this.txtSignInDesc = txtSignInDesc;
    this.txtSignInText = txtSignInText;
    this.txtSignUp = txtSignUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a parent, and the
    // caller must place it in a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent; the addView below then attaches it, so attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id being
    // sought, and the code after the block reports it; lookups stop at the first missing view in
    // the order below.
    missingId: {
      id = R.id.btnSignUp;
      // Null means no view with this id exists under rootView; the result is cast to the
      // variable's type, so a view of another class raises ClassCastException.
      AppCompatButton btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.edtCPassword;
      AppCompatEditText edtCPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtCPassword == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      AppCompatEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      AppCompatEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.imgChatBoat;
      ImageView imgChatBoat = ViewBindings.findChildViewById(rootView, id);
      if (imgChatBoat == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.rlChatLayout;
      RelativeLayout rlChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlChatLayout == null) {
        break missingId;
      }

      id = R.id.txtSignInDesc;
      TextView txtSignInDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtSignInDesc == null) {
        break missingId;
      }

      id = R.id.txtSignInText;
      TextView txtSignInText = ViewBindings.findChildViewById(rootView, id);
      if (txtSignInText == null) {
        break missingId;
      }

      id = R.id.txtSignUp;
      TextView txtSignUp = ViewBindings.findChildViewById(rootView, id);
      if (txtSignUp == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast needs the layout root to be a
      // RelativeLayout, otherwise it throws ClassCastException.
      return new ActivityRegisterBinding((RelativeLayout) rootView, btnSignUp, edtCPassword, edtEmail,
          edtPassword, imgChatBoat, imgLogo, imgShare, rlChatLayout, txtSignInDesc, txtSignInText,
          txtSignUp);
    }
    // Reached only through a break. The name has the form "com.ixnono.app:id/txtSignUp".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and both inflate overloads need not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
