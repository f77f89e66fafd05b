/*
 * Binds the activity_message_push_settings layout. inflate creates the ConstraintLayout tree, and
 * bind fetches the app bar, the toolbar and two groups of label text, description text and
 * SwitchCompat views by id. The private constructor stores these views in final public fields, so
 * callers reach each view directly without further lookups. bind checks the eight ids one by one
 * and aborts with a NullPointerException naming the first one it cannot find, so it never returns
 * a half-filled binding.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.alnonix.lmiotappv4.R;

public final class ActivityMessagePushSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView hostSettingsDesTv;

  @NonNull
  public final TextView hostSettingsLabelTv;

  @NonNull
  public final SwitchCompat hostSettingsSwitchCompat;

  @NonNull
  public final TextView hostUpdateDesTv;

  @NonNull
  public final TextView hostUpdateLabelTv;

  @NonNull
  public final SwitchCompat hostUpdateSwitchCompat;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMessagePushSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull TextView hostSettingsDesTv,
      @NonNull TextView hostSettingsLabelTv, @NonNull SwitchCompat hostSettingsSwitchCompat,
      @NonNull TextView hostUpdateDesTv, @NonNull TextView hostUpdateLabelTv,
      @NonNull SwitchCompat hostUpdateSwitchCompat, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.hostSettingsDesTv = hostSettingsDesTv;
    this.hostSettingsLabelTv = hostSettingsLabelTv;
    this.hostSettingsSwitchCompat = hostSettingsSwitchCompat;
    this.hostUpdateDesTv = hostUpdateDesTv;
    this.hostUpdateLabelTv = hostUpdateLabelTv;
    this.hostUpdateSwitchCompat = hostUpdateSwitchCompat;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagePushSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add the resulting
    // root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagePushSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching happens in the next step, so
    // the returned root is always this layout rather than the parent, which inflating with
    // attachToRoot true would return.
    View root = inflater.inflate(R.layout.activity_message_push_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagePushSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a lookup returns null the break leaves id
    // equal to the failing view's id, which the code after the block turns into a readable name.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.host_settings_des_tv;
      TextView hostSettingsDesTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hostSettingsDesTv == null) {
        break missingId;
      }

      id = R.id.host_settings_label_tv;
      TextView hostSettingsLabelTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hostSettingsLabelTv == null) {
        break missingId;
      }

      id = R.id.host_settings_switchCompat;
      SwitchCompat hostSettingsSwitchCompat = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hostSettingsSwitchCompat == null) {
        break missingId;
      }

      id = R.id.host_update_des_tv;
      TextView hostUpdateDesTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hostUpdateDesTv == null) {
        break missingId;
      }

      id = R.id.host_update_label_tv;
      TextView hostUpdateLabelTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hostUpdateLabelTv == null) {
        break missingId;
      }

      id = R.id.host_update_switchCompat;
      SwitchCompat hostUpdateSwitchCompat = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hostUpdateSwitchCompat == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityMessagePushSettingsBinding((ConstraintLayout) rootView, appbarLayout,
          hostSettingsDesTv, hostSettingsLabelTv, hostSettingsSwitchCompat, hostUpdateDesTv,
          hostUpdateLabelTv, hostUpdateSwitchCompat, toolbar);
    }
    // getResourceName turns the integer id into a package:type/entry string; if
    // host_update_switchCompat were missing, the message would end in id/host_update_switchCompat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
