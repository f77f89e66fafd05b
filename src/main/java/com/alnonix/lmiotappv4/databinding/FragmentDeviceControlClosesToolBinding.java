/*
 * Binds the closes tool control layout to typed references: inflate builds
 * R.layout.fragment_device_control_closes_tool, and bind finds twenty-four required children by ID
 * and stores each one in a final public field. bind checks the IDs in alphabetical order of their
 * resource names. Some of the children are held as bare View or Space references, and the header
 * is wrapped in a nested ViewDeviceControlHeader2Binding. The lookup stops at the first absent ID
 * and throws a NullPointerException naming it, so either every field is set or no binding is
 * returned.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.DrawableTextView;
import com.alnonix.lmiotappv4.widget.FunctionButton;

/**
 * Every field is final and non-null once the binding is built, and bind is the only way to get an
 * instance because the constructor is private.
 */
public final class FragmentDeviceControlClosesToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FunctionButton adjustBtn;

  @NonNull
  public final FunctionButton cleanChildBtn;

  @NonNull
  public final FunctionButton cleanManBtn;

  @NonNull
  public final DrawableTextView cleanTimeTv;

  @NonNull
  public final FunctionButton cleanWideBtn;

  @NonNull
  public final FunctionButton cleanWomanBtn;

  @NonNull
  public final FunctionButton dryingBtn;

  @NonNull
  public final DrawableTextView dryingTimeTv;

  @NonNull
  public final FunctionButton flushBtn;

  /**
   * Kept as the base View type, so any view class under this ID is accepted; line, line2 and space
   * are held the same way with no widget behaviour assumed.
   */
  @NonNull
  public final View headBackgroundView;

  /**
   * Nested binding for the header, built from the view found under R.id.header.
   */
  @NonNull
  public final ViewDeviceControlHeader2Binding header;

  @NonNull
  public final DrawableTextView healthDataTv;

  @NonNull
  public final DrawableTextView healthMeasurementTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final View line;

  /**
   * Bound from R.id.line_2; the field name drops the underscore.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final FunctionButton pauseBtn;

  @NonNull
  public final DrawableTextView pipelineTv;

  @NonNull
  public final ImageButton powerBtn;

  @NonNull
  public final DrawableTextView seatTempTv;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final DrawableTextView waterPressureTv;

  @NonNull
  public final DrawableTextView waterTempTv;

  /**
   * The argument order follows the field order and must match the single call in bind.
   */
  private FragmentDeviceControlClosesToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull FunctionButton adjustBtn, @NonNull FunctionButton cleanChildBtn,
      @NonNull FunctionButton cleanManBtn, @NonNull DrawableTextView cleanTimeTv,
      @NonNull FunctionButton cleanWideBtn, @NonNull FunctionButton cleanWomanBtn,
      @NonNull FunctionButton dryingBtn, @NonNull DrawableTextView dryingTimeTv,
      @NonNull FunctionButton flushBtn, @NonNull View headBackgroundView,
      @NonNull ViewDeviceControlHeader2Binding header, @NonNull DrawableTextView healthDataTv,
      @NonNull DrawableTextView healthMeasurementTv, @NonNull ImageView iconIv, @NonNull View line,
      @NonNull View line2, @NonNull FunctionButton pauseBtn, @NonNull DrawableTextView pipelineTv,
      @NonNull ImageButton powerBtn, @NonNull DrawableTextView seatTempTv, @NonNull Space space,
      @NonNull TextView stateTv, @NonNull DrawableTextView waterPressureTv,
      @NonNull DrawableTextView waterTempTv) {
    this.rootView = rootView;
    this.adjustBtn = adjustBtn;
    this.cleanChildBtn = cleanChildBtn;
    this.cleanManBtn = cleanManBtn;
    this.cleanTimeTv = cleanTimeTv;
    this.cleanWideBtn = cleanWideBtn;
    this.cleanWomanBtn = cleanWomanBtn;
    this.dryingBtn = dryingBtn;
    this.dryingTimeTv = dryingTimeTv;
    this.flushBtn = flushBtn;
    this.headBackgroundView = headBackgroundView;
    this.header = header;
    this.healthDataTv = healthDataTv;
    this.healthMeasurementTv = healthMeasurementTv;
    this.iconIv = iconIv;
    this.line = line;
    this.line2 = line2;
    this.pauseBtn = pauseBtn;
    this.pipelineTv = pipelineTv;
    this.powerBtn = powerBtn;
    this.seatTempTv = seatTempTv;
    this.space = space;
    this.stateTv = stateTv;
    this.waterPressureTv = waterPressureTv;
    this.waterTempTv = waterTempTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceControlClosesToolBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have no parent to resolve layout params
    // against, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceControlClosesToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets inflate use the parent's layout params but
    // still return the new root; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_device_control_closes_tool, parent, false);
    // A true flag with a null parent fails in addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceControlClosesToolBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it holds the ID of the view that was not
    // found.
    int id;
    // Each null result breaks out of this labeled block; success always returns from inside it, so
    // the code after the block runs only for a missing view.
    missingId: {
      id = R.id.adjust_btn;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this ID fails with ClassCastException rather than being reported as missing.
      FunctionButton adjustBtn = ViewBindings.findChildViewById(rootView, id);
      if (adjustBtn == null) {
        break missingId;
      }

      id = R.id.clean_child_btn;
      FunctionButton cleanChildBtn = ViewBindings.findChildViewById(rootView, id);
      if (cleanChildBtn == null) {
        break missingId;
      }

      id = R.id.clean_man_btn;
      FunctionButton cleanManBtn = ViewBindings.findChildViewById(rootView, id);
      if (cleanManBtn == null) {
        break missingId;
      }

      id = R.id.clean_time_tv;
      DrawableTextView cleanTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (cleanTimeTv == null) {
        break missingId;
      }

      id = R.id.clean_wide_btn;
      FunctionButton cleanWideBtn = ViewBindings.findChildViewById(rootView, id);
      if (cleanWideBtn == null) {
        break missingId;
      }

      id = R.id.clean_woman_btn;
      FunctionButton cleanWomanBtn = ViewBindings.findChildViewById(rootView, id);
      if (cleanWomanBtn == null) {
        break missingId;
      }

      id = R.id.drying_btn;
      FunctionButton dryingBtn = ViewBindings.findChildViewById(rootView, id);
      if (dryingBtn == null) {
        break missingId;
      }

      id = R.id.drying_time_tv;
      DrawableTextView dryingTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dryingTimeTv == null) {
        break missingId;
      }

      id = R.id.flush_btn;
      FunctionButton flushBtn = ViewBindings.findChildViewById(rootView, id);
      if (flushBtn == null) {
        break missingId;
      }

      id = R.id.head_background_view;
      View headBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (headBackgroundView == null) {
        break missingId;
      }

      id = R.id.header;
      // Found as a plain View and then handed to the nested binding, whose bind runs before
      // health_data_tv and the later IDs are checked.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewDeviceControlHeader2Binding binding_header = ViewDeviceControlHeader2Binding.bind(header);

      id = R.id.health_data_tv;
      DrawableTextView healthDataTv = ViewBindings.findChildViewById(rootView, id);
      if (healthDataTv == null) {
        break missingId;
      }

      id = R.id.health_measurement_tv;
      DrawableTextView healthMeasurementTv = ViewBindings.findChildViewById(rootView, id);
      if (healthMeasurementTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      // The check order decides the report: if both line and water_temp_tv are absent, line is
      // checked first and is the one named in the exception.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.pause_btn;
      FunctionButton pauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (pauseBtn == null) {
        break missingId;
      }

      id = R.id.pipeline_tv;
      DrawableTextView pipelineTv = ViewBindings.findChildViewById(rootView, id);
      if (pipelineTv == null) {
        break missingId;
      }

      id = R.id.power_btn;
      ImageButton powerBtn = ViewBindings.findChildViewById(rootView, id);
      if (powerBtn == null) {
        break missingId;
      }

      id = R.id.seat_temp_tv;
      DrawableTextView seatTempTv = ViewBindings.findChildViewById(rootView, id);
      if (seatTempTv == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.water_pressure_tv;
      DrawableTextView waterPressureTv = ViewBindings.findChildViewById(rootView, id);
      if (waterPressureTv == null) {
        break missingId;
      }

      id = R.id.water_temp_tv;
      DrawableTextView waterTempTv = ViewBindings.findChildViewById(rootView, id);
      if (waterTempTv == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; otherwise a
      // ClassCastException is thrown after every child was found.
      return new FragmentDeviceControlClosesToolBinding((ConstraintLayout) rootView, adjustBtn,
          cleanChildBtn, cleanManBtn, cleanTimeTv, cleanWideBtn, cleanWomanBtn, dryingBtn,
          dryingTimeTv, flushBtn, headBackgroundView, binding_header, healthDataTv,
          healthMeasurementTv, iconIv, line, line2, pauseBtn, pipelineTv, powerBtn, seatTempTv,
          space, stateTv, waterPressureTv, waterTempTv);
    }
    // Builds a message with the full resource name, for example "com.alnonix.lmiotappv4:id/space",
    // for the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The label and this local are both called missingId, which Java allows because labels and
    // variables are in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
