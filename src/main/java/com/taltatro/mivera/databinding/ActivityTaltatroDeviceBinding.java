/*
 * Inflates or binds the activity_taltatro_device layout and holds typed references to its views,
 * with a ConstraintLayout as the root. Both inflate overloads end in bind, which looks up each
 * required view by ID in a fixed order. It then either constructs the holder with all of them or
 * throws, naming the first ID it could not find. The action bar view is not stored as a plain
 * view: it is passed to ActionBarLayoutBinding.bind, and the resulting nested holder is stored
 * instead.
 */
package com.taltatro.mivera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.taltatro.mivera.R;

/**
 * Holds the views of activity_taltatro_device. Every field is set once in the constructor and is
 * never null, because bind throws before constructing if any view is absent.
 */
public final class ActivityTaltatroDeviceBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested holder rather than a View: bind finds the action_bar_layout view and wraps it by
   * calling ActionBarLayoutBinding.bind on it.
   */
  @NonNull
  public final ActionBarLayoutBinding actionBarLayout;

  @NonNull
  public final ImageView bluetoothConnectionStateImageView;

  @NonNull
  public final TextView colorTempProgress;

  @NonNull
  public final SeekBar colorTempSeekBar;

  @NonNull
  public final Button deviceDetailBtn;

  @NonNull
  public final TextView dimmingProgress;

  @NonNull
  public final SeekBar dimmingSeekBar;

  @NonNull
  public final FrameLayout stateLayout;

  @NonNull
  public final ImageButton switchImageButtonOff;

  @NonNull
  public final ImageButton switchImageButtonOn;

  private ActivityTaltatroDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarLayoutBinding actionBarLayout,
      @NonNull ImageView bluetoothConnectionStateImageView, @NonNull TextView colorTempProgress,
      @NonNull SeekBar colorTempSeekBar, @NonNull Button deviceDetailBtn,
      @NonNull TextView dimmingProgress, @NonNull SeekBar dimmingSeekBar,
      @NonNull FrameLayout stateLayout, @NonNull ImageButton switchImageButtonOff,
      @NonNull ImageButton switchImageButtonOn) {
    this.rootView = rootView;
    this.actionBarLayout = actionBarLayout;
    this.bluetoothConnectionStateImageView = bluetoothConnectionStateImageView;
    this.colorTempProgress = colorTempProgress;
    this.colorTempSeekBar = colorTempSeekBar;
    this.deviceDetailBtn = deviceDetailBtn;
    this.dimmingProgress = dimmingProgress;
    this.dimmingSeekBar = dimmingSeekBar;
    this.stateLayout = stateLayout;
    this.switchImageButtonOff = switchImageButtonOff;
    this.switchImageButtonOn = switchImageButtonOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the layout's root are not resolved against
   * any container, and the result is left detached.
   */
  @NonNull
  public static ActivityTaltatroDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaltatroDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build fitting LayoutParams for the root.
    // attachToRoot stays false so that the inflated root, not the parent, is what is returned and
    // bound; any attach happens below with addView.
    View root = inflater.inflate(R.layout.activity_taltatro_device, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaltatroDeviceBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID here before searching, so when a lookup fails and control leaves
    // the block, id still holds the ID that was not found.
    int id;
    // Labeled block: any missing view breaks out to the throw after it and skips the constructor,
    // so reaching the return means every lookup succeeded. Lookups run in field order and stop at
    // the first miss. For example, if both color_temp_seek_bar and dimming_seek_bar are absent,
    // only color_temp_seek_bar is reported.
    missingId: {
      id = R.id.action_bar_layout;
      View actionBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }
      // The nested holder is built right away, before the remaining lookups, so if that call
      // throws, it does so before any of this layout's other views are checked.
      ActionBarLayoutBinding binding_actionBarLayout = ActionBarLayoutBinding.bind(actionBarLayout);

      id = R.id.bluetooth_connection_state_image_view;
      // The cast assumes the view with this ID is an ImageView; a different widget type would
      // throw ClassCastException here instead of the missing-view error below.
      ImageView bluetoothConnectionStateImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bluetoothConnectionStateImageView == null) {
        break missingId;
      }

      id = R.id.color_temp_progress;
      TextView colorTempProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (colorTempProgress == null) {
        break missingId;
      }

      id = R.id.color_temp_seek_bar;
      SeekBar colorTempSeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (colorTempSeekBar == null) {
        break missingId;
      }

      id = R.id.device_detail_btn;
      Button deviceDetailBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailBtn == null) {
        break missingId;
      }

      id = R.id.dimming_progress;
      TextView dimmingProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dimmingProgress == null) {
        break missingId;
      }

      id = R.id.dimming_seek_bar;
      SeekBar dimmingSeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (dimmingSeekBar == null) {
        break missingId;
      }

      id = R.id.state_layout;
      FrameLayout stateLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.switch_image_button_off;
      ImageButton switchImageButtonOff = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (switchImageButtonOff == null) {
        break missingId;
      }

      id = R.id.switch_image_button_on;
      ImageButton switchImageButtonOn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (switchImageButtonOn == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout, or this cast throws ClassCastException even
      // after every child was found.
      return new ActivityTaltatroDeviceBinding((ConstraintLayout) rootView, binding_actionBarLayout,
          bluetoothConnectionStateImageView, colorTempProgress, colorTempSeekBar, deviceDetailBtn,
          dimmingProgress, dimmingSeekBar, stateLayout, switchImageButtonOff, switchImageButtonOn);
    }
    // getResourceName turns the int ID into its full package:type/entry resource name, so the
    // message names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that an absent view fails at bind time rather than as a
    // later null dereference on one of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
