/*
 * Binds the service code list card. inflate expands R.layout.item_sms_service_code_list and passes
 * the root to bind, which looks up an image and three text views by id under that root. When all
 * four are present, the binding keeps them as final fields with the CardView as getRoot. A missing
 * one ends in a NullPointerException naming it.
 */
package com.ixnono.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

/**
 * Instances come only from bind because the constructor is private, so every field is non-null
 * once a binding exists.
 */
public final class ItemSmsServiceCodeListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgService;

  @NonNull
  public final TextView txtGetCode;

  @NonNull
  public final TextView txtHintText;

  @NonNull
  public final TextView txtServices;

  private ItemSmsServiceCodeListBinding(@NonNull CardView rootView, @NonNull ImageView imgService,
      @NonNull TextView txtGetCode, @NonNull TextView txtHintText, @NonNull TextView txtServices) {
    this.rootView = rootView;
    this.imgService = imgService;
    this.txtGetCode = txtGetCode;
    this.txtHintText = txtHintText;
    this.txtServices = txtServices;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Returns a detached card with no parent, so no parent layout parameters are applied; callers
   * add getRoot themselves.
   */
  @NonNull
  public static ItemSmsServiceCodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmsServiceCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sms_service_code_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmsServiceCodeListBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // The lookup order decides which id is reported. If txtHintText and txtServices are both
    // absent, the break happens at txtHintText and the message names only that view.
    missingId: {
      id = R.id.imgService;
      ImageView imgService = ViewBindings.findChildViewById(rootView, id);
      if (imgService == null) {
        break missingId;
      }

      id = R.id.txtGetCode;
      TextView txtGetCode = ViewBindings.findChildViewById(rootView, id);
      if (txtGetCode == null) {
        break missingId;
      }

      id = R.id.txtHintText;
      TextView txtHintText = ViewBindings.findChildViewById(rootView, id);
      if (txtHintText == null) {
        break missingId;
      }

      id = R.id.txtServices;
      TextView txtServices = ViewBindings.findChildViewById(rootView, id);
      if (txtServices == null) {
        break missingId;
      }

      return new ItemSmsServiceCodeListBinding((CardView) rootView, imgService, txtGetCode,
          txtHintText, txtServices);
    }
    // The message carries the resource name rather than the numeric id, e.g.
    // "com.ixnono.app:id/txtGetCode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
