/*
 * Gives typed access to the views of the fragment_device_control_floor_heating layout. Either
 * inflate overload creates the view tree and hands its root to bind. bind resolves ten required
 * children in alphabetical ID order and throws as soon as one is absent. The header child is
 * delegated to ViewDeviceControlHeaderBinding, and the rest are stored directly as final fields.
 * There is no other shared state, so one binding belongs to one inflated tree.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.DrawableTextView;
import com.alnonix.lmiotappv4.widget.FunctionButton;

/**
 * The only way to get an instance is bind, directly or through inflate, and every reference it
 * holds is fixed at construction.
 */
public final class FragmentDeviceControlFloorHeatingBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so passing a root of another type throws
   * a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button detailBtn;

  /**
   * Holds a ViewDeviceControlHeaderBinding rather than the raw header view, so the header's inner
   * views are typed too.
   */
  @NonNull
  public final ViewDeviceControlHeaderBinding header;

  @NonNull
  public final TextView indoorTempTv;

  @NonNull
  public final DrawableTextView settingTempTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final FunctionButton switchBtn;

  /**
   * A ConstraintLayout Group: one visibility change on it is applied to all views it references in
   * the layout.
   */
  @NonNull
  public final Group tempControlGroup;

  @NonNull
  public final ImageButton tempIncreaseIv;

  @NonNull
  public final ImageButton tempReduceIv;

  @NonNull
  public final SeekBar tempSeekBar;

  /**
   * Only bind calls this, after all ten lookups have succeeded, so every argument is a found view.
   */
  private FragmentDeviceControlFloorHeatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button detailBtn, @NonNull ViewDeviceControlHeaderBinding header,
      @NonNull TextView indoorTempTv, @NonNull DrawableTextView settingTempTv,
      @NonNull TextView stateTv, @NonNull FunctionButton switchBtn, @NonNull Group tempControlGroup,
      @NonNull ImageButton tempIncreaseIv, @NonNull ImageButton tempReduceIv,
      @NonNull SeekBar tempSeekBar) {
    this.rootView = rootView;
    this.detailBtn = detailBtn;
    this.header = header;
    this.indoorTempTv = indoorTempTv;
    this.settingTempTv = settingTempTv;
    this.stateTv = stateTv;
    this.switchBtn = switchBtn;
    this.tempControlGroup = tempControlGroup;
    this.tempIncreaseIv = tempIncreaseIv;
    this.tempReduceIv = tempReduceIv;
    this.tempSeekBar = tempSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceControlFloorHeatingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceControlFloorHeatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when attachToParent is true, because LayoutInflater would
    // then return the parent rather than this layout's root. The parent, when given, still
    // supplies layout params, and addView below attaches the root.
    View root = inflater.inflate(R.layout.fragment_device_control_floor_heating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceControlFloorHeatingBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its ID.
    int id;
    missingId: {
      // id is assigned before each lookup, so the error path after the block knows which ID
      // failed.
      id = R.id.detail_btn;
      Button detailBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailBtn == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's own bind validates the header's children and may throw its own missing-view
      // error before temp_seek_bar and the others are checked.
      ViewDeviceControlHeaderBinding binding_header = ViewDeviceControlHeaderBinding.bind(header);

      id = R.id.indoor_temp_tv;
      TextView indoorTempTv = ViewBindings.findChildViewById(rootView, id);
      if (indoorTempTv == null) {
        break missingId;
      }

      id = R.id.setting_temp_tv;
      DrawableTextView settingTempTv = ViewBindings.findChildViewById(rootView, id);
      if (settingTempTv == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      FunctionButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.temp_control_group;
      Group tempControlGroup = ViewBindings.findChildViewById(rootView, id);
      if (tempControlGroup == null) {
        break missingId;
      }

      id = R.id.temp_increase_iv;
      ImageButton tempIncreaseIv = ViewBindings.findChildViewById(rootView, id);
      if (tempIncreaseIv == null) {
        break missingId;
      }

      id = R.id.temp_reduce_iv;
      ImageButton tempReduceIv = ViewBindings.findChildViewById(rootView, id);
      if (tempReduceIv == null) {
        break missingId;
      }

      id = R.id.temp_seek_bar;
      SeekBar tempSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (tempSeekBar == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new FragmentDeviceControlFloorHeatingBinding((ConstraintLayout) rootView, detailBtn,
          binding_header, indoorTempTv, settingTempTv, stateTv, switchBtn, tempControlGroup,
          tempIncreaseIv, tempReduceIv, tempSeekBar);
    }
    // getResourceName turns the integer ID into a name of the form package:id/entry, so the
    // message names the absent view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
