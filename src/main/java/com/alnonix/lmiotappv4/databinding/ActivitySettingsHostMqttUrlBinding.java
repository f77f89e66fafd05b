/*
 * Binds the activity_settings_host_mqtt_url layout and exposes its notice text, settings button
 * and toolbar as typed, non-null fields. inflate builds the tree and passes it to bind. bind looks
 * up the three views in order and constructs the binding only if all are present; otherwise it
 * throws, naming the first one missing.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.AlnonixToolbar;

public final class ActivitySettingsHostMqttUrlBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView noticeTv;

  public final Button settingsBtn;

  /**
   * The view under R.id.toolbar in this layout must be an AlnonixToolbar, or the cast in bind
   * fails.
   */
  public final AlnonixToolbar toolbar;

  private ActivitySettingsHostMqttUrlBinding(ConstraintLayout rootView, TextView noticeTv,
      Button settingsBtn, AlnonixToolbar toolbar) {
    this.rootView = rootView;
    this.noticeTv = noticeTv;
    this.settingsBtn = settingsBtn;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingsHostMqttUrlBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySettingsHostMqttUrlBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent serves only to build the root's layout params; attaching happens in the next step, so
    // bind always gets this layout's root rather than parent.
    View root = inflater.inflate(R.layout.activity_settings_host_mqtt_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is notice_tv, settings_btn, toolbar; if both notice_tv and toolbar are absent,
   * only notice_tv is reported.
   */
  public static ActivitySettingsHostMqttUrlBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.notice_tv;
      TextView noticeTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noticeTv == null) {
        break missingId;
      }

      id = R.id.settings_btn;
      Button settingsBtn = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AlnonixToolbar toolbar = (AlnonixToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached after all three views were found; throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivitySettingsHostMqttUrlBinding((ConstraintLayout) rootView, noticeTv,
          settingsBtn, toolbar);
    }
    // getResourceName turns the stored numeric id into a readable name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
