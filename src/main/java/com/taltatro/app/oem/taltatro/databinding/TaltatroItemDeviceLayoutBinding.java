/*
 * Wraps the taltatro_item_device_layout tree so that its area text, device image, name text, a
 * second image with id failed_iv and a ProgressBar can be used through final fields. The inflate
 * overloads inflate without attaching, optionally add the root to parent, and then call bind. bind
 * runs five lookups in the order the fields are declared. It returns a binding only when all of
 * them succeed; otherwise it throws with the resource name of the first absent id.
 */
package com.taltatro.app.oem.taltatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.alnonix.zigbee_four.R;

/**
 * Binding for taltatro_item_device_layout. It uses the same device_area_tv, device_iv and
 * device_name_tv ids as the shortcut item binding, and adds failed_iv and progress_bar in place of
 * the remove button.
 */
public final class TaltatroItemDeviceLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView deviceAreaTv;

  public final ImageView deviceIv;

  /**
   * Must be an AppCompatTextView or a subclass; a plain TextView under device_name_tv makes the
   * cast in bind throw ClassCastException.
   */
  public final AppCompatTextView deviceNameTv;

  public final ImageView failedIv;

  public final ProgressBar progressBar;

  /**
   * Private; bind null-checks every argument before this runs.
   */
  private TaltatroItemDeviceLayoutBinding(ConstraintLayout rootView, TextView deviceAreaTv,
      ImageView deviceIv, AppCompatTextView deviceNameTv, ImageView failedIv,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.deviceAreaTv = deviceAreaTv;
    this.deviceIv = deviceIv;
    this.deviceNameTv = deviceNameTv;
    this.failedIv = failedIv;
    this.progressBar = progressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TaltatroItemDeviceLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true; the root is added before bind runs, so
   * if bind then throws the view stays in parent.
   */
  public static TaltatroItemDeviceLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the return value the layout's ConstraintLayout root instead of parent.
    View root = inflater.inflate(R.layout.taltatro_item_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is device_area_tv, device_iv, device_name_tv, failed_iv, progress_bar; if
   * both failed_iv and progress_bar are absent, only failed_iv is reported.
   */
  public static TaltatroItemDeviceLayoutBinding bind(View rootView) {
    // Holds the last requested id, so when a lookup fails the break leaves it on that id for the
    // message.
    int id;
    missingId: {
      id = R.id.device_area_tv;
      TextView deviceAreaTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (deviceAreaTv == null) {
        break missingId;
      }

      id = R.id.device_iv;
      ImageView deviceIv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (deviceIv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      AppCompatTextView deviceNameTv = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.failed_iv;
      ImageView failedIv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (failedIv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all five children were found.
      return new TaltatroItemDeviceLayoutBinding((ConstraintLayout) rootView, deviceAreaTv, deviceIv,
          deviceNameTv, failedIv, progressBar);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
