/*
 * Holds typed references to the nine views of the dialog_device_control_meter layout, so callers
 * can reach its text fields, chart, radio group and buttons without their own id lookups. Both
 * inflate overloads build the view tree and pass it to bind. bind finds every required child by id
 * and throws a NullPointerException naming the first id it cannot find. bind can also wrap a tree
 * inflated elsewhere. The instance keeps only these final references, so it stays tied to the one
 * tree it was built from.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.LineChartView;

public final class DialogDeviceControlMeterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView averageTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LineChartView chartView;

  @NonNull
  public final RadioButton dayRadioBtn;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final RadioButton monthRadioBtn;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final RadioButton yearRadioBtn;

  private DialogDeviceControlMeterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView averageTv, @NonNull ImageView backIv, @NonNull LineChartView chartView,
      @NonNull RadioButton dayRadioBtn, @NonNull TextView deviceNameTv,
      @NonNull RadioButton monthRadioBtn, @NonNull RadioGroup radioGroup,
      @NonNull TextView totalTv, @NonNull RadioButton yearRadioBtn) {
    this.rootView = rootView;
    this.averageTv = averageTv;
    this.backIv = backIv;
    this.chartView = chartView;
    this.dayRadioBtn = dayRadioBtn;
    this.deviceNameTv = deviceNameTv;
    this.monthRadioBtn = monthRadioBtn;
    this.radioGroup = radioGroup;
    this.totalTv = totalTv;
    this.yearRadioBtn = yearRadioBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceControlMeterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceControlMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done by hand below, so the returned binding always wraps the layout root and
    // not the parent. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_device_control_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceControlMeterBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id holding
    // the view that was absent. The order decides which view is reported: if back_iv and
    // chart_view are both missing, only back_iv is named.
    missingId: {
      id = R.id.average_tv;
      TextView averageTv = ViewBindings.findChildViewById(rootView, id);
      if (averageTv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.chart_view;
      LineChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.day_radio_btn;
      RadioButton dayRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (dayRadioBtn == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.month_radio_btn;
      RadioButton monthRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (monthRadioBtn == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.total_tv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.year_radio_btn;
      RadioButton yearRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (yearRadioBtn == null) {
        break missingId;
      }

      return new DialogDeviceControlMeterBinding((ConstraintLayout) rootView, averageTv, backIv,
          chartView, dayRadioBtn, deviceNameTv, monthRadioBtn, radioGroup, totalTv, yearRadioBtn);
    }
    // getResourceName turns the int id into its resource name, so the message shows a readable
    // name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
