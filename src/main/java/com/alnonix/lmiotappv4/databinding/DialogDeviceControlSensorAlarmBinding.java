/*
 * Binds the dialog_device_control_sensor_alarm layout to eight typed fields: text views for
 * message, area, date, time and device name, a Button, an ImageView and a RippleView. The inflate
 * overloads create the tree and delegate to bind. bind resolves each child by id in order and
 * throws a NullPointerException naming the first id not found. Callers receive either a fully
 * populated binding or that exception, never a partly filled one.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.RippleView;

public final class DialogDeviceControlSensorAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alarmMsgTv;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final TextView dateTv;

  /**
   * The detail_tv element is typed here as a Button. The generic lookup's result is checked
   * against that type on assignment, so the layout element must be a Button or a subclass of it.
   */
  @NonNull
  public final Button detailTv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final TextView timeTv;

  private DialogDeviceControlSensorAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alarmMsgTv, @NonNull TextView areaTv, @NonNull TextView dateTv,
      @NonNull Button detailTv, @NonNull TextView deviceNameTv, @NonNull ImageView iconIv,
      @NonNull RippleView rippleView, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.alarmMsgTv = alarmMsgTv;
    this.areaTv = areaTv;
    this.dateTv = dateTv;
    this.detailTv = detailTv;
    this.deviceNameTv = deviceNameTv;
    this.iconIv = iconIv;
    this.rippleView = rippleView;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceControlSensorAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root is returned detached and without container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceControlSensorAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to create layout parameters. Attaching is left to the
    // addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_device_control_sensor_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceControlSensorAlarmBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Setting id before every lookup lets a break hand the missing view's id to the code after
    // this block. With area_tv absent, alarm_msg_tv resolves, area_tv fails, and the message names
    // area_tv.
    missingId: {
      id = R.id.alarm_msg_tv;
      TextView alarmMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmMsgTv == null) {
        break missingId;
      }

      id = R.id.area_tv;
      TextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.detail_tv;
      Button detailTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.ripple_view;
      RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // All eight views resolved, so the cast root and its children form a complete binding.
      return new DialogDeviceControlSensorAlarmBinding((ConstraintLayout) rootView, alarmMsgTv,
          areaTv, dateTv, detailTv, deviceNameTv, iconIv, rippleView, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
