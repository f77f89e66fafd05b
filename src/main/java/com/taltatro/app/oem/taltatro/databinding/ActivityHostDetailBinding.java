/*
 * Binds the host detail layout to 27 typed view fields: an app bar and toolbar, text rows, row
 * containers, a divider view and two buttons. inflate builds the tree from the layout resource and
 * passes its root to bind. bind fetches every child by ID in a fixed order and creates the binding
 * only when all of them are found. Otherwise it throws NullPointerException naming the first
 * missing ID. Callers then read the views directly from the public fields and use getRoot for the
 * tree itself.
 */
package com.taltatro.app.oem.taltatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.alnonix.lmiotappv4.widget.DrawableTextView;
import com.alnonix.zigbee_four.R;

public final class ActivityHostDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; private, so callers reach it only through getRoot.
   */
  private final ConstraintLayout rootView;

  public final AppBarLayout appbarLayout;

  public final TextView channelTv;

  /**
   * Several FrameLayout fields sit beside TextView fields with matching names: communication,
   * firmware version, IP, MAC, security and system time. Each is a separate required lookup, so
   * the container and the text must both exist in the layout.
   */
  public final FrameLayout communicationLayout;

  public final TextView communicationTv;

  public final TextView deviceCountTv;

  public final FrameLayout devicesLayout;

  public final FrameLayout firmwareVersionLayout;

  public final TextView firmwareVersionTv;

  /**
   * Typed as plain View, so any view class placed under group_host_settings_line is accepted.
   */
  public final View groupHostSettingsLine;

  /**
   * The DrawableTextView fields come from the app's widget package. The cast in bind needs that
   * class or a subclass under each of these IDs.
   */
  public final DrawableTextView groupHostSettingsTv;

  public final DrawableTextView historyTv;

  public final TextView hostIdTv;

  public final DrawableTextView hostNameTv;

  public final FrameLayout ipLayout;

  public final TextView ipLocationTv;

  public final FrameLayout macLayout;

  public final TextView macLocationTv;

  public final TextView manufacturerInfoTv;

  public final Button rebootBtn;

  public final Button removeBtn;

  public final DrawableTextView rssiTv;

  public final FrameLayout securityLayout;

  public final TextView securityTv;

  public final DrawableTextView slaveHostSettingsTv;

  public final FrameLayout systemTimeLayout;

  public final TextView systemTimeTv;

  public final Toolbar toolbar;

  /**
   * Private, so only bind constructs instances, and it passes a non-null view for every one of the
   * 27 fields.
   */
  private ActivityHostDetailBinding(ConstraintLayout rootView,
      AppBarLayout appbarLayout, TextView channelTv,
      FrameLayout communicationLayout, TextView communicationTv,
      TextView deviceCountTv, FrameLayout devicesLayout,
      FrameLayout firmwareVersionLayout, TextView firmwareVersionTv,
      View groupHostSettingsLine, DrawableTextView groupHostSettingsTv,
      DrawableTextView historyTv, TextView hostIdTv,
      DrawableTextView hostNameTv, FrameLayout ipLayout,
      TextView ipLocationTv, FrameLayout macLayout,
      TextView macLocationTv, TextView manufacturerInfoTv,
      Button rebootBtn, Button removeBtn, DrawableTextView rssiTv,
      FrameLayout securityLayout, TextView securityTv,
      DrawableTextView slaveHostSettingsTv, FrameLayout systemTimeLayout,
      TextView systemTimeTv, Toolbar toolbar) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityHostDetailBinding inflate(LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root element produce no LayoutParams
    // until the view is attached somewhere.
    return inflate(inflater, null, false);
  }

  public static ActivityHostDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to generate matching LayoutParams. Attaching is always done by
    // hand below, so bind gets the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_host_detail, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of ID name, from appbar_layout to toolbar, and stop at the
   * first miss.
   */
  public static ActivityHostDetailBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break exits this block with id still set to the ID that was not found, and the lines after
    // the block report it.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById looks only below rootView. The cast throws ClassCastException if a view
      // of another class carries this ID.
      AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.channel_tv;
      TextView channelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (channelTv == null) {
        break missingId;
      }

      id = R.id.communication_layout;
      FrameLayout communicationLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (communicationLayout == null) {
        break missingId;
      }

      id = R.id.communication_tv;
      TextView communicationTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (communicationTv == null) {
        break missingId;
      }

      id = R.id.device_count_tv;
      TextView deviceCountTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceCountTv == null) {
        break missingId;
      }

      id = R.id.devices_layout;
      FrameLayout devicesLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (devicesLayout == null) {
        break missingId;
      }

      id = R.id.firmware_version_layout;
      FrameLayout firmwareVersionLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (firmwareVersionLayout == null) {
        break missingId;
      }

      id = R.id.firmware_version_tv;
      TextView firmwareVersionTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firmwareVersionTv == null) {
        break missingId;
      }

      id = R.id.group_host_settings_line;
      // No cast is needed here because the field is declared as View.
      View groupHostSettingsLine = ViewBindings.findChildViewById(rootView, id);
      if (groupHostSettingsLine == null) {
        break missingId;
      }

      id = R.id.group_host_settings_tv;
      DrawableTextView groupHostSettingsTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (groupHostSettingsTv == null) {
        break missingId;
      }

      id = R.id.history_tv;
      DrawableTextView historyTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (historyTv == null) {
        break missingId;
      }

      id = R.id.host_id_tv;
      TextView hostIdTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hostIdTv == null) {
        break missingId;
      }

      id = R.id.host_name_tv;
      DrawableTextView hostNameTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (hostNameTv == null) {
        break missingId;
      }

      id = R.id.ip_layout;
      FrameLayout ipLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ipLayout == null) {
        break missingId;
      }

      id = R.id.ip_location_tv;
      TextView ipLocationTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ipLocationTv == null) {
        break missingId;
      }

      id = R.id.mac_layout;
      FrameLayout macLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (macLayout == null) {
        break missingId;
      }

      id = R.id.mac_location_tv;
      TextView macLocationTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (macLocationTv == null) {
        break missingId;
      }

      id = R.id.manufacturer_info_tv;
      TextView manufacturerInfoTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (manufacturerInfoTv == null) {
        break missingId;
      }

      // Worked case: if both reboot_btn and remove_btn are missing, this check fails first. Only
      // reboot_btn is named, and remove_btn is reported only after reboot_btn is restored.
      id = R.id.reboot_btn;
      Button rebootBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (rebootBtn == null) {
        break missingId;
      }

      id = R.id.remove_btn;
      Button removeBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.rssi_tv;
      DrawableTextView rssiTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (rssiTv == null) {
        break missingId;
      }

      id = R.id.security_layout;
      FrameLayout securityLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (securityLayout == null) {
        break missingId;
      }

      id = R.id.security_tv;
      TextView securityTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (securityTv == null) {
        break missingId;
      }

      id = R.id.slave_host_settings_tv;
      DrawableTextView slaveHostSettingsTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (slaveHostSettingsTv == null) {
        break missingId;
      }

      id = R.id.system_time_layout;
      FrameLayout systemTimeLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (systemTimeLayout == null) {
        break missingId;
      }

      id = R.id.system_time_tv;
      TextView systemTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (systemTimeTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The ID search is recursive, so the toolbar may sit inside appbar_layout and need not be a
      // direct child of the root.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes bind throw ClassCastException here, even when
      // all 27 children were found.
      return new ActivityHostDetailBinding((ConstraintLayout) rootView, appbarLayout, channelTv,
          communicationLayout, communicationTv, deviceCountTv, devicesLayout, firmwareVersionLayout,
          firmwareVersionTv, groupHostSettingsLine, groupHostSettingsTv, historyTv, hostIdTv,
          hostNameTv, ipLayout, ipLocationTv, macLayout, macLocationTv, manufacturerInfoTv,
          rebootBtn, removeBtn, rssiTv, securityLayout, securityTv, slaveHostSettingsTv,
          systemTimeLayout, systemTimeTv, toolbar);
    }
    // For example, if every view up to firmware_version_tv is found but group_host_settings_line
    // is absent, id holds that ID. The message then ends with its resource name, in the form
    // package:id/group_host_settings_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
