/*
 * Binds the device_switch_fragment layout: a ConstraintLayout root with three SwitchView children
 * and a LinearLayoutCompat with ID switch_layout, exposed as public final fields. The
 * three-argument inflate inflates against an optional parent, attaches only on request, and passes
 * the root to bind. bind checks switch1, switch2, switch3 and then switch_layout, constructing the
 * holder only when all four are found and otherwise throwing with the first absent ID.
 */
package com.taltatro.mivera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.taltatro.mivera.R;
import com.taltatro.mivera.ui.view.SwitchView;

public final class DeviceSwitchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's SwitchView, so the element with ID switch1 must be that class; bind casts
   * to it, and a different type throws ClassCastException.
   */
  @NonNull
  public final SwitchView switch1;

  @NonNull
  public final SwitchView switch2;

  @NonNull
  public final SwitchView switch3;

  @NonNull
  public final LinearLayoutCompat switchLayout;

  private DeviceSwitchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchView switch1, @NonNull SwitchView switch2, @NonNull SwitchView switch3,
      @NonNull LinearLayoutCompat switchLayout) {
    this.rootView = rootView;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
    this.switchLayout = switchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSwitchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSwitchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself, which bind
    // requires; the parent is used only for LayoutParams.
    View root = inflater.inflate(R.layout.device_switch_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSwitchFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so breaking out of this block leaves it on the ID that
    // came back null, which the code after the block turns into the error message.
    missingId: {
      id = R.id.switch1;
      SwitchView switch1 = (SwitchView) ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch2;
      SwitchView switch2 = (SwitchView) ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.switch3;
      SwitchView switch3 = (SwitchView) ViewBindings.findChildViewById(rootView, id);
      if (switch3 == null) {
        break missingId;
      }

      // The container is checked last, so a layout lacking both a switch and switch_layout reports
      // the switch.
      id = R.id.switch_layout;
      LinearLayoutCompat switchLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a ConstraintLayout, or the
      // cast throws.
      return new DeviceSwitchFragmentBinding((ConstraintLayout) rootView, switch1, switch2, switch3,
          switchLayout);
    }
    // Example: if switch3 is absent, the first two lookups succeed, id is R.id.switch3 at the
    // break, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
