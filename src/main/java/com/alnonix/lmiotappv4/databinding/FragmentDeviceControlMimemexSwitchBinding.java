/*
 * Binds the switch control layout to typed fields, covering its indicator, on/off-mode,
 * power-memory and main switch controls. inflate turns the layout resource into a view tree,
 * optionally attaches it, then delegates to bind. bind searches for nine children in a fixed
 * order, binds the header through its own binding class, and builds the instance only after every
 * search succeeds. The first absent view aborts the rest and is reported by name in a
 * NullPointerException.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.SwitchButton;

public final class FragmentDeviceControlMimemexSwitchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button detailBtn;

  public final GridLayout functionGridLayout;

  public final ViewDeviceControlHeaderBinding header;

  public final Button indicatorReverseBtn;

  public final Button indicatorSwitchBtn;

  public final Button isOnOffModeBtn;

  public final TextView msgTv;

  public final Button powerMemoryBtn;

  public final SwitchButton switchBtn;

  /**
   * Private, so instances are created only through bind, after every view has been found.
   */
  private FragmentDeviceControlMimemexSwitchBinding(ConstraintLayout rootView,
      Button detailBtn, GridLayout functionGridLayout,
      ViewDeviceControlHeaderBinding header, Button indicatorReverseBtn,
      Button indicatorSwitchBtn, Button isOnOffModeBtn, TextView msgTv,
      Button powerMemoryBtn, SwitchButton switchBtn) {
    this.rootView = rootView;
    this.detailBtn = detailBtn;
    this.functionGridLayout = functionGridLayout;
    this.header = header;
    this.indicatorReverseBtn = indicatorReverseBtn;
    this.indicatorSwitchBtn = indicatorSwitchBtn;
    this.isOnOffModeBtn = isOnOffModeBtn;
    this.msgTv = msgTv;
    this.powerMemoryBtn = powerMemoryBtn;
    this.switchBtn = switchBtn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDeviceControlMimemexSwitchBinding inflate(LayoutInflater inflater) {
    // Uses no parent, so layout attributes on the root element are not applied as layout params
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  public static FragmentDeviceControlMimemexSwitchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When a parent is given it supplies layout params only; the attach happens in the next step,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_control_mimemex_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDeviceControlMimemexSwitchBinding bind(View rootView) {
    int id;
    // Every failed check breaks out of this labeled block with id set to that view. For example,
    // if detail_btn, function_grid_layout and header are found but indicator_reverse_btn is
    // absent, control leaves with id = R.id.indicator_reverse_btn and the five later views are
    // never searched.
    missingId: {
      id = R.id.detail_btn;
      Button detailBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (detailBtn == null) {
        break missingId;
      }

      id = R.id.function_grid_layout;
      GridLayout functionGridLayout = (GridLayout) ViewBindings.findChildViewById(rootView, id);
      if (functionGridLayout == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is stored as a nested binding, bound only after its root view has been found.
      ViewDeviceControlHeaderBinding binding_header = ViewDeviceControlHeaderBinding.bind(header);

      id = R.id.indicator_reverse_btn;
      Button indicatorReverseBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (indicatorReverseBtn == null) {
        break missingId;
      }

      id = R.id.indicator_switch_btn;
      Button indicatorSwitchBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (indicatorSwitchBtn == null) {
        break missingId;
      }

      id = R.id.is_on_off_mode_btn;
      Button isOnOffModeBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (isOnOffModeBtn == null) {
        break missingId;
      }

      id = R.id.msg_tv;
      TextView msgTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.power_memory_btn;
      Button powerMemoryBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (powerMemoryBtn == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      SwitchButton switchBtn = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentDeviceControlMimemexSwitchBinding((ConstraintLayout) rootView, detailBtn,
          functionGridLayout, binding_header, indicatorReverseBtn, indicatorSwitchBtn, isOnOffModeBtn,
          msgTv, powerMemoryBtn, switchBtn);
    }
    // Only reached by a break; turns the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
