/*
 * Gives typed access to the activity_device_control layout: a ConstraintLayout root with an
 * ImageView and a FrameLayout found by id. inflate produces the tree and passes its root to bind,
 * which requires both views. bind either builds the object through the private constructor or
 * throws with the name of the first missing id.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;

public final class ActivityDeviceControlBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the received root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deviceControlBackIv;

  @NonNull
  public final FrameLayout deviceControlContainer;

  /**
   * Only bind calls this, after both lookups returned views, so neither field is null.
   */
  private ActivityDeviceControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deviceControlBackIv, @NonNull FrameLayout deviceControlContainer) {
    this.rootView = rootView;
    this.deviceControlBackIv = deviceControlBackIv;
    this.deviceControlContainer = deviceControlContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so LayoutInflater returns the layout root for bind. When it
    // is true, the root is added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceControlBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      // Checked before device_control_container, so if both are absent the exception names this
      // id.
      id = R.id.device_control_back_iv;
      ImageView deviceControlBackIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deviceControlBackIv == null) {
        break missingId;
      }

      id = R.id.device_control_container;
      FrameLayout deviceControlContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (deviceControlContainer == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind was given a root of
      // another class.
      return new ActivityDeviceControlBinding((ConstraintLayout) rootView, deviceControlBackIv,
          deviceControlContainer);
    }
    // id still holds the failed lookup's id; getResourceName gives its full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
