/*
 * Binds the item_rv_auto layout: an icon, a SwitchCompat and a title inside a ConstraintLayout.
 * The inflate overloads create the layout and pass its top view to bind. bind looks up each child
 * by id in turn. The binding is constructed only when all three children exist, so every field is
 * non-null. Otherwise the first missing id is reported in a NullPointerException.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;

public final class ItemRvAutoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final SwitchCompat switchBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; instances come only from bind after all lookups have succeeded.
   */
  private ItemRvAutoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconIv,
      @NonNull SwitchCompat switchBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.switchBtn = switchBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvAutoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the top view's container layout params are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's top view for bind; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvAutoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error below can name it.
    int id;
    // Checked in the order icon_iv, switch_btn, title_tv; if switch_btn and title_tv were both
    // absent, switch_btn would be named.
    missingId: {
      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      SwitchCompat switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Requires a ConstraintLayout top view; any other type throws ClassCastException.
      return new ItemRvAutoBinding((ConstraintLayout) rootView, iconIv, switchBtn, titleTv);
    }
    // Resolves the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
