/*
 * Binds the supported service card. inflate expands R.layout.item_supported_service, and bind
 * finds imgService and txtServiceName under the root and wraps them with the CardView root. If
 * either is absent, bind throws a NullPointerException naming it instead of returning a partial
 * binding.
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

public final class ItemSupportedServiceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgService;

  @NonNull
  public final TextView txtServiceName;

  private ItemSupportedServiceBinding(@NonNull CardView rootView, @NonNull ImageView imgService,
      @NonNull TextView txtServiceName) {
    this.rootView = rootView;
    this.imgService = imgService;
    this.txtServiceName = txtServiceName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportedServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Only this overload can attach. With attachToParent true, the card is added to parent and also
   * returned as getRoot, so parent must be non-null.
   */
  @NonNull
  public static ItemSupportedServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_supported_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportedServiceBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // imgService is looked up first, so a card lacking both views reports imgService.
    missingId: {
      id = R.id.imgService;
      ImageView imgService = ViewBindings.findChildViewById(rootView, id);
      if (imgService == null) {
        break missingId;
      }

      id = R.id.txtServiceName;
      TextView txtServiceName = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceName == null) {
        break missingId;
      }

      return new ItemSupportedServiceBinding((CardView) rootView, imgService, txtServiceName);
    }
    // Resolves the id left by the break to its resource name; the message shows that name, not the
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
