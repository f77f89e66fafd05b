/*
 * Holds typed references to the views of the fragment_device_control_light_room layout, so callers
 * use fields instead of repeated ID lookups. Either inflate overload builds the view tree from
 * that layout and hands its root to bind. bind finds each required child by ID in a fixed order
 * and passes them to the private constructor only if every one is found. The view with ID header
 * is wrapped in its own ViewDeviceControlHeader2Binding. One missing view stops binding with a
 * NullPointerException that names its resource, so a partly filled instance never exists.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.ArcSeekBar;
import com.alnonix.lmiotappv4.widget.FunctionButton;

/**
 * Every field is final and set once in the constructor, which only bind calls, so one instance
 * always refers to the views of a single inflated tree.
 */
public final class FragmentDeviceControlLightRoomBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the root it was given, so
   * that root has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FunctionButton colorLightBtn;

  @NonNull
  public final TextView controlMaxTv;

  @NonNull
  public final TextView controlMinTv;

  /**
   * controlSeekBar and showingSeekBar are two distinct ArcSeekBar views under separate IDs, and
   * bind requires both of them.
   */
  @NonNull
  public final ArcSeekBar controlSeekBar;

  @NonNull
  public final FunctionButton disinfectBtn;

  @NonNull
  public final FunctionButton fanBtn;

  /**
   * This is not a view but a nested binding built from the view with ID header, giving typed
   * access to the views inside that part of the layout.
   */
  @NonNull
  public final ViewDeviceControlHeader2Binding header;

  @NonNull
  public final FunctionButton infraredBtn;

  @NonNull
  public final FunctionButton lightBtn;

  @NonNull
  public final ImageView panelIv;

  @NonNull
  public final ImageButton powerBtn;

  @NonNull
  public final ArcSeekBar showingSeekBar;

  @NonNull
  public final SwitchCompat switchBtn;

  @NonNull
  public final ImageView tempIconIv;

  @NonNull
  public final ImageView timeIconIv;

  @NonNull
  public final TextView title1Tv;

  @NonNull
  public final TextView title2Tv;

  /**
   * Private so that instances come only from bind, after every reference has been checked for
   * null.
   */
  private FragmentDeviceControlLightRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull FunctionButton colorLightBtn, @NonNull TextView controlMaxTv,
      @NonNull TextView controlMinTv, @NonNull ArcSeekBar controlSeekBar,
      @NonNull FunctionButton disinfectBtn, @NonNull FunctionButton fanBtn,
      @NonNull ViewDeviceControlHeader2Binding header, @NonNull FunctionButton infraredBtn,
      @NonNull FunctionButton lightBtn, @NonNull ImageView panelIv, @NonNull ImageButton powerBtn,
      @NonNull ArcSeekBar showingSeekBar, @NonNull SwitchCompat switchBtn,
      @NonNull ImageView tempIconIv, @NonNull ImageView timeIconIv, @NonNull TextView title1Tv,
      @NonNull TextView title2Tv) {
    this.rootView = rootView;
    this.colorLightBtn = colorLightBtn;
    this.controlMaxTv = controlMaxTv;
    this.controlMinTv = controlMinTv;
    this.controlSeekBar = controlSeekBar;
    this.disinfectBtn = disinfectBtn;
    this.fanBtn = fanBtn;
    this.header = header;
    this.infraredBtn = infraredBtn;
    this.lightBtn = lightBtn;
    this.panelIv = panelIv;
    this.powerBtn = powerBtn;
    this.showingSeekBar = showingSeekBar;
    this.switchBtn = switchBtn;
    this.tempIconIv = tempIconIv;
    this.timeIconIv = timeIconIv;
    this.title1Tv = title1Tv;
    this.title2Tv = title2Tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached to one.
   */
  @NonNull
  public static FragmentDeviceControlLightRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is then used to add the root.
   */
  @NonNull
  public static FragmentDeviceControlLightRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater take layout parameters
    // from the parent without adding the root. The inflater then returns the layout's own root
    // rather than the parent, which is what bind expects; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_device_control_light_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceControlLightRoomBinding bind(@NonNull View rootView) {
    // Holds the ID being searched. Each step sets it before the lookup, so after an early break it
    // still names the view that was not found.
    int id;
    // This labeled block is the single exit for every failed lookup: breaking out skips the
    // constructor call and falls through to the exception below.
    missingId: {
      id = R.id.color_light_btn;
      // The first check that fails ends the search and skips all later lookups, so only one
      // missing ID is reported even if several views are absent.
      FunctionButton colorLightBtn = ViewBindings.findChildViewById(rootView, id);
      if (colorLightBtn == null) {
        break missingId;
      }

      id = R.id.control_max_tv;
      TextView controlMaxTv = ViewBindings.findChildViewById(rootView, id);
      if (controlMaxTv == null) {
        break missingId;
      }

      id = R.id.control_min_tv;
      TextView controlMinTv = ViewBindings.findChildViewById(rootView, id);
      if (controlMinTv == null) {
        break missingId;
      }

      id = R.id.control_seek_bar;
      ArcSeekBar controlSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (controlSeekBar == null) {
        break missingId;
      }

      id = R.id.disinfect_btn;
      FunctionButton disinfectBtn = ViewBindings.findChildViewById(rootView, id);
      if (disinfectBtn == null) {
        break missingId;
      }

      id = R.id.fan_btn;
      FunctionButton fanBtn = ViewBindings.findChildViewById(rootView, id);
      if (fanBtn == null) {
        break missingId;
      }

      // The header is fetched as a plain View because it is only handed to the nested binding's
      // bind, which checks its own required views and can throw by itself.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewDeviceControlHeader2Binding binding_header = ViewDeviceControlHeader2Binding.bind(header);

      id = R.id.infrared_btn;
      FunctionButton infraredBtn = ViewBindings.findChildViewById(rootView, id);
      if (infraredBtn == null) {
        break missingId;
      }

      id = R.id.light_btn;
      FunctionButton lightBtn = ViewBindings.findChildViewById(rootView, id);
      if (lightBtn == null) {
        break missingId;
      }

      id = R.id.panel_iv;
      ImageView panelIv = ViewBindings.findChildViewById(rootView, id);
      if (panelIv == null) {
        break missingId;
      }

      id = R.id.power_btn;
      ImageButton powerBtn = ViewBindings.findChildViewById(rootView, id);
      if (powerBtn == null) {
        break missingId;
      }

      id = R.id.showing_seek_bar;
      ArcSeekBar showingSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (showingSeekBar == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      SwitchCompat switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.temp_icon_iv;
      ImageView tempIconIv = ViewBindings.findChildViewById(rootView, id);
      if (tempIconIv == null) {
        break missingId;
      }

      id = R.id.time_icon_iv;
      ImageView timeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (timeIconIv == null) {
        break missingId;
      }

      id = R.id.title_1_tv;
      TextView title1Tv = ViewBindings.findChildViewById(rootView, id);
      if (title1Tv == null) {
        break missingId;
      }

      id = R.id.title_2_tv;
      TextView title2Tv = ViewBindings.findChildViewById(rootView, id);
      if (title2Tv == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentDeviceControlLightRoomBinding((ConstraintLayout) rootView, colorLightBtn,
          controlMaxTv, controlMinTv, controlSeekBar, disinfectBtn, fanBtn, binding_header,
          infraredBtn, lightBtn, panelIv, powerBtn, showingSeekBar, switchBtn, tempIconIv,
          timeIconIv, title1Tv, title2Tv);
    }
    // For example, if every view up to fan_btn is found but header is absent, id still holds
    // R.id.header here, and getResourceName turns it into the full resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces when bind or inflate is called, not later when a field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
