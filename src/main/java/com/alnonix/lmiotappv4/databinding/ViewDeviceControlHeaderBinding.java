/*
 * Binds the views of the view_device_control_header layout, namely the area text, the icon and the
 * name text, together with the root. inflate creates the layout and hands its root to bind. bind
 * checks the three children in a fixed order and stops at the first missing one with an exception
 * naming it. headerLayout and getRoot return the same ConstraintLayout.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.alnonix.lmiotappv4.R;

public final class ViewDeviceControlHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView deviceAreaTv;

  @NonNull
  public final ImageView deviceIconIv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  private ViewDeviceControlHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceAreaTv, @NonNull ImageView deviceIconIv,
      @NonNull TextView deviceNameTv, @NonNull ConstraintLayout headerLayout) {
    this.rootView = rootView;
    this.deviceAreaTv = deviceAreaTv;
    this.deviceIconIv = deviceIconIv;
    this.deviceNameTv = deviceNameTv;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceControlHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceControlHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, not parent;
    // attaching, if asked for, happens through addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_device_control_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceControlHeaderBinding bind(@NonNull View rootView) {
    // The ID is stored before each null check, so breaking out of the block leaves the missing
    // view's ID for the message.
    int id;
    missingId: {
      id = R.id.device_area_tv;
      TextView deviceAreaTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (deviceAreaTv == null) {
        break missingId;
      }

      id = R.id.device_icon_iv;
      ImageView deviceIconIv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (deviceIconIv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      // headerLayout is the root, not a child found by ID, so it can never be missing, but the
      // cast fails with ClassCastException for any other root type.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      return new ViewDeviceControlHeaderBinding((ConstraintLayout) rootView, deviceAreaTv,
          deviceIconIv, deviceNameTv, headerLayout);
    }
    // Only the first missing view is reported; views later in the order are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
