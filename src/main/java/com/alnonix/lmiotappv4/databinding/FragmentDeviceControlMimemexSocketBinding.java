/*
 * Binds the socket control layout, with its child-lock, indicator, power-memory and main switch
 * controls, to typed fields. inflate builds the tree from the layout resource, optionally adds it
 * to a parent, and hands the root to bind. bind checks eight children in a fixed order, wraps the
 * header in its own binding, and constructs the instance only once all are found. Callers
 * therefore get either a binding with every view set or a NullPointerException naming the first
 * missing view.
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

public final class FragmentDeviceControlMimemexSocketBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button childLockBtn;

  public final Button detailBtn;

  public final GridLayout functionGridLayout;

  public final ViewDeviceControlHeaderBinding header;

  public final Button indicatorSwitchBtn;

  public final TextView msgTv;

  public final Button powerMemoryBtn;

  /**
   * Typed as the app's SwitchButton, so bind needs the view under switch_btn to be that class.
   */
  public final SwitchButton switchBtn;

  private FragmentDeviceControlMimemexSocketBinding(ConstraintLayout rootView,
      Button childLockBtn, Button detailBtn,
      GridLayout functionGridLayout, ViewDeviceControlHeaderBinding header,
      Button indicatorSwitchBtn, TextView msgTv, Button powerMemoryBtn,
      SwitchButton switchBtn) {
    this.rootView = rootView;
    this.childLockBtn = childLockBtn;
    this.detailBtn = detailBtn;
    this.functionGridLayout = functionGridLayout;
    this.header = header;
    this.indicatorSwitchBtn = indicatorSwitchBtn;
    this.msgTv = msgTv;
    this.powerMemoryBtn = powerMemoryBtn;
    this.switchBtn = switchBtn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDeviceControlMimemexSocketBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached for the caller to
    // add.
    return inflate(inflater, null, false);
  }

  public static FragmentDeviceControlMimemexSocketBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps inflating and attaching as separate
    // steps; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_device_control_mimemex_socket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDeviceControlMimemexSocketBinding bind(View rootView) {
    int id;
    // If child_lock_btn and detail_btn are found but function_grid_layout is not, the break leaves
    // id equal to R.id.function_grid_layout and the remaining lookups are skipped.
    missingId: {
      id = R.id.child_lock_btn;
      Button childLockBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (childLockBtn == null) {
        break missingId;
      }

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
      ViewDeviceControlHeaderBinding binding_header = ViewDeviceControlHeaderBinding.bind(header);

      id = R.id.indicator_switch_btn;
      Button indicatorSwitchBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (indicatorSwitchBtn == null) {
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
      // The cast requires the view with this id to be the app's SwitchButton; a view of another
      // class in the layout would raise ClassCastException.
      SwitchButton switchBtn = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      return new FragmentDeviceControlMimemexSocketBinding((ConstraintLayout) rootView, childLockBtn,
          detailBtn, functionGridLayout, binding_header, indicatorSwitchBtn, msgTv, powerMemoryBtn,
          switchBtn);
    }
    // id still holds the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
