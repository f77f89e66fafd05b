/*
 * Binds the views of the view_device_control_header_2 layout to typed fields, so callers reach
 * them without their own lookups. Either inflate overload creates the layout and passes its root
 * to bind. bind looks up each required child by ID, stops at the first one absent with an
 * exception naming it, and only then builds the instance. The root ConstraintLayout is exposed
 * twice, through getRoot and as parentLayout, and both are the same object.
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

import com.alnonix.lmiotappv4.R;

public final class ViewDeviceControlHeader2Binding implements ViewBinding {
  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView header2BackIv;

  @NonNull
  public final View headerLine;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ImageView settingsIv;

  private ViewDeviceControlHeader2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceNameTv, @NonNull ImageView header2BackIv, @NonNull View headerLine,
      @NonNull ConstraintLayout parentLayout, @NonNull ImageView settingsIv) {
    this.rootView = rootView;
    this.deviceNameTv = deviceNameTv;
    this.header2BackIv = header2BackIv;
    this.headerLine = headerLine;
    this.parentLayout = parentLayout;
    this.settingsIv = settingsIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceControlHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceControlHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would otherwise return the
    // parent rather than the layout's own root, and bind needs that root; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.view_device_control_header_2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceControlHeader2Binding bind(@NonNull View rootView) {
    // Each lookup stores its ID here before the null check, so leaving the block early keeps the
    // missing view's ID for the message below.
    int id;
    missingId: {
      id = R.id.device_name_tv;
      TextView deviceNameTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.header_2_back_iv;
      ImageView header2BackIv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (header2BackIv == null) {
        break missingId;
      }

      id = R.id.header_line;
      View headerLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this role, so the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.settings_iv;
      ImageView settingsIv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (settingsIv == null) {
        break missingId;
      }

      return new ViewDeviceControlHeader2Binding((ConstraintLayout) rootView, deviceNameTv,
          header2BackIv, headerLine, parentLayout, settingsIv);
    }
    // getResourceName turns the numeric ID into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
