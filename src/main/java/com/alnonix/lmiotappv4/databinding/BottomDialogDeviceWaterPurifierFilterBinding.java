/*
 * Gives typed access to the six views of the bottom_dialog_device_water_purifier_filter layout: an
 * image, four text views and a seek bar. inflate creates the view tree from the layout and hands
 * its root to bind, and bind can also be called on a root built elsewhere. bind looks up each
 * required id in a set order and constructs the binding only when all six are found, so code
 * holding an instance can use every field without null checks. A missing id ends the lookup at
 * once and raises an exception naming it.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;

/**
 * State is the root plus six final view references fixed at construction; the class keeps no other
 * data.
 */
public final class BottomDialogDeviceWaterPurifierFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomDialogDeviceWaterPurifierFilterBackIv;

  @NonNull
  public final AppCompatTextView bottomDialogDeviceWaterPurifierFilterRestDayTitle;

  @NonNull
  public final AppCompatTextView bottomDialogDeviceWaterPurifierFilterRestDayValueTv;

  @NonNull
  public final AppCompatSeekBar bottomDialogDeviceWaterPurifierFilterRestSb;

  @NonNull
  public final TextView bottomDialogDeviceWaterPurifierFilterRestValueTv;

  @NonNull
  public final AppCompatTextView bottomDialogDeviceWaterPurifierFilterTitle;

  private BottomDialogDeviceWaterPurifierFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomDialogDeviceWaterPurifierFilterBackIv,
      @NonNull AppCompatTextView bottomDialogDeviceWaterPurifierFilterRestDayTitle,
      @NonNull AppCompatTextView bottomDialogDeviceWaterPurifierFilterRestDayValueTv,
      @NonNull AppCompatSeekBar bottomDialogDeviceWaterPurifierFilterRestSb,
      @NonNull TextView bottomDialogDeviceWaterPurifierFilterRestValueTv,
      @NonNull AppCompatTextView bottomDialogDeviceWaterPurifierFilterTitle) {
    this.rootView = rootView;
    this.bottomDialogDeviceWaterPurifierFilterBackIv = bottomDialogDeviceWaterPurifierFilterBackIv;
    this.bottomDialogDeviceWaterPurifierFilterRestDayTitle = bottomDialogDeviceWaterPurifierFilterRestDayTitle;
    this.bottomDialogDeviceWaterPurifierFilterRestDayValueTv = bottomDialogDeviceWaterPurifierFilterRestDayValueTv;
    this.bottomDialogDeviceWaterPurifierFilterRestSb = bottomDialogDeviceWaterPurifierFilterRestSb;
    this.bottomDialogDeviceWaterPurifierFilterRestValueTv = bottomDialogDeviceWaterPurifierFilterRestValueTv;
    this.bottomDialogDeviceWaterPurifierFilterTitle = bottomDialogDeviceWaterPurifierFilterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached to one.
   */
  @NonNull
  public static BottomDialogDeviceWaterPurifierFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogDeviceWaterPurifierFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself. With true it would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.bottom_dialog_device_water_purifier_filter, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so callers passing attachToParent true must also pass a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogDeviceWaterPurifierFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in declaration order, and if several ids are missing only the first in this
    // order is reported. For example, with both the seek bar and the title absent, the message
    // names the seek bar's id.
    missingId: {
      id = R.id.bottom_dialog_device_water_purifier_filter_back_iv;
      ImageView bottomDialogDeviceWaterPurifierFilterBackIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogDeviceWaterPurifierFilterBackIv == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_device_water_purifier_filter_rest_day_title;
      AppCompatTextView bottomDialogDeviceWaterPurifierFilterRestDayTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogDeviceWaterPurifierFilterRestDayTitle == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_device_water_purifier_filter_rest_day_value_tv;
      AppCompatTextView bottomDialogDeviceWaterPurifierFilterRestDayValueTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogDeviceWaterPurifierFilterRestDayValueTv == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_device_water_purifier_filter_rest_sb;
      // The cast to AppCompatSeekBar means a view of another class carrying this id would throw
      // ClassCastException rather than break out.
      AppCompatSeekBar bottomDialogDeviceWaterPurifierFilterRestSb = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogDeviceWaterPurifierFilterRestSb == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_device_water_purifier_filter_rest_value_tv;
      TextView bottomDialogDeviceWaterPurifierFilterRestValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogDeviceWaterPurifierFilterRestValueTv == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_device_water_purifier_filter_title;
      AppCompatTextView bottomDialogDeviceWaterPurifierFilterTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogDeviceWaterPurifierFilterTitle == null) {
        break missingId;
      }

      // Reached only once none of the six lookups broke out, so every argument here is non-null.
      return new BottomDialogDeviceWaterPurifierFilterBinding((ConstraintLayout) rootView,
          bottomDialogDeviceWaterPurifierFilterBackIv,
          bottomDialogDeviceWaterPurifierFilterRestDayTitle,
          bottomDialogDeviceWaterPurifierFilterRestDayValueTv,
          bottomDialogDeviceWaterPurifierFilterRestSb,
          bottomDialogDeviceWaterPurifierFilterRestValueTv,
          bottomDialogDeviceWaterPurifierFilterTitle);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout lacking one of these ids fails when bind runs rather
    // than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
