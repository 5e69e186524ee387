/*
 * Gives typed access to the views of the share layout. inflate builds the view tree from
 * R.layout.layout_share and passes it to bind, which finds the two image views inside it. The
 * private constructor then stores them with the root, so callers use getRoot() as the content view
 * and the fields to reach the icons.
 */
package com.ixnono.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class LayoutShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgChatBoat;

  @NonNull
  public final ImageView imgShare;

  private LayoutShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgChatBoat,
      @NonNull ImageView imgShare) {
    this.rootView = rootView;
    this.imgChatBoat = imgChatBoat;
    this.imgShare = imgShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type.
    // Attaching is left to the next step, so the parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and a failed one breaks out of this block past the return. For
    // example, if imgChatBoat is found but imgShare is not, id still holds R.id.imgShare and the
    // exception names that view.
    missingId: {
      id = R.id.imgChatBoat;
      ImageView imgChatBoat = ViewBindings.findChildViewById(rootView, id);
      if (imgChatBoat == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      return new LayoutShareBinding((RelativeLayout) rootView, imgChatBoat, imgShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
