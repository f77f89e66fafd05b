/*
 * Holds typed references to the views of the air-controller screen: four mode buttons, a
 * wind-speed seek bar, temperature and state labels, and power and settings controls. inflate
 * builds the layout and passes its root to bind, which finds sixteen children by id. Each child is
 * cast to the type declared for its field, and all of them go to the private constructor together.
 * A binding therefore exists only when every child was found, and its fields never change
 * afterwards. The first id that cannot be found is reported through a NullPointerException, and no
 * binding is returned.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.BubbleSeekBar;
import com.alnonix.lmiotappv4.widget.FunctionButton;

public final class FragmentDeviceControlAirControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView areaTv;

  /**
   * A nested ConstraintLayout found by its own id; it is a separate view from rootView even though
   * both have the same class.
   */
  @NonNull
  public final ConstraintLayout functionLayout;

  /**
   * The four mode buttons share the FunctionButton type but each has its own id, so one button
   * missing stops the whole bind.
   */
  @NonNull
  public final FunctionButton modeCoolBtn;

  @NonNull
  public final FunctionButton modeDryBtn;

  @NonNull
  public final FunctionButton modeFanBtn;

  @NonNull
  public final FunctionButton modeHeatBtn;

  @NonNull
  public final AppCompatTextView modeTv;

  @NonNull
  public final ImageButton powerBtn;

  @NonNull
  public final ImageView settingsIv;

  @NonNull
  public final AppCompatTextView stateTv;

  @NonNull
  public final AppCompatTextView tempControlHighTv;

  @NonNull
  public final AppCompatTextView tempControlLowTv;

  @NonNull
  public final AppCompatTextView tempTv;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Cast from the found view to BubbleSeekBar, so the layout must use that widget class under this
   * id.
   */
  @NonNull
  public final BubbleSeekBar windSpeedSeekBar;

  @NonNull
  public final AppCompatTextView windSpeedTv;

  /**
   * Only bind calls this, so each argument has already passed its null check.
   */
  private FragmentDeviceControlAirControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView areaTv, @NonNull ConstraintLayout functionLayout,
      @NonNull FunctionButton modeCoolBtn, @NonNull FunctionButton modeDryBtn,
      @NonNull FunctionButton modeFanBtn, @NonNull FunctionButton modeHeatBtn,
      @NonNull AppCompatTextView modeTv, @NonNull ImageButton powerBtn,
      @NonNull ImageView settingsIv, @NonNull AppCompatTextView stateTv,
      @NonNull AppCompatTextView tempControlHighTv, @NonNull AppCompatTextView tempControlLowTv,
      @NonNull AppCompatTextView tempTv, @NonNull AppCompatTextView titleTv,
      @NonNull BubbleSeekBar windSpeedSeekBar, @NonNull AppCompatTextView windSpeedTv) {
    this.rootView = rootView;
    this.areaTv = areaTv;
    this.functionLayout = functionLayout;
    this.modeCoolBtn = modeCoolBtn;
    this.modeDryBtn = modeDryBtn;
    this.modeFanBtn = modeFanBtn;
    this.modeHeatBtn = modeHeatBtn;
    this.modeTv = modeTv;
    this.powerBtn = powerBtn;
    this.settingsIv = settingsIv;
    this.stateTv = stateTv;
    this.tempControlHighTv = tempControlHighTv;
    this.tempControlLowTv = tempControlLowTv;
    this.tempTv = tempTv;
    this.titleTv = titleTv;
    this.windSpeedSeekBar = windSpeedSeekBar;
    this.windSpeedTv = windSpeedTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceControlAirControllerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the inflater applies none of the root's layout_ attributes, because there
    // is no container to create params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceControlAirControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent. Attaching happens only in the explicit step below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_control_air_controller, parent, false);
    if (attachToParent) {
      // Added after inflation, so the root already carries layout params built from this parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceControlAirControllerBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its id.
    int id;
    // id is reassigned before every search. A break from any step leaves it pointing at the first
    // view that was absent, and the code after the block reports exactly that one.
    missingId: {
      id = R.id.area_tv;
      AppCompatTextView areaTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.function_layout;
      // A child of the wrong class under this id throws ClassCastException here instead of the
      // missing-view error.
      ConstraintLayout functionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (functionLayout == null) {
        break missingId;
      }

      id = R.id.mode_cool_btn;
      FunctionButton modeCoolBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
      if (modeCoolBtn == null) {
        break missingId;
      }

      id = R.id.mode_dry_btn;
      FunctionButton modeDryBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
      if (modeDryBtn == null) {
        break missingId;
      }

      id = R.id.mode_fan_btn;
      FunctionButton modeFanBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
      if (modeFanBtn == null) {
        break missingId;
      }

      id = R.id.mode_heat_btn;
      FunctionButton modeHeatBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
      if (modeHeatBtn == null) {
        break missingId;
      }

      id = R.id.mode_tv;
      AppCompatTextView modeTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (modeTv == null) {
        break missingId;
      }

      id = R.id.power_btn;
      ImageButton powerBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (powerBtn == null) {
        break missingId;
      }

      id = R.id.settings_iv;
      ImageView settingsIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsIv == null) {
        break missingId;
      }

      id = R.id.state_tv;
      AppCompatTextView stateTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.temp_control_high_tv;
      AppCompatTextView tempControlHighTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tempControlHighTv == null) {
        break missingId;
      }

      id = R.id.temp_control_low_tv;
      AppCompatTextView tempControlLowTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tempControlLowTv == null) {
        break missingId;
      }

      id = R.id.temp_tv;
      AppCompatTextView tempTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tempTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.wind_speed_seek_bar;
      BubbleSeekBar windSpeedSeekBar = (BubbleSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (windSpeedSeekBar == null) {
        break missingId;
      }

      id = R.id.wind_speed_tv;
      AppCompatTextView windSpeedTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (windSpeedTv == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeed, passing the fields in the order the
      // constructor declares them.
      return new FragmentDeviceControlAirControllerBinding((ConstraintLayout) rootView, areaTv,
          functionLayout, modeCoolBtn, modeDryBtn, modeFanBtn, modeHeatBtn, modeTv, powerBtn,
          settingsIv, stateTv, tempControlHighTv, tempControlLowTv, tempTv, titleTv,
          windSpeedSeekBar, windSpeedTv);
    }
    // Builds a readable name such as com.alnonix.lmiotappv4:id/mode_tv from the numeric id left by
    // the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException so a missing required view fails at bind time rather than at
    // a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
