/*
 * Gives typed access to the views of the activity_suggest_service layout, including its edit
 * fields, a checkbox and an included chat layout. Both inflate overloads inflate the layout and
 * pass its root to bind. bind resolves fifteen child views in declaration order and fails fast
 * with the first missing id. On success it returns an instance whose public final fields are all
 * non-null, and the include is wrapped in a LayoutShareBinding.
 */
package com.ixnono.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnono.app.R;

public final class ActivitySuggestServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final AppCompatCheckBox checkBoxusedOther;

  @NonNull
  public final AppCompatEditText edDescriptions;

  @NonNull
  public final AppCompatEditText edLocationCountry;

  @NonNull
  public final AppCompatEditText edName;

  @NonNull
  public final AppCompatEditText edWebsiteApp;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCircle;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final FrameLayout notifLayout;

  /**
   * Binding for the included layout under R.id.rlChatLayout; its own views are reached through
   * this object.
   */
  @NonNull
  public final LayoutShareBinding rlChatLayout;

  @NonNull
  public final RelativeLayout rlLoadMore;

  @NonNull
  public final TextView txtLoadMore;

  @NonNull
  public final TextView txtNotifCount;

  /**
   * Only bind calls this, after every lookup has produced a non-null view and the include has been
   * wrapped.
   */
  private ActivitySuggestServiceBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSend,
      @NonNull AppCompatCheckBox checkBoxusedOther, @NonNull AppCompatEditText edDescriptions,
      @NonNull AppCompatEditText edLocationCountry, @NonNull AppCompatEditText edName,
      @NonNull AppCompatEditText edWebsiteApp, @NonNull ImageView imgBack,
      @NonNull ImageView imgCircle, @NonNull ImageView imgProfile,
      @NonNull FrameLayout notifLayout, @NonNull LayoutShareBinding rlChatLayout,
      @NonNull RelativeLayout rlLoadMore, @NonNull TextView txtLoadMore,
      @NonNull TextView txtNotifCount) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.checkBoxusedOther = checkBoxusedOther;
    this.edDescriptions = edDescriptions;
    this.edLocationCountry = edLocationCountry;
    this.edName = edName;
    this.edWebsiteApp = edWebsiteApp;
    this.imgBack = imgBack;
    this.imgCircle = imgCircle;
    this.imgProfile = imgProfile;
    this.notifLayout = notifLayout;
    this.rlChatLayout = rlChatLayout;
    this.rlLoadMore = rlLoadMore;
    this.txtLoadMore = txtLoadMore;
    this.txtNotifCount = txtNotifCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so it returns the layout root that bind
    // expects. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_suggest_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestServiceBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Each break exits this block with id set to the lookup that just failed, so the code after
    // the block reports the right view. Only the first gap in order is reported. For example, if
    // edName and every later view are missing, the message names edName alone.
    missingId: {
      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.checkBoxusedOther;
      // The found view is cast to the declared type on assignment. A view with this id but a
      // different class throws ClassCastException rather than failing the null check.
      AppCompatCheckBox checkBoxusedOther = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxusedOther == null) {
        break missingId;
      }

      id = R.id.edDescriptions;
      AppCompatEditText edDescriptions = ViewBindings.findChildViewById(rootView, id);
      if (edDescriptions == null) {
        break missingId;
      }

      id = R.id.edLocationCountry;
      AppCompatEditText edLocationCountry = ViewBindings.findChildViewById(rootView, id);
      if (edLocationCountry == null) {
        break missingId;
      }

      id = R.id.edName;
      AppCompatEditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.edWebsiteApp;
      AppCompatEditText edWebsiteApp = ViewBindings.findChildViewById(rootView, id);
      if (edWebsiteApp == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCircle;
      ImageView imgCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgCircle == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.notifLayout;
      FrameLayout notifLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifLayout == null) {
        break missingId;
      }

      id = R.id.rlChatLayout;
      // An included layout's root is fetched as a plain View; LayoutShareBinding.bind then wraps
      // it before the remaining lookups run.
      View rlChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlChatLayout == null) {
        break missingId;
      }
      LayoutShareBinding binding_rlChatLayout = LayoutShareBinding.bind(rlChatLayout);

      id = R.id.rlLoadMore;
      RelativeLayout rlLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadMore == null) {
        break missingId;
      }

      id = R.id.txtLoadMore;
      TextView txtLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadMore == null) {
        break missingId;
      }

      id = R.id.txtNotifCount;
      TextView txtNotifCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifCount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivitySuggestServiceBinding((RelativeLayout) rootView, btnSend,
          checkBoxusedOther, edDescriptions, edLocationCountry, edName, edWebsiteApp, imgBack,
          imgCircle, imgProfile, notifLayout, binding_rlChatLayout, rlLoadMore, txtLoadMore,
          txtNotifCount);
    }
    // Reached only after a break. getResourceName turns id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
