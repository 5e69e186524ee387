/*
 * Gives typed access to the views of the fragment_mynumbers layout: a RelativeLayout root plus
 * seven children, which are an ImageView, a RelativeLayout, a RecyclerView, a SwipeRefreshLayout
 * and three TextViews. Both inflate methods end in bind, and bind can also be called on a root
 * inflated elsewhere. bind looks up each child by id, and only when all are found does the private
 * constructor store them, so every field of a returned object is set. A missing child ends binding
 * with a NullPointerException that names the absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class FragmentMynumbersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCircle;

  @NonNull
  public final RelativeLayout rlLoadMore;

  @NonNull
  public final RecyclerView rvMyNumbers;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshMyNumber;

  @NonNull
  public final TextView txtExpiredButton;

  @NonNull
  public final TextView txtLoadMore;

  @NonNull
  public final TextView txtNoDataFound;

  /**
   * Private, so bind is the only caller, and bind calls it only after each lookup has returned a
   * view.
   */
  private FragmentMynumbersBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCircle,
      @NonNull RelativeLayout rlLoadMore, @NonNull RecyclerView rvMyNumbers,
      @NonNull SwipeRefreshLayout swipeRefreshMyNumber, @NonNull TextView txtExpiredButton,
      @NonNull TextView txtLoadMore, @NonNull TextView txtNoDataFound) {
    this.rootView = rootView;
    this.imgCircle = imgCircle;
    this.rlLoadMore = rlLoadMore;
    this.rvMyNumbers = rvMyNumbers;
    this.swipeRefreshMyNumber = swipeRefreshMyNumber;
    this.txtExpiredButton = txtExpiredButton;
    this.txtLoadMore = txtLoadMore;
    this.txtNoDataFound = txtNoDataFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMynumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMynumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root for bind rather than
    // parent; parent still supplies layout params, and the attach below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mynumbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMynumbersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup so a break leaves it naming the view that failed. For example,
    // if only txtLoadMore is missing, five lookups pass, id becomes R.id.txtLoadMore, and the
    // txtNoDataFound lookup never runs.
    missingId: {
      id = R.id.imgCircle;
      ImageView imgCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgCircle == null) {
        break missingId;
      }

      id = R.id.rlLoadMore;
      RelativeLayout rlLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadMore == null) {
        break missingId;
      }

      id = R.id.rvMyNumbers;
      RecyclerView rvMyNumbers = ViewBindings.findChildViewById(rootView, id);
      if (rvMyNumbers == null) {
        break missingId;
      }

      id = R.id.swipeRefreshMyNumber;
      SwipeRefreshLayout swipeRefreshMyNumber = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshMyNumber == null) {
        break missingId;
      }

      id = R.id.txtExpiredButton;
      TextView txtExpiredButton = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiredButton == null) {
        break missingId;
      }

      id = R.id.txtLoadMore;
      TextView txtLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadMore == null) {
        break missingId;
      }

      id = R.id.txtNoDataFound;
      TextView txtNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataFound == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a root that is not a RelativeLayout throws
      // ClassCastException here, after every child was found.
      return new FragmentMynumbersBinding((RelativeLayout) rootView, imgCircle, rlLoadMore,
          rvMyNumbers, swipeRefreshMyNumber, txtExpiredButton, txtLoadMore, txtNoDataFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
