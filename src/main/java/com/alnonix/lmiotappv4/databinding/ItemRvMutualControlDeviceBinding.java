/*
 * Binds the layout item_rv_mutual_control_device to two ImageViews, a TextView and a RadioButton
 * under a ConstraintLayout root. Each inflate overload ends in bind, which resolves the four
 * children by id. bind then either returns a fully set binding or throws NullPointerException
 * naming the first child it could not find.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;

public final class ItemRvMutualControlDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deviceIconIv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView deviceRemoveIv;

  /**
   * Typed as RadioButton, so callers can read or set its checked state directly. The cast in bind
   * fails if the layout uses another widget class under this id.
   */
  @NonNull
  public final RadioButton radioButton;

  private ItemRvMutualControlDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deviceIconIv, @NonNull TextView deviceNameTv,
      @NonNull ImageView deviceRemoveIv, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.deviceIconIv = deviceIconIv;
    this.deviceNameTv = deviceNameTv;
    this.deviceRemoveIv = deviceRemoveIv;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvMutualControlDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvMutualControlDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attachToRoot false so the returned view is the item root.
    // Attaching is decided separately by attachToParent and done through addView.
    View root = inflater.inflate(R.layout.item_rv_mutual_control_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvMutualControlDeviceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Checked in the order device_icon_iv, device_name_tv, device_remove_iv, radioButton, and
      // the first absent one is the one reported.
      id = R.id.device_icon_iv;
      ImageView deviceIconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deviceIconIv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.device_remove_iv;
      ImageView deviceRemoveIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deviceRemoveIv == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      return new ItemRvMutualControlDeviceBinding((ConstraintLayout) rootView, deviceIconIv,
          deviceNameTv, deviceRemoveIv, radioButton);
    }
    // The resource lookup gives the full id name, so a missing radioButton view yields a message
    // ending in id/radioButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
