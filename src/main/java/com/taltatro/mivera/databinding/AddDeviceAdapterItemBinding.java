/*
 * Binds the add_device_adapter_item layout, a ConstraintLayout holding TextViews with IDs
 * device_mac_textView and device_name_textView, and returns a holder with typed references to
 * them. inflate builds the view tree and hands it to bind, which finds each child by ID in order
 * and throws, naming the first one that is absent.
 */
package com.taltatro.mivera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.taltatro.mivera.R;

public final class AddDeviceAdapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceMacTextView;

  @NonNull
  public final TextView deviceNameTextView;

  private AddDeviceAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceMacTextView, @NonNull TextView deviceNameTextView) {
    this.rootView = rootView;
    this.deviceMacTextView = deviceMacTextView;
    this.deviceNameTextView = deviceNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than the parent; the
    // parent only supplies LayoutParams, and the optional attach happens next.
    View root = inflater.inflate(R.layout.add_device_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    // The MAC view is looked up first, so if both views are absent, the error names
    // device_mac_textView.
    missingId: {
      id = R.id.device_mac_textView;
      TextView deviceMacTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceMacTextView == null) {
        break missingId;
      }

      id = R.id.device_name_textView;
      TextView deviceNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTextView == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the root must be a ConstraintLayout, or
      // this cast throws.
      return new AddDeviceAdapterItemBinding((ConstraintLayout) rootView, deviceMacTextView,
          deviceNameTextView);
    }
    // The id left by the failed lookup becomes its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
