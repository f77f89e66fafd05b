/*
 * Binds the scene-switch control layout to typed fields. inflate builds the view tree from the
 * layout resource, optionally attaches it, and passes the root to bind. bind finds each required
 * child by id, wraps the header in its own binding, and returns an instance holding them all. Any
 * absent child makes bind throw, so a returned binding has every field set.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;

public final class FragmentDeviceControlMimemexSceneSwitchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button bindBtn;

  public final Button detailBtn;

  public final ViewDeviceControlHeaderBinding header;

  public final TextView msgTv;

  private FragmentDeviceControlMimemexSceneSwitchBinding(ConstraintLayout rootView,
      Button bindBtn, Button detailBtn,
      ViewDeviceControlHeaderBinding header, TextView msgTv) {
    this.rootView = rootView;
    this.bindBtn = bindBtn;
    this.detailBtn = detailBtn;
    this.header = header;
    this.msgTv = msgTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDeviceControlMimemexSceneSwitchBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDeviceControlMimemexSceneSwitchBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_device_control_mimemex_scene_switch, parent,
      false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDeviceControlMimemexSceneSwitchBinding bind(View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing view
    // in this order, and later views go unchecked.
    missingId: {
      id = R.id.bind_btn;
      Button bindBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (bindBtn == null) {
        break missingId;
      }

      id = R.id.detail_btn;
      Button detailBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (detailBtn == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewDeviceControlHeaderBinding binding_header = ViewDeviceControlHeaderBinding.bind(header);

      id = R.id.msg_tv;
      TextView msgTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; otherwise this
      // raises ClassCastException.
      return new FragmentDeviceControlMimemexSceneSwitchBinding((ConstraintLayout) rootView, bindBtn,
          detailBtn, binding_header, msgTv);
    }
    // Reached only through a break from the block above, with id still set to the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
