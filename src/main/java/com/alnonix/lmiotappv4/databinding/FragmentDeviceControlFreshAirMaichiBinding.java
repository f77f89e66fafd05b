/*
 * Binds the six required children of the fragment_device_control_fresh_air_maichi layout to typed
 * fields. It has the same shape as FragmentDeviceControlFreshAirBinding, without modelBtn and
 * settingTempTv. inflate builds the layout and hands its root to bind, which checks the children
 * in alphabetical ID order and throws at the first one missing. The header is resolved through its
 * own ViewDeviceControlHeaderBinding.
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
import com.alnonix.lmiotappv4.widget.FunctionButton;
import com.alnonix.lmiotappv4.widget.SignalStrengthView;

/**
 * Created only through bind, and every field is set once in the private constructor.
 */
public final class FragmentDeviceControlFreshAirMaichiBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a root of any other type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button detailBtn;

  /**
   * Typed header binding, so its inner views need no separate lookup.
   */
  @NonNull
  public final ViewDeviceControlHeaderBinding header;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final FunctionButton switchBtn;

  @NonNull
  public final FunctionButton windSpeedBtn;

  @NonNull
  public final SignalStrengthView windSpeedStrengthView;

  /**
   * bind calls this only after all six views were found.
   */
  private FragmentDeviceControlFreshAirMaichiBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button detailBtn, @NonNull ViewDeviceControlHeaderBinding header,
      @NonNull TextView stateTv, @NonNull FunctionButton switchBtn,
      @NonNull FunctionButton windSpeedBtn, @NonNull SignalStrengthView windSpeedStrengthView) {
    this.rootView = rootView;
    this.detailBtn = detailBtn;
    this.header = header;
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
  public static FragmentDeviceControlFreshAirMaichiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceControlFreshAirMaichiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because, if it were true, inflate would return the parent rather than
    // this root. The parent still provides layout params, and addView below attaches the root when
    // requested.
    View root = inflater.inflate(R.layout.fragment_device_control_fresh_air_maichi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceControlFreshAirMaichiBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its ID.
    int id;
    missingId: {
      // id is set before every lookup so the code after the block can name the one that failed.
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
      // The header's own bind checks its children and may throw before state_tv is looked up.
      ViewDeviceControlHeaderBinding binding_header = ViewDeviceControlHeaderBinding.bind(header);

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

      // Reached only when every required view was found.
      return new FragmentDeviceControlFreshAirMaichiBinding((ConstraintLayout) rootView, detailBtn,
          binding_header, stateTv, switchBtn, windSpeedBtn, windSpeedStrengthView);
    }
    // The ID is turned into a package:id/entry name for the message, and the method throws instead
    // of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
