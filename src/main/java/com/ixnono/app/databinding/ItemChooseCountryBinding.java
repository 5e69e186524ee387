/*
 * Holds typed references to the views of the item_choose_country layout: a CardView root with one
 * ImageView, six LinearLayouts and eleven TextViews. Callers can then set country and price text
 * without looking views up again. Both inflate methods build the view tree and hand it to bind.
 * bind finds every required child by id and passes them to the private constructor, and it can
 * also be called directly on a tree inflated elsewhere. All fields are final and set once, so a
 * binding stays tied to the tree it was made from.
 */
package com.ixnono.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class ItemChooseCountryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Each public field points at the view found under the root by the id of the same name. None can
   * be null, because bind throws before constructing if any lookup fails.
   */
  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final LinearLayout llMultipleService;

  @NonNull
  public final LinearLayout llOneTimeSetup;

  @NonNull
  public final LinearLayout llPerMonth;

  @NonNull
  public final LinearLayout llPremiumPrice;

  @NonNull
  public final LinearLayout llReceiveSMS;

  @NonNull
  public final LinearLayout llSingleService;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtMultipleServicePrice;

  @NonNull
  public final TextView txtMultipleServiceText;

  @NonNull
  public final TextView txtPremiumService;

  @NonNull
  public final TextView txtPremiumServiceText;

  @NonNull
  public final TextView txtPrice30Days;

  @NonNull
  public final TextView txtPriceOneTimeSetup;

  @NonNull
  public final TextView txtPricePerMonth;

  @NonNull
  public final TextView txtReceiveSMS;

  @NonNull
  public final TextView txtSingleServicePrice;

  @NonNull
  public final TextView txtSingleServiceText;

  /**
   * Private, so a binding only comes from bind, which has already checked each argument against
   * null; it stores the references and does no lookup of its own.
   */
  private ItemChooseCountryBinding(@NonNull CardView rootView, @NonNull ImageView imgCountry,
      @NonNull LinearLayout llMultipleService, @NonNull LinearLayout llOneTimeSetup,
      @NonNull LinearLayout llPerMonth, @NonNull LinearLayout llPremiumPrice,
      @NonNull LinearLayout llReceiveSMS, @NonNull LinearLayout llSingleService,
      @NonNull TextView txtCountry, @NonNull TextView txtMultipleServicePrice,
      @NonNull TextView txtMultipleServiceText, @NonNull TextView txtPremiumService,
      @NonNull TextView txtPremiumServiceText, @NonNull TextView txtPrice30Days,
      @NonNull TextView txtPriceOneTimeSetup, @NonNull TextView txtPricePerMonth,
      @NonNull TextView txtReceiveSMS, @NonNull TextView txtSingleServicePrice,
      @NonNull TextView txtSingleServiceText) {
    this.rootView = rootView;
    this.imgCountry = imgCountry;
    this.llMultipleService = llMultipleService;
    this.llOneTimeSetup = llOneTimeSetup;
    this.llPerMonth = llPerMonth;
    this.llPremiumPrice = llPremiumPrice;
    this.llReceiveSMS = llReceiveSMS;
    this.llSingleService = llSingleService;
    this.txtCountry = txtCountry;
    this.txtMultipleServicePrice = txtMultipleServicePrice;
    this.txtMultipleServiceText = txtMultipleServiceText;
    this.txtPremiumService = txtPremiumService;
    this.txtPremiumServiceText = txtPremiumServiceText;
    this.txtPrice30Days = txtPrice30Days;
    this.txtPriceOneTimeSetup = txtPriceOneTimeSetup;
    this.txtPricePerMonth = txtPricePerMonth;
    this.txtReceiveSMS = txtReceiveSMS;
    this.txtSingleServicePrice = txtSingleServicePrice;
    this.txtSingleServiceText = txtSingleServiceText;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so callers can use card methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // so it returns the root detached and without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout parameters that fit it. It always passes
    // false so that this method controls attaching and the returned view is the layout root, not
    // the parent.
    View root = inflater.inflate(R.layout.item_choose_country, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is bound after any attaching, so if a child is missing, bind throws after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose descendants carry these ids, not only one made by inflate. It
   * throws NullPointerException naming the first missing id, and ClassCastException if the root is
   * not a CardView or a found view is not of its field's type.
   */
  @NonNull
  public static ItemChooseCountryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The eighteen lookups run in the fixed order below, and that order decides what is reported.
    // With both txtCountry and txtReceiveSMS absent, id holds R.id.txtCountry at the break, so
    // only that name appears in the message and later ids are never searched.
    missingId: {
      id = R.id.imgCountry;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null instead of throwing when the id is absent.
      ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.llMultipleService;
      LinearLayout llMultipleService = ViewBindings.findChildViewById(rootView, id);
      if (llMultipleService == null) {
        break missingId;
      }

      id = R.id.llOneTimeSetup;
      LinearLayout llOneTimeSetup = ViewBindings.findChildViewById(rootView, id);
      if (llOneTimeSetup == null) {
        break missingId;
      }

      id = R.id.llPerMonth;
      LinearLayout llPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (llPerMonth == null) {
        break missingId;
      }

      id = R.id.llPremiumPrice;
      LinearLayout llPremiumPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPremiumPrice == null) {
        break missingId;
      }

      id = R.id.llReceiveSMS;
      LinearLayout llReceiveSMS = ViewBindings.findChildViewById(rootView, id);
      if (llReceiveSMS == null) {
        break missingId;
      }

      id = R.id.llSingleService;
      LinearLayout llSingleService = ViewBindings.findChildViewById(rootView, id);
      if (llSingleService == null) {
        break missingId;
      }

      id = R.id.txtCountry;
      TextView txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txtMultipleServicePrice;
      TextView txtMultipleServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtMultipleServicePrice == null) {
        break missingId;
      }

      id = R.id.txtMultipleServiceText;
      TextView txtMultipleServiceText = ViewBindings.findChildViewById(rootView, id);
      if (txtMultipleServiceText == null) {
        break missingId;
      }

      id = R.id.txtPremiumService;
      TextView txtPremiumService = ViewBindings.findChildViewById(rootView, id);
      if (txtPremiumService == null) {
        break missingId;
      }

      id = R.id.txtPremiumServiceText;
      TextView txtPremiumServiceText = ViewBindings.findChildViewById(rootView, id);
      if (txtPremiumServiceText == null) {
        break missingId;
      }

      id = R.id.txtPrice30Days;
      TextView txtPrice30Days = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice30Days == null) {
        break missingId;
      }

      id = R.id.txtPriceOneTimeSetup;
      TextView txtPriceOneTimeSetup = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceOneTimeSetup == null) {
        break missingId;
      }

      id = R.id.txtPricePerMonth;
      TextView txtPricePerMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtPricePerMonth == null) {
        break missingId;
      }

      id = R.id.txtReceiveSMS;
      TextView txtReceiveSMS = ViewBindings.findChildViewById(rootView, id);
      if (txtReceiveSMS == null) {
        break missingId;
      }

      id = R.id.txtSingleServicePrice;
      TextView txtSingleServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSingleServicePrice == null) {
        break missingId;
      }

      id = R.id.txtSingleServiceText;
      TextView txtSingleServiceText = ViewBindings.findChildViewById(rootView, id);
      if (txtSingleServiceText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view. A root of another type fails here,
      // with ClassCastException at the cast to CardView.
      return new ItemChooseCountryBinding((CardView) rootView, imgCountry, llMultipleService,
          llOneTimeSetup, llPerMonth, llPremiumPrice, llReceiveSMS, llSingleService, txtCountry,
          txtMultipleServicePrice, txtMultipleServiceText, txtPremiumService, txtPremiumServiceText,
          txtPrice30Days, txtPriceOneTimeSetup, txtPricePerMonth, txtReceiveSMS,
          txtSingleServicePrice, txtSingleServiceText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout lacking one of these views must catch
    // NullPointerException, the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
