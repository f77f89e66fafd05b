/*
 * Wraps the device_list_item layout: a root ConstraintLayout holding a ControlProgress widget from
 * the app's own widget package, two TextViews, a LinearLayout and two AppCompatImageViews. Callers
 * either inflate it fresh, optionally attaching it to a parent, or pass an existing root to bind.
 * Either way, bind resolves all six children before the private constructor stores them, and a
 * missing one aborts with a NullPointerException naming its id.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.ControlProgress;

public final class DeviceListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ControlProgress is a custom view type, so the layout must declare that class, or a subclass,
   * under device_control_progress, or the cast in bind fails.
   */
  @NonNull
  public final ControlProgress deviceControlProgress;

  @NonNull
  public final TextView deviceListItemAreaTv;

  @NonNull
  public final LinearLayout deviceListItemExtraLayout;

  @NonNull
  public final AppCompatImageView deviceListItemIconIv;

  @NonNull
  public final AppCompatImageView deviceListItemStateIv;

  @NonNull
  public final TextView deviceListItemTitleTv;

  private DeviceListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlProgress deviceControlProgress, @NonNull TextView deviceListItemAreaTv,
      @NonNull LinearLayout deviceListItemExtraLayout,
      @NonNull AppCompatImageView deviceListItemIconIv,
      @NonNull AppCompatImageView deviceListItemStateIv, @NonNull TextView deviceListItemTitleTv) {
    this.rootView = rootView;
    this.deviceControlProgress = deviceControlProgress;
    this.deviceListItemAreaTv = deviceListItemAreaTv;
    this.deviceListItemExtraLayout = deviceListItemExtraLayout;
    this.deviceListItemIconIv = deviceListItemIconIv;
    this.deviceListItemStateIv = deviceListItemStateIv;
    this.deviceListItemTitleTv = deviceListItemTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here. Attaching happens below through addView, which keeps
    // the return value the item root rather than the parent.
    View root = inflater.inflate(R.layout.device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.device_control_progress;
      ControlProgress deviceControlProgress = (ControlProgress) ViewBindings.findChildViewById(rootView, id);
      if (deviceControlProgress == null) {
        break missingId;
      }

      id = R.id.device_list_item_area_tv;
      TextView deviceListItemAreaTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceListItemAreaTv == null) {
        break missingId;
      }

      id = R.id.device_list_item_extra_layout;
      // device_list_item_extra_layout has to be a LinearLayout or a subclass, not just any
      // ViewGroup, for this cast to pass.
      LinearLayout deviceListItemExtraLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (deviceListItemExtraLayout == null) {
        break missingId;
      }

      id = R.id.device_list_item_icon_iv;
      AppCompatImageView deviceListItemIconIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (deviceListItemIconIv == null) {
        break missingId;
      }

      id = R.id.device_list_item_state_iv;
      AppCompatImageView deviceListItemStateIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (deviceListItemStateIv == null) {
        break missingId;
      }

      id = R.id.device_list_item_title_tv;
      TextView deviceListItemTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceListItemTitleTv == null) {
        break missingId;
      }

      // Two TextViews and two AppCompatImageViews sit as same-typed neighbours in this argument
      // list. Swapping two of them would still compile but would store each view in the other's
      // field, so the order must match the constructor's parameters.
      return new DeviceListItemBinding((ConstraintLayout) rootView, deviceControlProgress,
          deviceListItemAreaTv, deviceListItemExtraLayout, deviceListItemIconIv,
          deviceListItemStateIv, deviceListItemTitleTv);
    }
    // At this point id names the first view, in lookup order, that findChildViewById did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
