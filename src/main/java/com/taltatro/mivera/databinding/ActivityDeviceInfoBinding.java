/*
 * Holds typed references to the nineteen views of activity_device_info under a LinearLayout root:
 * a nested app bar binding, twelve TextViews and six ConstraintLayouts. bind checks every id in a
 * fixed order, and the first one not found stops the whole bind with a NullPointerException naming
 * it, so callers never get a partly filled instance. The two inflate overloads differ only in
 * whether a parent supplies layout params and receives the new root.
 */
package com.taltatro.mivera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.taltatro.mivera.R;

public final class ActivityDeviceInfoBinding implements ViewBinding {
  /**
   * Unlike the other screens' roots, this is a LinearLayout. The layout's top element must be one,
   * or the final cast in bind fails.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included app bar; its toolbar is reached as actionbarLayout.toolbar and was found
   * inside that view, not by searching this root.
   */
  @NonNull
  public final ActionBarLayoutBinding actionbarLayout;

  @NonNull
  public final TextView deviceIdLabelTv;

  @NonNull
  public final TextView deviceIdTv;

  @NonNull
  public final TextView deviceMacLabelTv;

  @NonNull
  public final TextView deviceMacTv;

  @NonNull
  public final TextView deviceNameLabelTv;

  @NonNull
  public final ConstraintLayout deviceNameLayout;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView deviceVersionLabelTv;

  @NonNull
  public final ConstraintLayout deviceVersionLayout;

  @NonNull
  public final TextView deviceVersionTv;

  @NonNull
  public final ConstraintLayout resetDeviceLayout;

  @NonNull
  public final TextView resetDeviceTv;

  @NonNull
  public final ConstraintLayout resetWifiLayout;

  @NonNull
  public final ConstraintLayout sharedDeviceLayout;

  @NonNull
  public final TextView sharedDeviceTv;

  @NonNull
  public final ConstraintLayout wifiMacLayout;

  @NonNull
  public final TextView wifiNameLabelTv;

  @NonNull
  public final TextView wifiNameTv;

  /**
   * Takes the nineteen views in the same order bind finds them, which is alphabetical by id. A new
   * view has to be added to the fields, this signature, the lookup sequence and the final
   * constructor call together.
   */
  private ActivityDeviceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding actionbarLayout, @NonNull TextView deviceIdLabelTv,
      @NonNull TextView deviceIdTv, @NonNull TextView deviceMacLabelTv,
      @NonNull TextView deviceMacTv, @NonNull TextView deviceNameLabelTv,
      @NonNull ConstraintLayout deviceNameLayout, @NonNull TextView deviceNameTv,
      @NonNull TextView deviceVersionLabelTv, @NonNull ConstraintLayout deviceVersionLayout,
      @NonNull TextView deviceVersionTv, @NonNull ConstraintLayout resetDeviceLayout,
      @NonNull TextView resetDeviceTv, @NonNull ConstraintLayout resetWifiLayout,
      @NonNull ConstraintLayout sharedDeviceLayout, @NonNull TextView sharedDeviceTv,
      @NonNull ConstraintLayout wifiMacLayout, @NonNull TextView wifiNameLabelTv,
      @NonNull TextView wifiNameTv) {
    this.rootView = rootView;
    this.actionbarLayout = actionbarLayout;
    this.deviceIdLabelTv = deviceIdLabelTv;
    this.deviceIdTv = deviceIdTv;
    this.deviceMacLabelTv = deviceMacLabelTv;
    this.deviceMacTv = deviceMacTv;
    this.deviceNameLabelTv = deviceNameLabelTv;
    this.deviceNameLayout = deviceNameLayout;
    this.deviceNameTv = deviceNameTv;
    this.deviceVersionLabelTv = deviceVersionLabelTv;
    this.deviceVersionLayout = deviceVersionLayout;
    this.deviceVersionTv = deviceVersionTv;
    this.resetDeviceLayout = resetDeviceLayout;
    this.resetDeviceTv = resetDeviceTv;
    this.resetWifiLayout = resetWifiLayout;
    this.sharedDeviceLayout = sharedDeviceLayout;
    this.sharedDeviceTv = sharedDeviceTv;
    this.wifiMacLayout = wifiMacLayout;
    this.wifiNameLabelTv = wifiNameLabelTv;
    this.wifiNameTv = wifiNameTv;
  }

  /**
   * Returns the LinearLayout root, narrowing the ViewBinding return type so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so parent only shapes the root's
    // layout params here.
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null. root is added before bind, so if bind
      // then throws, the parent keeps a view that has no binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // id is reassigned before every lookup, so when a break leaves this block it names exactly the
    // view that came back null.
    missingId: {
      id = R.id.actionbar_layout;
      // The app bar is found untyped and then bound. A null here sends control to the error path
      // with actionbar_layout. A missing toolbar inside it throws from the nested bind instead.
      View actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_actionbarLayout = ActionBarLayoutBinding.bind(actionbarLayout);

      // Each lookup from here searches the root's children. A view with the right id but another
      // class throws ClassCastException, not the missing-view error.
      id = R.id.device_id_label_tv;
      TextView deviceIdLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceIdLabelTv == null) {
        break missingId;
      }

      id = R.id.device_id_tv;
      TextView deviceIdTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceIdTv == null) {
        break missingId;
      }

      id = R.id.device_mac_label_tv;
      TextView deviceMacLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceMacLabelTv == null) {
        break missingId;
      }

      id = R.id.device_mac_tv;
      TextView deviceMacTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceMacTv == null) {
        break missingId;
      }

      id = R.id.device_name_label_tv;
      TextView deviceNameLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceNameLabelTv == null) {
        break missingId;
      }

      // The ConstraintLayout lookups sit among the TextView ones because the order follows the
      // ids, not the view types.
      id = R.id.device_name_layout;
      ConstraintLayout deviceNameLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (deviceNameLayout == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.device_version_label_tv;
      TextView deviceVersionLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceVersionLabelTv == null) {
        break missingId;
      }

      id = R.id.device_version_layout;
      ConstraintLayout deviceVersionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (deviceVersionLayout == null) {
        break missingId;
      }

      id = R.id.device_version_tv;
      TextView deviceVersionTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceVersionTv == null) {
        break missingId;
      }

      // Stopping at the first null means that if reset_device_layout and wifi_name_tv are both
      // missing, only reset_device_layout appears in the message.
      id = R.id.reset_device_layout;
      ConstraintLayout resetDeviceLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (resetDeviceLayout == null) {
        break missingId;
      }

      id = R.id.reset_device_tv;
      TextView resetDeviceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resetDeviceTv == null) {
        break missingId;
      }

      id = R.id.reset_wifi_layout;
      ConstraintLayout resetWifiLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (resetWifiLayout == null) {
        break missingId;
      }

      id = R.id.shared_device_layout;
      ConstraintLayout sharedDeviceLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sharedDeviceLayout == null) {
        break missingId;
      }

      id = R.id.shared_device_tv;
      TextView sharedDeviceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sharedDeviceTv == null) {
        break missingId;
      }

      id = R.id.wifi_mac_layout;
      ConstraintLayout wifiMacLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (wifiMacLayout == null) {
        break missingId;
      }

      id = R.id.wifi_name_label_tv;
      TextView wifiNameLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wifiNameLabelTv == null) {
        break missingId;
      }

      id = R.id.wifi_name_tv;
      TextView wifiNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wifiNameTv == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The root cast can still throw if the
      // inflated root is not a LinearLayout.
      return new ActivityDeviceInfoBinding((LinearLayout) rootView, binding_actionbarLayout,
          deviceIdLabelTv, deviceIdTv, deviceMacLabelTv, deviceMacTv, deviceNameLabelTv,
          deviceNameLayout, deviceNameTv, deviceVersionLabelTv, deviceVersionLayout,
          deviceVersionTv, resetDeviceLayout, resetDeviceTv, resetWifiLayout, sharedDeviceLayout,
          sharedDeviceTv, wifiMacLayout, wifiNameLabelTv, wifiNameTv);
    }
    // Example: if device_mac_tv is absent, the break leaves id at that view's id. The message then
    // reads "Missing required view with ID: " followed by its package:id/device_mac_tv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
