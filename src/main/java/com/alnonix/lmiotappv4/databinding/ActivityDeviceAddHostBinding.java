/*
 * Gives typed access to the six child views of the activity_device_add_host layout, plus its
 * ConstraintLayout root. Three of those views are the app's own widget classes: DrawableTextView,
 * RippleView and AlnonixToolbar. inflate builds the tree and passes its root to bind, which checks
 * each id in turn and only then calls the private constructor. As a result, every field it sets is
 * non-null and final.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.DrawableTextView;
import com.alnonix.lmiotappv4.widget.AlnonixToolbar;
import com.alnonix.lmiotappv4.widget.RippleView;

public final class ActivityDeviceAddHostBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout: bind casts the root it receives to that class before building the
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView centerTv;

  @NonNull
  public final FrameLayout deviceShowLayout;

  @NonNull
  public final DrawableTextView qrScannerTv;

  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final AlnonixToolbar toolbar;

  /**
   * Private; bind calls it only after all six lookups found a view.
   */
  private ActivityDeviceAddHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView centerTv, @NonNull FrameLayout deviceShowLayout,
      @NonNull DrawableTextView qrScannerTv, @NonNull RippleView rippleView,
      @NonNull TextView titleTv, @NonNull AlnonixToolbar toolbar) {
    this.rootView = rootView;
    this.centerTv = centerTv;
    this.deviceShowLayout = deviceShowLayout;
    this.qrScannerTv = qrScannerTv;
    this.rippleView = rippleView;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceAddHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceAddHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so LayoutInflater returns the layout's root instead of parent,
    // which is what bind needs. parent still supplies layout params. Attaching is then done by
    // hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_add_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceAddHostBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both center_tv and ripple_view are missing, id
      // holds center_tv at the break and only that one is named in the exception.
      id = R.id.center_tv;
      TextView centerTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (centerTv == null) {
        break missingId;
      }

      id = R.id.device_show_layout;
      FrameLayout deviceShowLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (deviceShowLayout == null) {
        break missingId;
      }

      id = R.id.qr_scanner_tv;
      DrawableTextView qrScannerTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (qrScannerTv == null) {
        break missingId;
      }

      id = R.id.ripple_view;
      RippleView rippleView = (RippleView) ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar must be an AlnonixToolbar; a view of another class under this id fails the cast
      // rather than being reported missing.
      AlnonixToolbar toolbar = (AlnonixToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the ConstraintLayout cast throws ClassCastException
      // for a root of another class.
      return new ActivityDeviceAddHostBinding((ConstraintLayout) rootView, centerTv,
          deviceShowLayout, qrScannerTv, rippleView, titleTv, toolbar);
    }
    // getResourceName expands the id left by the break into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
