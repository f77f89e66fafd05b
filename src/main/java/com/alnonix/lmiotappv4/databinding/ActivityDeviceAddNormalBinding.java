/*
 * Gives typed access to the activity_device_add_normal layout: its ConstraintLayout root and five
 * child views, including a RippleView and an AlnonixToolbar. inflate turns the layout into a tree
 * and hands the root to bind. bind checks the five ids in order and builds the object only when
 * all are found; otherwise it throws with the first missing id.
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
import com.alnonix.lmiotappv4.widget.AlnonixToolbar;
import com.alnonix.lmiotappv4.widget.RippleView;

public final class ActivityDeviceAddNormalBinding implements ViewBinding {
  /**
   * Returned by getRoot; its class is fixed by the ConstraintLayout cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final FrameLayout deviceShowLayout;

  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final AlnonixToolbar toolbar;

  /**
   * Private; bind calls it only after all five lookups returned a view.
   */
  private ActivityDeviceAddNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countTv, @NonNull FrameLayout deviceShowLayout,
      @NonNull RippleView rippleView, @NonNull TextView titleTv, @NonNull AlnonixToolbar toolbar) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.deviceShowLayout = deviceShowLayout;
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
  public static ActivityDeviceAddNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceAddNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout root rather than parent. The parent, if
    // any, only supplies layout params until addView attaches the root below; that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_device_add_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceAddNormalBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      // count_tv is checked first, so when it is missing along with later views the exception
      // names count_tv.
      id = R.id.count_tv;
      TextView countTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.device_show_layout;
      FrameLayout deviceShowLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (deviceShowLayout == null) {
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
      AlnonixToolbar toolbar = (AlnonixToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every lookup succeeded here, so all five fields are non-null; the root must be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new ActivityDeviceAddNormalBinding((ConstraintLayout) rootView, countTv,
          deviceShowLayout, rippleView, titleTv, toolbar);
    }
    // The id left by the break becomes a readable resource name in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
