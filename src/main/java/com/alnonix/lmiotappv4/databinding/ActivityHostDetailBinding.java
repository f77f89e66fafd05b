/*
 * Gives typed, non-null access to the views of the host detail layout, so callers do not repeat id
 * lookups. Either inflate overload inflates the layout and hands its root to bind. Bind looks up
 * twenty-seven child views by id in a fixed order and only then calls the private constructor, so
 * an instance exists only when every view was found. The first id that fails to resolve ends
 * binding with a NullPointerException whose message carries that id's resource name. The root must
 * be a ConstraintLayout, because bind casts it to that type and getRoot returns it.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.DrawableTextView;

/**
 * An instance only holds references to views of one inflated tree, and it keeps that tree
 * reachable for as long as the binding itself is held.
 */
public final class ActivityHostDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView channelTv;

  @NonNull
  public final FrameLayout communicationLayout;

  @NonNull
  public final TextView communicationTv;

  @NonNull
  public final TextView deviceCountTv;

  @NonNull
  public final FrameLayout devicesLayout;

  @NonNull
  public final FrameLayout firmwareVersionLayout;

  @NonNull
  public final TextView firmwareVersionTv;

  /**
   * A plain View type is enough here because only base View properties, such as visibility, are
   * reached through this field.
   */
  @NonNull
  public final View groupHostSettingsLine;

  /**
   * Several rows use the project's DrawableTextView instead of TextView, and bind assigns the
   * lookup to that type. The layout must declare these ids with a matching class, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final DrawableTextView groupHostSettingsTv;

  @NonNull
  public final DrawableTextView historyTv;

  @NonNull
  public final TextView hostIdTv;

  @NonNull
  public final DrawableTextView hostNameTv;

  @NonNull
  public final FrameLayout ipLayout;

  @NonNull
  public final TextView ipLocationTv;

  @NonNull
  public final FrameLayout macLayout;

  @NonNull
  public final TextView macLocationTv;

  @NonNull
  public final TextView manufacturerInfoTv;

  @NonNull
  public final Button rebootBtn;

  @NonNull
  public final Button removeBtn;

  @NonNull
  public final DrawableTextView rssiTv;

  @NonNull
  public final FrameLayout securityLayout;

  @NonNull
  public final TextView securityTv;

  @NonNull
  public final DrawableTextView slaveHostSettingsTv;

  @NonNull
  public final FrameLayout systemTimeLayout;

  @NonNull
  public final TextView systemTimeTv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so only bind creates instances, and every field has passed a null check before it is
   * stored here.
   */
  private ActivityHostDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull TextView channelTv,
      @NonNull FrameLayout communicationLayout, @NonNull TextView communicationTv,
      @NonNull TextView deviceCountTv, @NonNull FrameLayout devicesLayout,
      @NonNull FrameLayout firmwareVersionLayout, @NonNull TextView firmwareVersionTv,
      @NonNull View groupHostSettingsLine, @NonNull DrawableTextView groupHostSettingsTv,
      @NonNull DrawableTextView historyTv, @NonNull TextView hostIdTv,
      @NonNull DrawableTextView hostNameTv, @NonNull FrameLayout ipLayout,
      @NonNull TextView ipLocationTv, @NonNull FrameLayout macLayout,
      @NonNull TextView macLocationTv, @NonNull TextView manufacturerInfoTv,
      @NonNull Button rebootBtn, @NonNull Button removeBtn, @NonNull DrawableTextView rssiTv,
      @NonNull FrameLayout securityLayout, @NonNull TextView securityTv,
      @NonNull DrawableTextView slaveHostSettingsTv, @NonNull FrameLayout systemTimeLayout,
      @NonNull TextView systemTimeTv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.channelTv = channelTv;
    this.communicationLayout = communicationLayout;
    this.communicationTv = communicationTv;
    this.deviceCountTv = deviceCountTv;
    this.devicesLayout = devicesLayout;
    this.firmwareVersionLayout = firmwareVersionLayout;
    this.firmwareVersionTv = firmwareVersionTv;
    this.groupHostSettingsLine = groupHostSettingsLine;
    this.groupHostSettingsTv = groupHostSettingsTv;
    this.historyTv = historyTv;
    this.hostIdTv = hostIdTv;
    this.hostNameTv = hostNameTv;
    this.ipLayout = ipLayout;
    this.ipLocationTv = ipLocationTv;
    this.macLayout = macLayout;
    this.macLocationTv = macLocationTv;
    this.manufacturerInfoTv = manufacturerInfoTv;
    this.rebootBtn = rebootBtn;
    this.removeBtn = removeBtn;
    this.rssiTv = rssiTv;
    this.securityLayout = securityLayout;
    this.securityTv = securityTv;
    this.slaveHostSettingsTv = slaveHostSettingsTv;
    this.systemTimeLayout = systemTimeLayout;
    this.systemTimeTv = systemTimeTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.activity_host_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHostDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names the view in the error.
    int id;
    // Lookups run in the order written, so only the first absent view is reported. If channel_tv
    // and toolbar were both missing, binding stops at channel_tv, the second lookup, and never
    // reaches toolbar.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.channel_tv;
      TextView channelTv = ViewBindings.findChildViewById(rootView, id);
      if (channelTv == null) {
        break missingId;
      }

      id = R.id.communication_layout;
      FrameLayout communicationLayout = ViewBindings.findChildViewById(rootView, id);
      if (communicationLayout == null) {
        break missingId;
      }

      id = R.id.communication_tv;
      TextView communicationTv = ViewBindings.findChildViewById(rootView, id);
      if (communicationTv == null) {
        break missingId;
      }

      id = R.id.device_count_tv;
      TextView deviceCountTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceCountTv == null) {
        break missingId;
      }

      id = R.id.devices_layout;
      FrameLayout devicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (devicesLayout == null) {
        break missingId;
      }

      id = R.id.firmware_version_layout;
      FrameLayout firmwareVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (firmwareVersionLayout == null) {
        break missingId;
      }

      id = R.id.firmware_version_tv;
      TextView firmwareVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (firmwareVersionTv == null) {
        break missingId;
      }

      id = R.id.group_host_settings_line;
      View groupHostSettingsLine = ViewBindings.findChildViewById(rootView, id);
      if (groupHostSettingsLine == null) {
        break missingId;
      }

      id = R.id.group_host_settings_tv;
      DrawableTextView groupHostSettingsTv = ViewBindings.findChildViewById(rootView, id);
      if (groupHostSettingsTv == null) {
        break missingId;
      }

      id = R.id.history_tv;
      DrawableTextView historyTv = ViewBindings.findChildViewById(rootView, id);
      if (historyTv == null) {
        break missingId;
      }

      id = R.id.host_id_tv;
      TextView hostIdTv = ViewBindings.findChildViewById(rootView, id);
      if (hostIdTv == null) {
        break missingId;
      }

      id = R.id.host_name_tv;
      DrawableTextView hostNameTv = ViewBindings.findChildViewById(rootView, id);
      if (hostNameTv == null) {
        break missingId;
      }

      id = R.id.ip_layout;
      FrameLayout ipLayout = ViewBindings.findChildViewById(rootView, id);
      if (ipLayout == null) {
        break missingId;
      }

      id = R.id.ip_location_tv;
      TextView ipLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (ipLocationTv == null) {
        break missingId;
      }

      id = R.id.mac_layout;
      FrameLayout macLayout = ViewBindings.findChildViewById(rootView, id);
      if (macLayout == null) {
        break missingId;
      }

      id = R.id.mac_location_tv;
      TextView macLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (macLocationTv == null) {
        break missingId;
      }

      id = R.id.manufacturer_info_tv;
      TextView manufacturerInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (manufacturerInfoTv == null) {
        break missingId;
      }

      id = R.id.reboot_btn;
      Button rebootBtn = ViewBindings.findChildViewById(rootView, id);
      if (rebootBtn == null) {
        break missingId;
      }

      id = R.id.remove_btn;
      Button removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.rssi_tv;
      DrawableTextView rssiTv = ViewBindings.findChildViewById(rootView, id);
      if (rssiTv == null) {
        break missingId;
      }

      id = R.id.security_layout;
      FrameLayout securityLayout = ViewBindings.findChildViewById(rootView, id);
      if (securityLayout == null) {
        break missingId;
      }

      id = R.id.security_tv;
      TextView securityTv = ViewBindings.findChildViewById(rootView, id);
      if (securityTv == null) {
        break missingId;
      }

      id = R.id.slave_host_settings_tv;
      DrawableTextView slaveHostSettingsTv = ViewBindings.findChildViewById(rootView, id);
      if (slaveHostSettingsTv == null) {
        break missingId;
      }

      id = R.id.system_time_layout;
      FrameLayout systemTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (systemTimeLayout == null) {
        break missingId;
      }

      id = R.id.system_time_tv;
      TextView systemTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (systemTimeTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. If the layout's root is not a ConstraintLayout,
      // this cast throws a ClassCastException even though all children were found.
      return new ActivityHostDetailBinding((ConstraintLayout) rootView, appbarLayout, channelTv,
          communicationLayout, communicationTv, deviceCountTv, devicesLayout, firmwareVersionLayout,
          firmwareVersionTv, groupHostSettingsLine, groupHostSettingsTv, historyTv, hostIdTv,
          hostNameTv, ipLayout, ipLocationTv, macLayout, macLocationTv, manufacturerInfoTv,
          rebootBtn, removeBtn, rssiTv, securityLayout, securityTv, slaveHostSettingsTv,
          systemTimeLayout, systemTimeTv, toolbar);
    }
    // getResourceName gives the full package:type/entry form, so a missing channel_tv is reported
    // as its package followed by :id/channel_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
