/*
 * Binds the fragment_device_control_fresh_air layout's views to typed final fields. The inflate
 * overloads create the layout and pass its root to bind, which finds eight required children in
 * alphabetical ID order. bind gives up with an error naming the first child that is absent. The
 * header child is bound through ViewDeviceControlHeaderBinding, so its inner views are resolved
 * there. Nothing else is stored, so each instance mirrors exactly one inflated view tree.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.DrawableTextView;
import com.alnonix.lmiotappv4.widget.FunctionButton;
import com.alnonix.lmiotappv4.widget.SignalStrengthView;

public final class FragmentDeviceControlFreshAirBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, because bind casts the root it is given; any other root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button detailBtn;

  /**
   * A nested binding, so the header's children are reached through header's fields rather than by
   * separate ID lookups.
   */
  @NonNull
  public final ViewDeviceControlHeaderBinding header;

  @NonNull
  public final FunctionButton modelBtn;

  @NonNull
  public final DrawableTextView settingTempTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final FunctionButton switchBtn;

  @NonNull
  public final FunctionButton windSpeedBtn;

  @NonNull
  public final SignalStrengthView windSpeedStrengthView;

  /**
   * Used only by bind once all eight views are found, so none of these references is null.
   */
  private FragmentDeviceControlFreshAirBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button detailBtn, @NonNull ViewDeviceControlHeaderBinding header,
      @NonNull FunctionButton modelBtn, @NonNull DrawableTextView settingTempTv,
      @NonNull TextView stateTv, @NonNull FunctionButton switchBtn,
      @NonNull FunctionButton windSpeedBtn, @NonNull SignalStrengthView windSpeedStrengthView) {
    this.rootView = rootView;
    this.detailBtn = detailBtn;
    this.header = header;
    this.modelBtn = modelBtn;
    this.settingTempTv = settingTempTv;
    this.stateTv = stateTv;
    this.switchBtn = switchBtn;
    this.windSpeedBtn = windSpeedBtn;
    this.windSpeedStrengthView = windSpeedStrengthView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceControlFreshAirBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceControlFreshAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false: when true, LayoutInflater returns the parent instead of this
    // layout's root, and bind must receive the root. A non-null parent still shapes the layout
    // params, and addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.fragment_device_control_fresh_air, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceControlFreshAirBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its ID.
    int id;
    missingId: {
      // Writing id before each search is what lets the error path below report the exact view that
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
      // This nested bind runs the same missing-view check on the header's children and may throw
      // first.
      ViewDeviceControlHeaderBinding binding_header = ViewDeviceControlHeaderBinding.bind(header);

      id = R.id.model_btn;
      FunctionButton modelBtn = ViewBindings.findChildViewById(rootView, id);
      if (modelBtn == null) {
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

      id = R.id.wind_speed_btn;
      FunctionButton windSpeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (windSpeedBtn == null) {
        break missingId;
      }

      id = R.id.wind_speed_strength_view;
      SignalStrengthView windSpeedStrengthView = ViewBindings.findChildViewById(rootView, id);
      if (windSpeedStrengthView == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block.
      return new FragmentDeviceControlFreshAirBinding((ConstraintLayout) rootView, detailBtn,
          binding_header, modelBtn, settingTempTv, stateTv, switchBtn, windSpeedBtn,
          windSpeedStrengthView);
    }
    // Resolves the integer ID to a package:id/entry name for the message, then fails rather than
    // returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
