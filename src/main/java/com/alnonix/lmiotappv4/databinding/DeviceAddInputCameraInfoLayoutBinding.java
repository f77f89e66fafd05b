/*
 * Wraps the view tree of the device_add_input_camera_info_layout resource and exposes its root
 * ConstraintLayout and six child views (three EditText, three TextView) as final fields. Both
 * inflate overloads end in bind. bind looks up each required child by id and calls the private
 * constructor only after all six are found, so no instance ever holds a missing view. The fields
 * are set once in the constructor and never reassigned.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;

public final class DeviceAddInputCameraInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText cameraIdEt;

  @NonNull
  public final TextView cameraIdTv;

  @NonNull
  public final EditText cameraNameEt;

  @NonNull
  public final TextView cameraNameTv;

  @NonNull
  public final EditText cameraPasswordEt;

  @NonNull
  public final TextView cameraPasswordTv;

  private DeviceAddInputCameraInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText cameraIdEt, @NonNull TextView cameraIdTv, @NonNull EditText cameraNameEt,
      @NonNull TextView cameraNameTv, @NonNull EditText cameraPasswordEt,
      @NonNull TextView cameraPasswordTv) {
    this.rootView = rootView;
    this.cameraIdEt = cameraIdEt;
    this.cameraIdTv = cameraIdTv;
    this.cameraNameEt = cameraNameEt;
    this.cameraNameTv = cameraNameTv;
    this.cameraPasswordEt = cameraPasswordEt;
    this.cameraPasswordTv = cameraPasswordTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceAddInputCameraInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceAddInputCameraInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false. With true, LayoutInflater would return the parent
    // instead of the new root, and bind would search the wrong tree. The parent is still passed so
    // the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.device_add_input_camera_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceAddInputCameraInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the first missing view.
    // Lookups run in field order, so if camera_id_et and camera_name_tv are both absent, the error
    // names camera_id_et.
    missingId: {
      id = R.id.camera_id_et;
      EditText cameraIdEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (cameraIdEt == null) {
        break missingId;
      }

      id = R.id.camera_id_tv;
      TextView cameraIdTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameraIdTv == null) {
        break missingId;
      }

      id = R.id.camera_name_et;
      EditText cameraNameEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (cameraNameEt == null) {
        break missingId;
      }

      id = R.id.camera_name_tv;
      TextView cameraNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameraNameTv == null) {
        break missingId;
      }

      id = R.id.camera_password_et;
      EditText cameraPasswordEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (cameraPasswordEt == null) {
        break missingId;
      }

      id = R.id.camera_password_tv;
      TextView cameraPasswordTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameraPasswordTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new DeviceAddInputCameraInfoLayoutBinding((ConstraintLayout) rootView, cameraIdEt,
          cameraIdTv, cameraNameEt, cameraNameTv, cameraPasswordEt, cameraPasswordTv);
    }
    // Reached only through a break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
