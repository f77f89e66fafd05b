/*
 * Binds the item_rv_area layout: a device count text, an icon and a title inside a
 * ConstraintLayout. inflate creates the layout and hands its top view to bind. bind looks up the
 * three children in order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException whose message carries the missing id's resource name.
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

public final class ItemRvAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceCountTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind has already verified each child exists.
   */
  private ItemRvAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceCountTv, @NonNull ImageView iconIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.deviceCountTv = deviceCountTv;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the layout is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns this layout's own top view because attachToRoot is false; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvAreaBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error below can name it.
    int id;
    // Lookup order device_count_tv, icon_iv, title_tv decides which id is reported; with icon_iv
    // and title_tv both absent, icon_iv is named.
    missingId: {
      id = R.id.device_count_tv;
      TextView deviceCountTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceCountTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout top view; another type throws ClassCastException.
      return new ItemRvAreaBinding((ConstraintLayout) rootView, deviceCountTv, iconIv, titleTv);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
