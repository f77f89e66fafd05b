/*
 * Binds the layout item_rv_ota_device to two ImageViews and a TextView under a ConstraintLayout
 * root. It follows the same path as the other bindings here: inflate creates the tree, and bind
 * resolves each child by id and builds the binding only when all three exist.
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

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;

public final class ItemRvOtaDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deviceIconIv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView deviceRemoveIv;

  /**
   * Private, so instances come only from bind and all three fields are non-null.
   */
  private ItemRvOtaDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deviceIconIv, @NonNull TextView deviceNameTv,
      @NonNull ImageView deviceRemoveIv) {
    this.rootView = rootView;
    this.deviceIconIv = deviceIconIv;
    this.deviceNameTv = deviceNameTv;
    this.deviceRemoveIv = deviceRemoveIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvOtaDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached: no parent is used for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvOtaDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the item root that bind expects even when a
    // parent is given. addView below does the attaching.
    View root = inflater.inflate(R.layout.item_rv_ota_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvOtaDeviceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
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

      // This is the last check. If only device_remove_iv is absent, the first two lookups succeed
      // and the error names device_remove_iv.
      id = R.id.device_remove_iv;
      ImageView deviceRemoveIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deviceRemoveIv == null) {
        break missingId;
      }

      return new ItemRvOtaDeviceBinding((ConstraintLayout) rootView, deviceIconIv, deviceNameTv,
          deviceRemoveIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
