/*
 * Binds the twenty child views of the fragment_dashboard layout, under a NestedScrollView root,
 * into typed final fields. The layout is inflated by either inflate method, both of which finish
 * in bind, or bind is called directly on a view from that layout. bind resolves every child by id
 * in the same order as the fields, stops at the first one not found by throwing with its resource
 * name, and otherwise builds the instance through the private constructor. Each field of a
 * returned binding is therefore non-null and cannot be reassigned.
 */
package com.ixnono.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Layout root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardViewAddCredits;

  @NonNull
  public final CardView cardViewGetCodes;

  @NonNull
  public final CardView cardViewRentNumber;

  @NonNull
  public final CardView cardViewTransactions;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView ivDrawer;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llMyNumber;

  @NonNull
  public final LinearLayout llRentNumber;

  @NonNull
  public final LinearLayout llTransactions;

  @NonNull
  public final FrameLayout notifLayout;

  /**
   * A RecyclerView shows no rows until the caller gives it a layout manager and an adapter;
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView rvLatestMessages;

  /**
   * Same as rvLatestMessages: it is empty until a layout manager and adapter are set on it.
   */
  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final TextView txtBalance;

  /**
   * Typed as RelativeLayout despite the txt prefix, so TextView methods such as setText are not
   * available on it.
   */
  @NonNull
  public final RelativeLayout txtMessageHistory;

  /**
   * Also a RelativeLayout rather than a TextView, matching the class looked up for it in bind.
   */
  @NonNull
  public final RelativeLayout txtMoreTransactions;

  @NonNull
  public final TextView txtNotifCount;

  @NonNull
  public final TextView txtRentNumber;

  @NonNull
  public final TextView txtTodayMessages;

  @NonNull
  public final TextView txtTransactions;

  /**
   * Private, so every instance comes from bind with all twenty views already checked for null.
   */
  private FragmentDashboardBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardViewAddCredits, @NonNull CardView cardViewGetCodes,
      @NonNull CardView cardViewRentNumber, @NonNull CardView cardViewTransactions,
      @NonNull ImageView imgProfile, @NonNull ImageView ivDrawer, @NonNull LinearLayout llMessage,
      @NonNull LinearLayout llMyNumber, @NonNull LinearLayout llRentNumber,
      @NonNull LinearLayout llTransactions, @NonNull FrameLayout notifLayout,
      @NonNull RecyclerView rvLatestMessages, @NonNull RecyclerView rvTransactions,
      @NonNull TextView txtBalance, @NonNull RelativeLayout txtMessageHistory,
      @NonNull RelativeLayout txtMoreTransactions, @NonNull TextView txtNotifCount,
      @NonNull TextView txtRentNumber, @NonNull TextView txtTodayMessages,
      @NonNull TextView txtTransactions) {
    this.rootView = rootView;
    this.cardViewAddCredits = cardViewAddCredits;
    this.cardViewGetCodes = cardViewGetCodes;
    this.cardViewRentNumber = cardViewRentNumber;
    this.cardViewTransactions = cardViewTransactions;
    this.imgProfile = imgProfile;
    this.ivDrawer = ivDrawer;
    this.llMessage = llMessage;
    this.llMyNumber = llMyNumber;
    this.llRentNumber = llRentNumber;
    this.llTransactions = llTransactions;
    this.notifLayout = notifLayout;
    this.rvLatestMessages = rvLatestMessages;
    this.rvTransactions = rvTransactions;
    this.txtBalance = txtBalance;
    this.txtMessageHistory = txtMessageHistory;
    this.txtMoreTransactions = txtMoreTransactions;
    this.txtNotifCount = txtNotifCount;
    this.txtRentNumber = txtRentNumber;
    this.txtTodayMessages = txtTodayMessages;
    this.txtTransactions = txtTransactions;
  }

  /**
   * Returns the same NestedScrollView that bind received and cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root, not parent; bind needs
    // the root. parent is still passed so that the root gets layout params built for it.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if bind throws, the root remains a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Every lookup below first stores its id, so leaving this block by break means id names the
    // view that was not found; all twenty found means the return inside the block is reached and
    // the code after it is skipped.
    missingId: {
      id = R.id.cardViewAddCredits;
      // The lookup searches the tree under rootView; if no view there carries this id the result
      // is null and the block is left at once, without trying later ids.
      CardView cardViewAddCredits = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAddCredits == null) {
        break missingId;
      }

      id = R.id.cardViewGetCodes;
      CardView cardViewGetCodes = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGetCodes == null) {
        break missingId;
      }

      id = R.id.cardViewRentNumber;
      CardView cardViewRentNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRentNumber == null) {
        break missingId;
      }

      id = R.id.cardViewTransactions;
      CardView cardViewTransactions = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTransactions == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.ivDrawer;
      ImageView ivDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawer == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llMyNumber;
      LinearLayout llMyNumber = ViewBindings.findChildViewById(rootView, id);
      if (llMyNumber == null) {
        break missingId;
      }

      id = R.id.llRentNumber;
      LinearLayout llRentNumber = ViewBindings.findChildViewById(rootView, id);
      if (llRentNumber == null) {
        break missingId;
      }

      id = R.id.llTransactions;
      LinearLayout llTransactions = ViewBindings.findChildViewById(rootView, id);
      if (llTransactions == null) {
        break missingId;
      }

      id = R.id.notifLayout;
      FrameLayout notifLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifLayout == null) {
        break missingId;
      }

      id = R.id.rvLatestMessages;
      RecyclerView rvLatestMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvLatestMessages == null) {
        break missingId;
      }

      id = R.id.rvTransactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtMessageHistory;
      RelativeLayout txtMessageHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageHistory == null) {
        break missingId;
      }

      id = R.id.txtMoreTransactions;
      RelativeLayout txtMoreTransactions = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreTransactions == null) {
        break missingId;
      }

      id = R.id.txtNotifCount;
      TextView txtNotifCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifCount == null) {
        break missingId;
      }

      id = R.id.txtRentNumber;
      TextView txtRentNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtRentNumber == null) {
        break missingId;
      }

      id = R.id.txtTodayMessages;
      TextView txtTodayMessages = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayMessages == null) {
        break missingId;
      }

      id = R.id.txtTransactions;
      TextView txtTransactions = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactions == null) {
        break missingId;
      }

      // Cast to NestedScrollView; a root of another class throws ClassCastException here rather
      // than the missing-view exception, after all lookups have passed.
      return new FragmentDashboardBinding((NestedScrollView) rootView, cardViewAddCredits,
          cardViewGetCodes, cardViewRentNumber, cardViewTransactions, imgProfile, ivDrawer,
          llMessage, llMyNumber, llRentNumber, llTransactions, notifLayout, rvLatestMessages,
          rvTransactions, txtBalance, txtMessageHistory, txtMoreTransactions, txtNotifCount,
          txtRentNumber, txtTodayMessages, txtTransactions);
    }
    // Example: if only notifLayout is missing, the ten lookups before it succeed, id is
    // R.id.notifLayout when the block is left, and the exception message ends with its resource
    // name in package:id/notifLayout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
