/*
 * Inflates the item_rv_shortcut layout and binds its ConstraintLayout root plus three required
 * children: two ImageViews and a TextView. The inflate overloads lead into bind, which looks the
 * children up by id in a fixed order. It then either returns a holder whose public final fields
 * point at them or throws a NullPointerException naming the missing id.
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

public final class ItemRvShortcutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deviceIconIv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView deviceRemoveIv;

  private ItemRvShortcutBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemRvShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater; with a
    // null parent that call throws.
    View root = inflater.inflate(R.layout.item_rv_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvShortcutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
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

      id = R.id.device_remove_iv;
      ImageView deviceRemoveIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deviceRemoveIv == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout.
      return new ItemRvShortcutBinding((ConstraintLayout) rootView, deviceIconIv, deviceNameTv,
          deviceRemoveIv);
    }
    // id still holds the value set just before the failed lookup, for example device_remove_iv
    // when only the third child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
