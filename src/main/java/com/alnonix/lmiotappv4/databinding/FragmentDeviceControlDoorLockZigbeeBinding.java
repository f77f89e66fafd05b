/*
 * Binds the Zigbee door-lock control layout: a control button with its ripple view, a device icon,
 * record and settings texts, and a header. Both inflate overloads lead to bind. bind finds six ids
 * in order, wraps the header in ViewDeviceControlHeader2Binding, and throws a NullPointerException
 * naming the first absent id. An instance holds only these references.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.DrawableTextView;
import com.alnonix.lmiotappv4.widget.RippleView;

public final class FragmentDeviceControlDoorLockZigbeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton controlBtn;

  @NonNull
  public final RippleView controlRippleView;

  @NonNull
  public final ImageView deviceIconIv;

  /**
   * Typed as ViewDeviceControlHeader2Binding, not the ViewDeviceControlHeaderBinding used by the
   * drying-rack, color and curtain bindings; the two are different classes and are not
   * interchangeable here.
   */
  @NonNull
  public final ViewDeviceControlHeader2Binding header;

  @NonNull
  public final DrawableTextView recordTv;

  @NonNull
  public final DrawableTextView settingsTv;

  /**
   * Private; reached only from bind after all six lookups succeed.
   */
  private FragmentDeviceControlDoorLockZigbeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton controlBtn, @NonNull RippleView controlRippleView,
      @NonNull ImageView deviceIconIv, @NonNull ViewDeviceControlHeader2Binding header,
      @NonNull DrawableTextView recordTv, @NonNull DrawableTextView settingsTv) {
    this.rootView = rootView;
    this.controlBtn = controlBtn;
    this.controlRippleView = controlRippleView;
    this.deviceIconIv = deviceIconIv;
    this.header = header;
    this.recordTv = recordTv;
    this.settingsTv = settingsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceControlDoorLockZigbeeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceControlDoorLockZigbeeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects.
    // addView then attaches it on request, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_device_control_door_lock_zigbee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceControlDoorLockZigbeeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one leaves the block with its id set.
    int id;
    // Lookups run in a fixed order and stop at the first failure. With record_tv and settings_tv
    // both absent, record_tv is reported and settings_tv is never searched.
    missingId: {
      id = R.id.control_btn;
      ImageButton controlBtn = ViewBindings.findChildViewById(rootView, id);
      if (controlBtn == null) {
        break missingId;
      }

      id = R.id.control_ripple_view;
      RippleView controlRippleView = ViewBindings.findChildViewById(rootView, id);
      if (controlRippleView == null) {
        break missingId;
      }

      id = R.id.device_icon_iv;
      ImageView deviceIconIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIconIv == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is wrapped only after the null check, so the nested bind never receives
      // null.
      ViewDeviceControlHeader2Binding binding_header = ViewDeviceControlHeader2Binding.bind(header);

      id = R.id.record_tv;
      DrawableTextView recordTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTv == null) {
        break missingId;
      }

      id = R.id.settings_tv;
      DrawableTextView settingsTv = ViewBindings.findChildViewById(rootView, id);
      if (settingsTv == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a ConstraintLayout fails here.
      return new FragmentDeviceControlDoorLockZigbeeBinding((ConstraintLayout) rootView, controlBtn,
          controlRippleView, deviceIconIv, binding_header, recordTv, settingsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so no partly filled binding is produced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
