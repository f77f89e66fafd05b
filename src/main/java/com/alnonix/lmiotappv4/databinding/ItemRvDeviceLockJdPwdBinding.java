/*
 * Wraps the layout item_rv_device_lock_jd_pwd in a binding that holds typed references to its six
 * required children under a ConstraintLayout root. Both inflate overloads end in bind, which finds
 * each child by id and either builds the binding or throws, so a caller never gets a binding with
 * a field unset.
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

public final class ItemRvDeviceLockJdPwdBinding implements ViewBinding {
  /**
   * Reached only through getRoot. bind casts the given view to ConstraintLayout after the child
   * lookups, so a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button freezeBtn;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView idTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final Button removeBtn;

  @NonNull
  public final TextView timeTv;

  private ItemRvDeviceLockJdPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button freezeBtn, @NonNull ImageView iconIv, @NonNull TextView idTv,
      @NonNull TextView nameTv, @NonNull Button removeBtn, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.freezeBtn = freezeBtn;
    this.iconIv = iconIv;
    this.idTv = idTv;
    this.nameTv = nameTv;
    this.removeBtn = removeBtn;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvDeviceLockJdPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvDeviceLockJdPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. Because attachToRoot is
    // false, the call returns the item's own root rather than the parent, which is what bind
    // expects. Attaching, when asked for, is then done by addView.
    View root = inflater.inflate(R.layout.item_rv_device_lock_jd_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvDeviceLockJdPwdBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the view that was not found. For
      // example, with freeze_btn present and icon_iv absent, id ends as R.id.icon_iv.
      id = R.id.freeze_btn;
      Button freezeBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (freezeBtn == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.id_tv;
      TextView idTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.remove_btn;
      Button removeBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new ItemRvDeviceLockJdPwdBinding((ConstraintLayout) rootView, freezeBtn, iconIv, idTv,
          nameTv, removeBtn, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
