/*
 * Binds the views of activity_test_monitor_date_report_settings under a ConstraintLayout root: an
 * ImageView, three SwitchCompat toggles, one button, a plain View with id line, and a
 * RecyclerView. inflate produces the tree and passes its root to bind, which looks up the ids in
 * field order and casts the typed ones. bind then either constructs the binding with all seven
 * views or throws naming the first id it could not find. The fields are final, so each instance
 * keeps the same view objects.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;

public final class ActivityTestMonitorDateReportSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final SwitchCompat deviceAddSwitch;

  @NonNull
  public final Button deviceFilterAllBtn;

  @NonNull
  public final SwitchCompat deviceRemoveSwitch;

  @NonNull
  public final SwitchCompat deviceStatusSwitch;

  /**
   * Typed as plain View, so bind needs no cast for it and accepts any view class under this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityTestMonitorDateReportSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull SwitchCompat deviceAddSwitch,
      @NonNull Button deviceFilterAllBtn, @NonNull SwitchCompat deviceRemoveSwitch,
      @NonNull SwitchCompat deviceStatusSwitch, @NonNull View line,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.deviceAddSwitch = deviceAddSwitch;
    this.deviceFilterAllBtn = deviceFilterAllBtn;
    this.deviceRemoveSwitch = deviceRemoveSwitch;
    this.deviceStatusSwitch = deviceStatusSwitch;
    this.line = line;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestMonitorDateReportSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns an unattached binding; the caller decides where getRoot() is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestMonitorDateReportSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflate would otherwise return parent, and bind needs this
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_test_monitor_date_report_settings, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestMonitorDateReportSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.device_add_switch;
      // Each switch cast expects the androidx SwitchCompat; another view class under this id
      // throws ClassCastException.
      SwitchCompat deviceAddSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (deviceAddSwitch == null) {
        break missingId;
      }

      id = R.id.device_filter_all_btn;
      Button deviceFilterAllBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (deviceFilterAllBtn == null) {
        break missingId;
      }

      id = R.id.device_remove_switch;
      SwitchCompat deviceRemoveSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (deviceRemoveSwitch == null) {
        break missingId;
      }

      id = R.id.device_status_switch;
      SwitchCompat deviceStatusSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusSwitch == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast here, matching the plain View field, so only a missing id makes this step fail.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all seven children are found.
      return new ActivityTestMonitorDateReportSettingsBinding((ConstraintLayout) rootView, backIv,
          deviceAddSwitch, deviceFilterAllBtn, deviceRemoveSwitch, deviceStatusSwitch, line,
          recyclerView);
    }
    // Turns the failing numeric id into its resource name for the exception text, for example one
    // ending in id/line when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
