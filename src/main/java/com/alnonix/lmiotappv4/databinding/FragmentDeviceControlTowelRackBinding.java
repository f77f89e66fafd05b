/*
 * Binds the towel-rack control layout to typed fields: seven FunctionButton controls, a detail
 * button, temperature, timer and title texts, and the header. inflate creates the view tree from
 * the layout resource, optionally attaches it, and delegates to bind. bind searches twelve
 * children in a fixed order, nests the header as its own binding, and constructs the instance only
 * when all are found. The first missing child aborts the rest with a NullPointerException naming
 * it.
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
import com.alnonix.lmiotappv4.widget.DrawableTextView;
import com.alnonix.lmiotappv4.widget.FunctionButton;

public final class FragmentDeviceControlTowelRackBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout, so only a layout with that
   * top element can be bound.
   */
  private final ConstraintLayout rootView;

  public final FunctionButton aiBtn;

  public final FunctionButton airBtn;

  public final Button detailBtn;

  public final FunctionButton disinfectBtn;

  public final FunctionButton dryingBtn;

  public final ViewDeviceControlHeaderBinding header;

  public final TextView settingMinTitleTv;

  public final FunctionButton standbyBtn;

  public final DrawableTextView tempTv;

  public final FunctionButton timerBtn;

  public final TextView timerTv;

  public final FunctionButton turnOffBtn;

  private FragmentDeviceControlTowelRackBinding(ConstraintLayout rootView,
      FunctionButton aiBtn, FunctionButton airBtn, Button detailBtn,
      FunctionButton disinfectBtn, FunctionButton dryingBtn,
      ViewDeviceControlHeaderBinding header, TextView settingMinTitleTv,
      FunctionButton standbyBtn, DrawableTextView tempTv,
      FunctionButton timerBtn, TextView timerTv,
      FunctionButton turnOffBtn) {
    this.rootView = rootView;
    this.aiBtn = aiBtn;
    this.airBtn = airBtn;
    this.detailBtn = detailBtn;
    this.disinfectBtn = disinfectBtn;
    this.dryingBtn = dryingBtn;
    this.header = header;
    this.settingMinTitleTv = settingMinTitleTv;
    this.standbyBtn = standbyBtn;
    this.tempTv = tempTv;
    this.timerBtn = timerBtn;
    this.timerTv = timerTv;
    this.turnOffBtn = turnOffBtn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDeviceControlTowelRackBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes become no layout params and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  public static FragmentDeviceControlTowelRackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the view, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_control_towel_rack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDeviceControlTowelRackBinding bind(View rootView) {
    int id;
    // Lookups run in the order listed, each storing its id first. For example, if ai_btn is
    // present but air_btn is missing, the break leaves id = R.id.air_btn and the other ten views
    // are not searched.
    missingId: {
      id = R.id.ai_btn;
      FunctionButton aiBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
      if (aiBtn == null) {
        break missingId;
      }

      id = R.id.air_btn;
      FunctionButton airBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
      if (airBtn == null) {
        break missingId;
      }

      id = R.id.detail_btn;
      Button detailBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (detailBtn == null) {
        break missingId;
      }

      id = R.id.disinfect_btn;
      FunctionButton disinfectBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
      if (disinfectBtn == null) {
        break missingId;
      }

      id = R.id.drying_btn;
      FunctionButton dryingBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
      if (dryingBtn == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound through its own binding after its root view is found, and that
      // binding, not the View, is what gets stored.
      ViewDeviceControlHeaderBinding binding_header = ViewDeviceControlHeaderBinding.bind(header);

      id = R.id.setting_min_title_tv;
      TextView settingMinTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingMinTitleTv == null) {
        break missingId;
      }

      id = R.id.standby_btn;
      FunctionButton standbyBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
      if (standbyBtn == null) {
        break missingId;
      }

      id = R.id.temp_tv;
      DrawableTextView tempTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (tempTv == null) {
        break missingId;
      }

      // timer_btn and timer_tv are separate ids checked one after the other, and both must exist.
      id = R.id.timer_btn;
      FunctionButton timerBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
      if (timerBtn == null) {
        break missingId;
      }

      id = R.id.timer_tv;
      TextView timerTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timerTv == null) {
        break missingId;
      }

      id = R.id.turn_off_btn;
      FunctionButton turnOffBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
      if (turnOffBtn == null) {
        break missingId;
      }

      // Runs only after all twelve lookups have succeeded.
      return new FragmentDeviceControlTowelRackBinding((ConstraintLayout) rootView, aiBtn, airBtn,
          detailBtn, disinfectBtn, dryingBtn, binding_header, settingMinTitleTv, standbyBtn, tempTv,
          timerBtn, timerTv, turnOffBtn);
    }
    // Only reached by a break; getResourceName converts the stored id into its name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
