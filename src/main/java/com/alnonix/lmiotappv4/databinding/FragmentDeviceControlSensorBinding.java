/*
 * Gives the sensor control fragment typed access to ten views plus a nested header binding from
 * the fragment_device_control_sensor layout. inflate builds the tree without attaching it, adds it
 * to a parent only when asked, then calls bind. bind looks up each id beneath the root in a fixed
 * order and casts it to its widget type. It constructs the binding only after every lookup
 * succeeds. Every field is final and is set once in the private constructor. A caller therefore
 * gets either a complete binding or an exception naming the first id that could not be found.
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
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.DrawableTextView;

public final class FragmentDeviceControlSensorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableTextView brokenTv;

  @NonNull
  public final DrawableTextView connectTv;

  @NonNull
  public final TextView currentMsgTv;

  @NonNull
  public final Button detailBtn;

  @NonNull
  public final ImageView deviceControlBackIv;

  @NonNull
  public final ViewDeviceControlHeaderBinding header;

  @NonNull
  public final DrawableTextView lowPowerTv;

  @NonNull
  public final Group previousMsgGroup;

  @NonNull
  public final DrawableTextView previousMsgTitle;

  @NonNull
  public final TextView previousMsgTv;

  @NonNull
  public final TextView stateTv;

  private FragmentDeviceControlSensorBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTextView brokenTv, @NonNull DrawableTextView connectTv,
      @NonNull TextView currentMsgTv, @NonNull Button detailBtn,
      @NonNull ImageView deviceControlBackIv, @NonNull ViewDeviceControlHeaderBinding header,
      @NonNull DrawableTextView lowPowerTv, @NonNull Group previousMsgGroup,
      @NonNull DrawableTextView previousMsgTitle, @NonNull TextView previousMsgTv,
      @NonNull TextView stateTv) {
    this.rootView = rootView;
    this.brokenTv = brokenTv;
    this.connectTv = connectTv;
    this.currentMsgTv = currentMsgTv;
    this.detailBtn = detailBtn;
    this.deviceControlBackIv = deviceControlBackIv;
    this.header = header;
    this.lowPowerTv = lowPowerTv;
    this.previousMsgGroup = previousMsgGroup;
    this.previousMsgTitle = previousMsgTitle;
    this.previousMsgTv = previousMsgTv;
    this.stateTv = stateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceControlSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceControlSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; passing false keeps it from attaching.
    // Attachment happens on the next line, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_device_control_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceControlSensorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.broken_tv;
      // Each cast assumes the layout declares the matching widget class under this id. A different
      // class gives a ClassCastException here instead of the missing-view error.
      DrawableTextView brokenTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (brokenTv == null) {
        break missingId;
      }

      id = R.id.connect_tv;
      DrawableTextView connectTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (connectTv == null) {
        break missingId;
      }

      id = R.id.current_msg_tv;
      TextView currentMsgTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentMsgTv == null) {
        break missingId;
      }

      id = R.id.detail_btn;
      Button detailBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (detailBtn == null) {
        break missingId;
      }

      id = R.id.device_control_back_iv;
      ImageView deviceControlBackIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deviceControlBackIv == null) {
        break missingId;
      }

      id = R.id.header;
      // header is fetched as a plain View, not cast. The included layout's root is passed to
      // ViewDeviceControlHeaderBinding.bind, which produces the nested binding.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewDeviceControlHeaderBinding binding_header = ViewDeviceControlHeaderBinding.bind(header);

      id = R.id.low_power_tv;
      DrawableTextView lowPowerTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (lowPowerTv == null) {
        break missingId;
      }

      id = R.id.previous_msg_group;
      Group previousMsgGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (previousMsgGroup == null) {
        break missingId;
      }

      id = R.id.previous_msg_title;
      DrawableTextView previousMsgTitle = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (previousMsgTitle == null) {
        break missingId;
      }

      id = R.id.previous_msg_tv;
      TextView previousMsgTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (previousMsgTv == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      // Reached only if all eleven lookups succeeded. The arguments follow the constructor's
      // order, which is alphabetical by field name.
      return new FragmentDeviceControlSensorBinding((ConstraintLayout) rootView, brokenTv,
          connectTv, currentMsgTv, detailBtn, deviceControlBackIv, binding_header, lowPowerTv,
          previousMsgGroup, previousMsgTitle, previousMsgTv, stateTv);
    }
    // Every break comes right after id is assigned, so id holds the lookup that failed. For a
    // missing state_tv, getResourceName yields a name ending in "id/state_tv", and that name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
