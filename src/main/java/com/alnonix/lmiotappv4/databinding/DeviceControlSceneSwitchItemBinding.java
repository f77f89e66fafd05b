/*
 * Wraps the device_control_scene_switch_item layout and exposes its root ConstraintLayout with two
 * TextViews, an ImageView and a Button. bind checks the four ids in a fixed order and constructs
 * the binding once all of them resolve. Both inflate overloads feed their newly inflated root into
 * bind, and getRoot hands that same root back.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;

public final class DeviceControlSceneSwitchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cubeActionNameTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final Button unbindBtn;

  private DeviceControlSceneSwitchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cubeActionNameTv, @NonNull ImageView iconIv, @NonNull TextView nameTv,
      @NonNull Button unbindBtn) {
    this.rootView = rootView;
    this.cubeActionNameTv = cubeActionNameTv;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.unbindBtn = unbindBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, not a copy, so adding or removing it affects the view
    // every holder of this binding sees.
    return rootView;
  }

  @NonNull
  public static DeviceControlSceneSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceControlSceneSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_control_scene_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceControlSceneSwitchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cube_action_name_tv is checked first, so if it and unbind_btn are both absent, the
      // exception names cube_action_name_tv.
      id = R.id.cube_action_name_tv;
      TextView cubeActionNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cubeActionNameTv == null) {
        break missingId;
      }

      // R.id.icon_iv is a single id also used by another layout. The search is confined to this
      // rootView, so a view with the same id elsewhere on screen is never picked up.
      id = R.id.icon_iv;
      ImageView iconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.unbind_btn;
      // The cast accepts a Button or any subclass of it placed under unbind_btn.
      Button unbindBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (unbindBtn == null) {
        break missingId;
      }

      return new DeviceControlSceneSwitchItemBinding((ConstraintLayout) rootView, cubeActionNameTv,
          iconIv, nameTv, unbindBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
