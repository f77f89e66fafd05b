/*
 * Gives the steam room control fragment typed access to nineteen views plus a nested header
 * binding from the fragment_device_control_steam_room layout. Among them are the app's own
 * FunctionButton and ArcSeekBar widgets alongside standard views. The two inflate overloads funnel
 * into bind. The three-argument overload creates the tree without letting the inflater attach it,
 * and it adds the tree to the parent only when asked. bind walks the ids in alphabetical field
 * order and casts each found view to its declared type. It calls the private constructor only once
 * all twenty lookups have succeeded. On the first missing view it stops and throws a
 * NullPointerException built from that view's resource name, so no partly filled binding is ever
 * returned.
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

public final class FragmentDeviceControlSteamRoomBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the supplied view to ConstraintLayout, so a layout whose root is
   * another type fails with ClassCastException.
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
   * One of two separate ArcSeekBar fields with distinct ids. Nothing in this class links
   * controlSeekBar to showingSeekBar; any relation between them is set by code that uses the
   * binding.
   */
  @NonNull
  public final ArcSeekBar controlSeekBar;

  @NonNull
  public final FunctionButton disinfectBtn;

  @NonNull
  public final FunctionButton fanBtn;

  /**
   * Nested binding made from the header view by ViewDeviceControlHeader2Binding.bind during bind.
   * It is created before the later lookups, so it is lost if one of them fails.
   */
  @NonNull
  public final ViewDeviceControlHeader2Binding header;

  @NonNull
  public final FunctionButton lightBtn;

  @NonNull
  public final ImageView panelIv;

  /**
   * An ImageButton, held separately from switchBtn, which is a SwitchCompat; the binding only
   * stores both and wires no behaviour between them.
   */
  @NonNull
  public final ImageButton powerBtn;

  @NonNull
  public final ArcSeekBar showingSeekBar;

  @NonNull
  public final FunctionButton sprayAllBtn;

  @NonNull
  public final FunctionButton sprayDownBtn;

  @NonNull
  public final FunctionButton sprayUpBtn;

  @NonNull
  public final FunctionButton steamBtn;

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
   * Parameters run alphabetically by field, and bind must pass them in exactly this order. Eight
   * share the FunctionButton type, two each share ArcSeekBar and ImageView, and several share
   * TextView. Swapping two of the same type would still compile but would wire the wrong view to a
   * field.
   */
  private FragmentDeviceControlSteamRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull FunctionButton colorLightBtn, @NonNull TextView controlMaxTv,
      @NonNull TextView controlMinTv, @NonNull ArcSeekBar controlSeekBar,
      @NonNull FunctionButton disinfectBtn, @NonNull FunctionButton fanBtn,
      @NonNull ViewDeviceControlHeader2Binding header, @NonNull FunctionButton lightBtn,
      @NonNull ImageView panelIv, @NonNull ImageButton powerBtn,
      @NonNull ArcSeekBar showingSeekBar, @NonNull FunctionButton sprayAllBtn,
      @NonNull FunctionButton sprayDownBtn, @NonNull FunctionButton sprayUpBtn,
      @NonNull FunctionButton steamBtn, @NonNull SwitchCompat switchBtn,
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
    this.lightBtn = lightBtn;
    this.panelIv = panelIv;
    this.powerBtn = powerBtn;
    this.showingSeekBar = showingSeekBar;
    this.sprayAllBtn = sprayAllBtn;
    this.sprayDownBtn = sprayDownBtn;
    this.sprayUpBtn = sprayUpBtn;
    this.steamBtn = steamBtn;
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

  @NonNull
  public static FragmentDeviceControlSteamRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceControlSteamRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false uses parent only for layout params. The view is attached on the
    // next line when attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_control_steam_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceControlSteamRoomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.color_light_btn;
      // The cast assumes the layout declares a FunctionButton under color_light_btn. Any other
      // class here throws ClassCastException rather than the missing-view error below.
      FunctionButton colorLightBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
      if (colorLightBtn == null) {
        break missingId;
      }

      id = R.id.control_max_tv;
      TextView controlMaxTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (controlMaxTv == null) {
        break missingId;
      }

      id = R.id.control_min_tv;
      TextView controlMinTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (controlMinTv == null) {
        break missingId;
      }

      id = R.id.control_seek_bar;
      ArcSeekBar controlSeekBar = (ArcSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (controlSeekBar == null) {
        break missingId;
      }

      id = R.id.disinfect_btn;
      FunctionButton disinfectBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
      if (disinfectBtn == null) {
        break missingId;
      }

      id = R.id.fan_btn;
      FunctionButton fanBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
      if (fanBtn == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because it is the root of an included layout, which
      // ViewDeviceControlHeader2Binding.bind turns into its own binding.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewDeviceControlHeader2Binding binding_header = ViewDeviceControlHeader2Binding.bind(header);

      id = R.id.light_btn;
      FunctionButton lightBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
      if (lightBtn == null) {
        break missingId;
      }

      id = R.id.panel_iv;
      ImageView panelIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (panelIv == null) {
        break missingId;
      }

      id = R.id.power_btn;
      ImageButton powerBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (powerBtn == null) {
        break missingId;
      }

      id = R.id.showing_seek_bar;
      // A second ArcSeekBar, looked up independently of control_seek_bar; each id must resolve on
      // its own.
      ArcSeekBar showingSeekBar = (ArcSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (showingSeekBar == null) {
        break missingId;
      }

      id = R.id.spray_all_btn;
      FunctionButton sprayAllBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
      if (sprayAllBtn == null) {
        break missingId;
      }

      id = R.id.spray_down_btn;
      FunctionButton sprayDownBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
      if (sprayDownBtn == null) {
        break missingId;
      }

      id = R.id.spray_up_btn;
      FunctionButton sprayUpBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
      if (sprayUpBtn == null) {
        break missingId;
      }

      id = R.id.steam_btn;
      FunctionButton steamBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
      if (steamBtn == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      SwitchCompat switchBtn = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.temp_icon_iv;
      ImageView tempIconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tempIconIv == null) {
        break missingId;
      }

      id = R.id.time_icon_iv;
      ImageView timeIconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (timeIconIv == null) {
        break missingId;
      }

      id = R.id.title_1_tv;
      TextView title1Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title1Tv == null) {
        break missingId;
      }

      id = R.id.title_2_tv;
      TextView title2Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title2Tv == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The argument order mirrors the
      // constructor, so a field added later must be inserted at the same alphabetical spot in
      // both.
      return new FragmentDeviceControlSteamRoomBinding((ConstraintLayout) rootView, colorLightBtn,
          controlMaxTv, controlMinTv, controlSeekBar, disinfectBtn, fanBtn, binding_header,
          lightBtn, panelIv, powerBtn, showingSeekBar, sprayAllBtn, sprayDownBtn, sprayUpBtn,
          steamBtn, switchBtn, tempIconIv, timeIconIv, title1Tv, title2Tv);
    }
    // id keeps the value assigned just before the failing check. If title_2_tv alone is missing,
    // all nineteen earlier views were found but are discarded, and the message ends with
    // "id/title_2_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
