/*
 * Wraps the inflated SMS-code verification screen and keeps direct references to its views, so
 * callers use fields instead of repeated id lookups. inflate inflates the layout resource and
 * passes the new root to bind, and bind can also be called directly on a view that is already
 * inflated. bind finds each required view by id in a fixed order and creates an instance only if
 * every one is found. The first missing view stops the lookups with a NullPointerException that
 * names its id. The included share layout is exposed through its own LayoutShareBinding.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class ActivityGetCodeSmsVerficationBinding implements ViewBinding {
  /**
   * Root that bind received, cast to RelativeLayout; a root of another type fails with a
   * ClassCastException in bind when the instance is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewReuse;

  @NonNull
  public final AppCompatSpinner countrySpinner;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCopyNumber;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llBox;

  @NonNull
  public final LinearLayout llViewReuse;

  @NonNull
  public final NestedScrollView nestedScrollViewSmsServices;

  @NonNull
  public final FrameLayout notifLayout;

  /**
   * Binding over the included view found under the rlChatLayout id, so its inner views are reached
   * through this wrapper instead of a plain View.
   */
  @NonNull
  public final LayoutShareBinding rlChatLayout;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtGetSms;

  @NonNull
  public final TextView txtHeaderService;

  @NonNull
  public final TextView txtNotifCount;

  @NonNull
  public final TextView txtPhoneNumber;

  @NonNull
  public final TextView txtPricePerSms;

  @NonNull
  public final TextView txtReceivedSmsNote;

  @NonNull
  public final TextView txtReuseGetSms;

  @NonNull
  public final TextView txtReuseMsgNote;

  @NonNull
  public final TextView txtReuseSms;

  @NonNull
  public final TextView txtServiceName;

  @NonNull
  public final TextView txtSms;

  /**
   * Private, so instances come only from bind, which has already checked each view argument for
   * null; the constructor only stores them.
   */
  private ActivityGetCodeSmsVerficationBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewReuse, @NonNull AppCompatSpinner countrySpinner,
      @NonNull ImageView imgBack, @NonNull ImageView imgCopyNumber, @NonNull ImageView imgProfile,
      @NonNull LinearLayout llBalance, @NonNull LinearLayout llBox,
      @NonNull LinearLayout llViewReuse, @NonNull NestedScrollView nestedScrollViewSmsServices,
      @NonNull FrameLayout notifLayout, @NonNull LayoutShareBinding rlChatLayout,
      @NonNull TextView txtBalance, @NonNull TextView txtGetSms,
      @NonNull TextView txtHeaderService, @NonNull TextView txtNotifCount,
      @NonNull TextView txtPhoneNumber, @NonNull TextView txtPricePerSms,
      @NonNull TextView txtReceivedSmsNote, @NonNull TextView txtReuseGetSms,
      @NonNull TextView txtReuseMsgNote, @NonNull TextView txtReuseSms,
      @NonNull TextView txtServiceName, @NonNull TextView txtSms) {
    this.rootView = rootView;
    this.cardViewReuse = cardViewReuse;
    this.countrySpinner = countrySpinner;
    this.imgBack = imgBack;
    this.imgCopyNumber = imgCopyNumber;
    this.imgProfile = imgProfile;
    this.llBalance = llBalance;
    this.llBox = llBox;
    this.llViewReuse = llViewReuse;
    this.nestedScrollViewSmsServices = nestedScrollViewSmsServices;
    this.notifLayout = notifLayout;
    this.rlChatLayout = rlChatLayout;
    this.txtBalance = txtBalance;
    this.txtGetSms = txtGetSms;
    this.txtHeaderService = txtHeaderService;
    this.txtNotifCount = txtNotifCount;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtPricePerSms = txtPricePerSms;
    this.txtReceivedSmsNote = txtReceivedSmsNote;
    this.txtReuseGetSms = txtReuseGetSms;
    this.txtReuseMsgNote = txtReuseMsgNote;
    this.txtReuseSms = txtReuseSms;
    this.txtServiceName = txtServiceName;
    this.txtSms = txtSms;
  }

  /**
   * Meets the ViewBinding contract with the narrower RelativeLayout type and returns the root bind
   * was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters and is not attached;
   * equal to the three-argument form with null and false.
   */
  @NonNull
  public static ActivityGetCodeSmsVerficationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since parent.addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivityGetCodeSmsVerficationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because LayoutInflater would otherwise return parent instead of the
    // inflated root that bind needs; passing parent still gives the root layout parameters suited
    // to it.
    View root = inflater.inflate(R.layout.activity_get_code_sms_verfication, parent, false);
    // The root is added before bind runs, so if bind throws, it remains attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids; lookups stop at the first missing view in the
   * order listed, and no partial binding is returned.
   */
  @NonNull
  public static ActivityGetCodeSmsVerficationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id at the failed lookup; for
    // example, if cardViewReuse through txtPricePerSms are found but txtReceivedSmsNote is not, id
    // holds R.id.txtReceivedSmsNote when control leaves the block.
    missingId: {
      id = R.id.cardViewReuse;
      CardView cardViewReuse = ViewBindings.findChildViewById(rootView, id);
      if (cardViewReuse == null) {
        break missingId;
      }

      id = R.id.countrySpinner;
      AppCompatSpinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCopyNumber;
      ImageView imgCopyNumber = ViewBindings.findChildViewById(rootView, id);
      if (imgCopyNumber == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.llBalance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.llBox;
      LinearLayout llBox = ViewBindings.findChildViewById(rootView, id);
      if (llBox == null) {
        break missingId;
      }

      id = R.id.llViewReuse;
      LinearLayout llViewReuse = ViewBindings.findChildViewById(rootView, id);
      if (llViewReuse == null) {
        break missingId;
      }

      // Here this field is a child looked up by its own id, not the root, so it can be the id
      // reported as missing.
      id = R.id.nestedScrollViewSmsServices;
      NestedScrollView nestedScrollViewSmsServices = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewSmsServices == null) {
        break missingId;
      }

      id = R.id.notifLayout;
      FrameLayout notifLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifLayout == null) {
        break missingId;
      }

      id = R.id.rlChatLayout;
      View rlChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlChatLayout == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, so the constructor receives the nested binding, not the
      // raw view.
      LayoutShareBinding binding_rlChatLayout = LayoutShareBinding.bind(rlChatLayout);

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtGetSms;
      TextView txtGetSms = ViewBindings.findChildViewById(rootView, id);
      if (txtGetSms == null) {
        break missingId;
      }

      id = R.id.txtHeaderService;
      TextView txtHeaderService = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderService == null) {
        break missingId;
      }

      id = R.id.txtNotifCount;
      TextView txtNotifCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifCount == null) {
        break missingId;
      }

      id = R.id.txtPhoneNumber;
      TextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txtPricePerSms;
      TextView txtPricePerSms = ViewBindings.findChildViewById(rootView, id);
      if (txtPricePerSms == null) {
        break missingId;
      }

      id = R.id.txtReceivedSmsNote;
      TextView txtReceivedSmsNote = ViewBindings.findChildViewById(rootView, id);
      if (txtReceivedSmsNote == null) {
        break missingId;
      }

      id = R.id.txtReuseGetSms;
      TextView txtReuseGetSms = ViewBindings.findChildViewById(rootView, id);
      if (txtReuseGetSms == null) {
        break missingId;
      }

      id = R.id.txtReuseMsgNote;
      TextView txtReuseMsgNote = ViewBindings.findChildViewById(rootView, id);
      if (txtReuseMsgNote == null) {
        break missingId;
      }

      id = R.id.txtReuseSms;
      TextView txtReuseSms = ViewBindings.findChildViewById(rootView, id);
      if (txtReuseSms == null) {
        break missingId;
      }

      id = R.id.txtServiceName;
      TextView txtServiceName = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceName == null) {
        break missingId;
      }

      id = R.id.txtSms;
      TextView txtSms = ViewBindings.findChildViewById(rootView, id);
      if (txtSms == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast to RelativeLayout only here,
      // after every child has been found.
      return new ActivityGetCodeSmsVerficationBinding((RelativeLayout) rootView, cardViewReuse,
          countrySpinner, imgBack, imgCopyNumber, imgProfile, llBalance, llBox, llViewReuse,
          nestedScrollViewSmsServices, notifLayout, binding_rlChatLayout, txtBalance, txtGetSms,
          txtHeaderService, txtNotifCount, txtPhoneNumber, txtPricePerSms, txtReceivedSmsNote,
          txtReuseGetSms, txtReuseMsgNote, txtReuseSms, txtServiceName, txtSms);
    }
    // Reached only through a break. getResourceName gives the package:type/name form, for example
    // "com.ixnono.app:id/txtGetSms".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and bind declare no throws clause and the failure reaches
    // inflate's caller unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
