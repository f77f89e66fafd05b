/*
 * Wraps the dialog_device_control_closes_tool_adjust layout and exposes its root ConstraintLayout
 * with one ImageView, nine TextViews and six BubbleSeekBar widgets from the app's widget package.
 * bind performs sixteen lookups, one per field, and builds the binding only if all of them
 * succeed. inflate feeds its new root into bind, and getRoot returns that root. Because the
 * constructor stores each view once, the fields mirror the view tree as it stood when bind ran.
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
import com.alnonix.lmiotappv4.widget.BubbleSeekBar;

public final class DialogDeviceControlClosesToolAdjustBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * BubbleSeekBar is a custom widget, so the layout must use that class, or a subclass, for each
   * of the six seek-bar ids, or bind throws ClassCastException.
   */
  @NonNull
  public final BubbleSeekBar cleanTimeSeekBar;

  @NonNull
  public final TextView cleanTimeTv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final BubbleSeekBar dryingGearSeekBar;

  @NonNull
  public final TextView dryingGearTv;

  @NonNull
  public final BubbleSeekBar dryingTimeSeekBar;

  @NonNull
  public final TextView dryingTimeTv;

  @NonNull
  public final TextView pipelineAdjustTv;

  @NonNull
  public final TextView pipelineTv;

  @NonNull
  public final BubbleSeekBar seatTempSeekBar;

  @NonNull
  public final TextView seatTimeTv;

  @NonNull
  public final BubbleSeekBar waterPressureSeekBar;

  @NonNull
  public final TextView waterPressureTv;

  @NonNull
  public final BubbleSeekBar waterTempSeekBar;

  @NonNull
  public final TextView waterTempTv;

  /**
   * There are seventeen positional parameters, most sharing a type with their neighbours. bind
   * must pass them in this exact order: swapping two TextViews or two BubbleSeekBars compiles but
   * stores each view in the wrong field.
   */
  private DialogDeviceControlClosesToolAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull BubbleSeekBar cleanTimeSeekBar,
      @NonNull TextView cleanTimeTv, @NonNull TextView deviceNameTv,
      @NonNull BubbleSeekBar dryingGearSeekBar, @NonNull TextView dryingGearTv,
      @NonNull BubbleSeekBar dryingTimeSeekBar, @NonNull TextView dryingTimeTv,
      @NonNull TextView pipelineAdjustTv, @NonNull TextView pipelineTv,
      @NonNull BubbleSeekBar seatTempSeekBar, @NonNull TextView seatTimeTv,
      @NonNull BubbleSeekBar waterPressureSeekBar, @NonNull TextView waterPressureTv,
      @NonNull BubbleSeekBar waterTempSeekBar, @NonNull TextView waterTempTv) {
    // These are plain assignments with no checks; the @NonNull contract rests on bind having
    // already rejected nulls.
    this.rootView = rootView;
    this.backIv = backIv;
    this.cleanTimeSeekBar = cleanTimeSeekBar;
    this.cleanTimeTv = cleanTimeTv;
    this.deviceNameTv = deviceNameTv;
    this.dryingGearSeekBar = dryingGearSeekBar;
    this.dryingGearTv = dryingGearTv;
    this.dryingTimeSeekBar = dryingTimeSeekBar;
    this.dryingTimeTv = dryingTimeTv;
    this.pipelineAdjustTv = pipelineAdjustTv;
    this.pipelineTv = pipelineTv;
    this.seatTempSeekBar = seatTempSeekBar;
    this.seatTimeTv = seatTimeTv;
    this.waterPressureSeekBar = waterPressureSeekBar;
    this.waterPressureTv = waterPressureTv;
    this.waterTempSeekBar = waterTempSeekBar;
    this.waterTempTv = waterTempTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceControlClosesToolAdjustBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceControlClosesToolAdjustBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView separately keeps the returned view the
    // layout's own root, which is the tree bind needs to search.
    View root = inflater.inflate(R.layout.dialog_device_control_closes_tool_adjust, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceControlClosesToolAdjustBinding bind(@NonNull View rootView) {
    // Lookups follow the alphabetical order of the ids, and id is rewritten before each one. So
    // when a break fires, id names the first absent view: if drying_gear_tv and water_temp_tv are
    // both missing, the exception names drying_gear_tv.
    int id;
    missingId: {
      // back_iv and device_name_tv reuse ids that appear in other layouts. R.id holds one integer
      // per name, but the search is limited to this rootView's descendants, so views from another
      // layout on screen cannot satisfy it.
      id = R.id.back_iv;
      ImageView backIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.clean_time_seek_bar;
      // findChildViewById returns null when nothing under rootView carries the id, which sends
      // control to the exception below. A view of a different class under that id fails at this
      // cast instead.
      BubbleSeekBar cleanTimeSeekBar = (BubbleSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (cleanTimeSeekBar == null) {
        break missingId;
      }

      id = R.id.clean_time_tv;
      TextView cleanTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cleanTimeTv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.drying_gear_seek_bar;
      BubbleSeekBar dryingGearSeekBar = (BubbleSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (dryingGearSeekBar == null) {
        break missingId;
      }

      id = R.id.drying_gear_tv;
      TextView dryingGearTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dryingGearTv == null) {
        break missingId;
      }

      id = R.id.drying_time_seek_bar;
      BubbleSeekBar dryingTimeSeekBar = (BubbleSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (dryingTimeSeekBar == null) {
        break missingId;
      }

      id = R.id.drying_time_tv;
      TextView dryingTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dryingTimeTv == null) {
        break missingId;
      }

      id = R.id.pipeline_adjust_tv;
      TextView pipelineAdjustTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pipelineAdjustTv == null) {
        break missingId;
      }

      id = R.id.pipeline_tv;
      TextView pipelineTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pipelineTv == null) {
        break missingId;
      }

      id = R.id.seat_temp_seek_bar;
      BubbleSeekBar seatTempSeekBar = (BubbleSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seatTempSeekBar == null) {
        break missingId;
      }

      id = R.id.seat_time_tv;
      TextView seatTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seatTimeTv == null) {
        break missingId;
      }

      id = R.id.water_pressure_seek_bar;
      BubbleSeekBar waterPressureSeekBar = (BubbleSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (waterPressureSeekBar == null) {
        break missingId;
      }

      id = R.id.water_pressure_tv;
      TextView waterPressureTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (waterPressureTv == null) {
        break missingId;
      }

      id = R.id.water_temp_seek_bar;
      BubbleSeekBar waterTempSeekBar = (BubbleSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (waterTempSeekBar == null) {
        break missingId;
      }

      id = R.id.water_temp_tv;
      TextView waterTempTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (waterTempTv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root must be a ConstraintLayout for
      // this cast to pass.
      return new DialogDeviceControlClosesToolAdjustBinding((ConstraintLayout) rootView, backIv,
          cleanTimeSeekBar, cleanTimeTv, deviceNameTv, dryingGearSeekBar, dryingGearTv,
          dryingTimeSeekBar, dryingTimeTv, pipelineAdjustTv, pipelineTv, seatTempSeekBar,
          seatTimeTv, waterPressureSeekBar, waterPressureTv, waterTempSeekBar, waterTempTv);
    }
    // The message uses the full resource name. For example, a missing water_temp_tv is reported as
    // com.alnonix.lmiotappv4:id/water_temp_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
