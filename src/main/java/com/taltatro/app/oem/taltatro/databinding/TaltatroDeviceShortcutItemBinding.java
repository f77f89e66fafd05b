/*
 * Gives typed access to the required children of the taltatro_device_shortcut_item layout under a
 * ConstraintLayout root: an area TextView, a device ImageView, a name AppCompatTextView and an
 * ImageButton. An instance comes either from the inflate overloads, which create the tree and hand
 * it to bind, or from bind called directly with an existing tree. The private constructor means no
 * other path builds one, so every public field of a binding is non-null.
 */
package com.taltatro.app.oem.taltatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.alnonix.zigbee_four.R;

/**
 * Binding for taltatro_device_shortcut_item. The four children are looked up in the order area, icon,
 * name, remove button, and the first absent one is the one reported.
 */
public final class TaltatroDeviceShortcutItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView deviceAreaTv;

  public final ImageView deviceIv;

  /**
   * Typed as AppCompatTextView, so the view with id device_name_tv must be that class or a
   * subclass, or the cast in bind throws ClassCastException.
   */
  public final AppCompatTextView deviceNameTv;

  public final ImageButton removeBtn;

  /**
   * Called only from bind, after all four lookups succeeded.
   */
  private TaltatroDeviceShortcutItemBinding(ConstraintLayout rootView, TextView deviceAreaTv,
      ImageView deviceIv, AppCompatTextView deviceNameTv, ImageButton removeBtn) {
    this.rootView = rootView;
    this.deviceAreaTv = deviceAreaTv;
    this.deviceIv = deviceIv;
    this.deviceNameTv = deviceNameTv;
    this.removeBtn = removeBtn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TaltatroDeviceShortcutItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it.
   */
  public static TaltatroDeviceShortcutItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is what bind needs to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.taltatro_device_shortcut_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was already added to parent stays there.
    return bind(root);
  }

  public static TaltatroDeviceShortcutItemBinding bind(View rootView) {
    // Tracks the id being looked up; its value when the block is left by a break is the one put
    // into the message.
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

      id = R.id.remove_btn;
      ImageButton removeBtn = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      // Runs only after all four lookups returned non-null; the root cast is checked here, last.
      return new TaltatroDeviceShortcutItemBinding((ConstraintLayout) rootView, deviceAreaTv, deviceIv,
          deviceNameTv, removeBtn);
    }
    // For example, a layout lacking only remove_btn passes the first three checks and throws with
    // the resource name of R.id.remove_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
