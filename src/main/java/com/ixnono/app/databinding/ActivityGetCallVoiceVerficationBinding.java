/*
 * Wraps the inflated voice-verification screen and keeps direct references to its views, so
 * callers use fields instead of repeated id lookups. Callers either call inflate, which inflates
 * the layout resource and passes the new root to bind, or call bind on a view that is already
 * inflated. bind looks up each required view in a fixed order and builds an instance only when all
 * are present. The first absent view ends the lookups with a NullPointerException naming its id.
 * The included share layout is wrapped in its own LayoutShareBinding, and the root doubles as the
 * nestedScrollViewSmsServices field.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class ActivityGetCallVoiceVerficationBinding implements ViewBinding {
  /**
   * Root that bind received, cast to RelativeLayout; a root of any other type fails with a
   * ClassCastException in bind before an instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnForwardCall;

  @NonNull
  public final CardView cardViewForwardCall;

  @NonNull
  public final AppCompatSpinner countrySpinner;

  @NonNull
  public final AppCompatEditText edtToNumber;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCopyNumber;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final LinearLayout llBalance;

  /**
   * Same object as rootView: bind takes it from the root itself, not from a child lookup, so it
   * can never be reported as missing.
   */
  @NonNull
  public final RelativeLayout nestedScrollViewSmsServices;

  @NonNull
  public final NestedScrollView nestedScrollViewVoice;

  @NonNull
  public final FrameLayout notifLayout;

  /**
   * Binding over the included view found under the rlChatLayout id, so that layout's own views are
   * reached through this wrapper instead of through a plain View.
   */
  @NonNull
  public final LayoutShareBinding rlChatLayout;

  @NonNull
  public final TextView txtAlternate;

  @NonNull
  public final TextView txtAnswer;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtCancelForwarding;

  @NonNull
  public final TextView txtHangup;

  @NonNull
  public final TextView txtHeaderService;

  @NonNull
  public final TextView txtNotifCount;

  @NonNull
  public final TextView txtPhoneNumber;

  @NonNull
  public final TextView txtPricePerSms;

  @NonNull
  public final TextView txtServiceName;

  @NonNull
  public final TextView txtSms;

  @NonNull
  public final TextView txtWhenYouHere;

  /**
   * Private, so instances come only from bind, which has already checked each view argument for
   * null; the constructor just stores them.
   */
  private ActivityGetCallVoiceVerficationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnForwardCall, @NonNull CardView cardViewForwardCall,
      @NonNull AppCompatSpinner countrySpinner, @NonNull AppCompatEditText edtToNumber,
      @NonNull ImageView imgBack, @NonNull ImageView imgCopyNumber, @NonNull ImageView imgProfile,
      @NonNull LinearLayout llBalance, @NonNull RelativeLayout nestedScrollViewSmsServices,
      @NonNull NestedScrollView nestedScrollViewVoice, @NonNull FrameLayout notifLayout,
      @NonNull LayoutShareBinding rlChatLayout, @NonNull TextView txtAlternate,
      @NonNull TextView txtAnswer, @NonNull TextView txtBalance,
      @NonNull TextView txtCancelForwarding, @NonNull TextView txtHangup,
      @NonNull TextView txtHeaderService, @NonNull TextView txtNotifCount,
      @NonNull TextView txtPhoneNumber, @NonNull TextView txtPricePerSms,
      @NonNull TextView txtServiceName, @NonNull TextView txtSms, @NonNull TextView txtWhenYouHere) {
    this.rootView = rootView;
    this.btnForwardCall = btnForwardCall;
    this.cardViewForwardCall = cardViewForwardCall;
    this.countrySpinner = countrySpinner;
    this.edtToNumber = edtToNumber;
    this.imgBack = imgBack;
    this.imgCopyNumber = imgCopyNumber;
    this.imgProfile = imgProfile;
    this.llBalance = llBalance;
    this.nestedScrollViewSmsServices = nestedScrollViewSmsServices;
    this.nestedScrollViewVoice = nestedScrollViewVoice;
    this.notifLayout = notifLayout;
    this.rlChatLayout = rlChatLayout;
    this.txtAlternate = txtAlternate;
    this.txtAnswer = txtAnswer;
    this.txtBalance = txtBalance;
    this.txtCancelForwarding = txtCancelForwarding;
    this.txtHangup = txtHangup;
    this.txtHeaderService = txtHeaderService;
    this.txtNotifCount = txtNotifCount;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtPricePerSms = txtPricePerSms;
    this.txtServiceName = txtServiceName;
    this.txtSms = txtSms;
    this.txtWhenYouHere = txtWhenYouHere;
  }

  /**
   * Meets the ViewBinding contract with the narrower RelativeLayout type, returning the root bind
   * was given, the same object held in nestedScrollViewSmsServices.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached; equal to calling the three-argument form with null and false.
   */
  @NonNull
  public static ActivityGetCallVoiceVerficationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static ActivityGetCallVoiceVerficationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because LayoutInflater would otherwise return parent rather
    // than the inflated root, and bind needs the root; passing parent still lets the inflater size
    // layout parameters for it.
    View root = inflater.inflate(R.layout.activity_get_call_voice_verfication, parent, false);
    // Attaching happens before bind, so if bind throws, the root has already been added to parent
    // and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids; the lookups stop at the first required view that
   * is absent, in the order listed, and no partial binding is returned.
   */
  @NonNull
  public static ActivityGetCallVoiceVerficationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id at the lookup that failed;
    // for example, if btnForwardCall through txtCancelForwarding are found but txtHangup is not,
    // id holds R.id.txtHangup when control leaves the block.
    missingId: {
      id = R.id.btnForwardCall;
      TextView btnForwardCall = ViewBindings.findChildViewById(rootView, id);
      if (btnForwardCall == null) {
        break missingId;
      }

      id = R.id.cardViewForwardCall;
      CardView cardViewForwardCall = ViewBindings.findChildViewById(rootView, id);
      if (cardViewForwardCall == null) {
        break missingId;
      }

      id = R.id.countrySpinner;
      AppCompatSpinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.edtToNumber;
      AppCompatEditText edtToNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtToNumber == null) {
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

      // No lookup here: the root is used itself, so this step cannot break out, and a root that is
      // not a RelativeLayout throws ClassCastException at this cast.
      RelativeLayout nestedScrollViewSmsServices = (RelativeLayout) rootView;

      id = R.id.nestedScrollViewVoice;
      NestedScrollView nestedScrollViewVoice = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewVoice == null) {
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
      // The found view is wrapped at once, so the constructor receives the nested binding, not the
      // raw view.
      LayoutShareBinding binding_rlChatLayout = LayoutShareBinding.bind(rlChatLayout);

      id = R.id.txtAlternate;
      TextView txtAlternate = ViewBindings.findChildViewById(rootView, id);
      if (txtAlternate == null) {
        break missingId;
      }

      id = R.id.txtAnswer;
      TextView txtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswer == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtCancelForwarding;
      TextView txtCancelForwarding = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelForwarding == null) {
        break missingId;
      }

      id = R.id.txtHangup;
      TextView txtHangup = ViewBindings.findChildViewById(rootView, id);
      if (txtHangup == null) {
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

      id = R.id.txtWhenYouHere;
      TextView txtWhenYouHere = ViewBindings.findChildViewById(rootView, id);
      if (txtWhenYouHere == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the second cast of rootView means the rootView
      // and nestedScrollViewSmsServices fields hold one object.
      return new ActivityGetCallVoiceVerficationBinding((RelativeLayout) rootView, btnForwardCall,
          cardViewForwardCall, countrySpinner, edtToNumber, imgBack, imgCopyNumber, imgProfile,
          llBalance, nestedScrollViewSmsServices, nestedScrollViewVoice, notifLayout,
          binding_rlChatLayout, txtAlternate, txtAnswer, txtBalance, txtCancelForwarding, txtHangup,
          txtHeaderService, txtNotifCount, txtPhoneNumber, txtPricePerSms, txtServiceName, txtSms,
          txtWhenYouHere);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName gives
    // the package:type/name form, for example "com.ixnono.app:id/txtSms".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and bind declare no throws clause and the failure passes
    // straight up through inflate to its caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
