/*
 * Binds the item_earn_data layout, a CardView root with an AppCompatImageView and three TextViews,
 * into final non-null fields. inflate creates the tree and calls bind. bind finds each child by id
 * in turn, throws naming the first missing one, and otherwise builds the binding through the
 * private constructor.
 */
package com.ixnono.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class ItemEarnDataBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed AppCompatImageView, so the view under this id must be an AppCompatImageView or a
   * subclass of it, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final TextView txtEarnToken;

  @NonNull
  public final TextView txtProgramInstruction;

  @NonNull
  public final TextView txtProgramName;

  /**
   * Only bind constructs this, after checking that each of the four children exists.
   */
  private ItemEarnDataBinding(@NonNull CardView rootView, @NonNull AppCompatImageView imgLogo,
      @NonNull TextView txtEarnToken, @NonNull TextView txtProgramInstruction,
      @NonNull TextView txtProgramName) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.txtEarnToken = txtEarnToken;
    this.txtProgramInstruction = txtProgramInstruction;
    this.txtProgramName = txtProgramName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEarnDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEarnDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the root gets parent's layout parameters. It is
    // added afterwards only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_earn_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEarnDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups go imgLogo, txtEarnToken, txtProgramInstruction, txtProgramName. With imgLogo
    // missing, the break comes at once and the error names imgLogo even if others are absent too.
    missingId: {
      id = R.id.imgLogo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.txtEarnToken;
      TextView txtEarnToken = ViewBindings.findChildViewById(rootView, id);
      if (txtEarnToken == null) {
        break missingId;
      }

      id = R.id.txtProgramInstruction;
      TextView txtProgramInstruction = ViewBindings.findChildViewById(rootView, id);
      if (txtProgramInstruction == null) {
        break missingId;
      }

      id = R.id.txtProgramName;
      TextView txtProgramName = ViewBindings.findChildViewById(rootView, id);
      if (txtProgramName == null) {
        break missingId;
      }

      // The CardView cast is where a root of another type fails, with ClassCastException.
      return new ItemEarnDataBinding((CardView) rootView, imgLogo, txtEarnToken,
          txtProgramInstruction, txtProgramName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
