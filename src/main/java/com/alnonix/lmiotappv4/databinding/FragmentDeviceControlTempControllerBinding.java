/*
 * Binds the temperature-controller layout to typed fields. These cover state and indoor
 * temperature texts, the setpoint text, seek bar and plus/minus buttons, the mode, switch and
 * wind-speed buttons, and a wind-speed strength view. inflate creates the view tree from the
 * layout resource, optionally adds it to a parent, and passes the root to bind. bind searches
 * thirteen children in a fixed order, turning the header into a nested binding, and constructs the
 * instance only after every search succeeds. A missing child aborts the search and throws with
 * that child's resource name, so no caller holds a partly bound object.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.DrawableTextView;
import com.alnonix.lmiotappv4.widget.FunctionButton;
import com.alnonix.lmiotappv4.widget.SignalStrengthView;

public final class FragmentDeviceControlTempControllerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button detailBtn;

  public final ViewDeviceControlHeaderBinding header;

  public final TextView indoorTempTv;

  public final FunctionButton modelBtn;

  public final DrawableTextView settingTempTv;

  public final TextView stateTv;

  public final FunctionButton switchBtn;

  /**
   * Held as a ConstraintLayout Group, a helper that is looked up by id like the widgets and is
   * required just the same.
   */
  public final Group tempControlGroup;

  public final ImageButton tempIncreaseIv;

  public final ImageButton tempReduceIv;

  public final AppCompatSeekBar tempSeekBar;

  public final FunctionButton windSpeedBtn;

  public final SignalStrengthView windSpeedStrengthView;

  private FragmentDeviceControlTempControllerBinding(ConstraintLayout rootView,
      Button detailBtn, ViewDeviceControlHeaderBinding header,
      TextView indoorTempTv, FunctionButton modelBtn,
      DrawableTextView settingTempTv, TextView stateTv,
      FunctionButton switchBtn, Group tempControlGroup,
      ImageButton tempIncreaseIv, ImageButton tempReduceIv,
      AppCompatSeekBar tempSeekBar, FunctionButton windSpeedBtn,
      SignalStrengthView windSpeedStrengthView) {
    this.rootView = rootView;
    this.detailBtn = detailBtn;
    this.header = header;
    this.indoorTempTv = indoorTempTv;
    this.modelBtn = modelBtn;
    this.settingTempTv = settingTempTv;
    this.stateTv = stateTv;
    this.switchBtn = switchBtn;
    this.tempControlGroup = tempControlGroup;
    this.tempIncreaseIv = tempIncreaseIv;
    this.tempReduceIv = tempReduceIv;
    this.tempSeekBar = tempSeekBar;
    this.windSpeedBtn = windSpeedBtn;
    this.windSpeedStrengthView = windSpeedStrengthView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDeviceControlTempControllerBinding inflate(
      LayoutInflater inflater) {
    // With no parent, the root element's layout attributes are not turned into layout params and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  public static FragmentDeviceControlTempControllerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params at this step; attaching follows, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_device_control_temp_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDeviceControlTempControllerBinding bind(View rootView) {
    int id;
    // Every failed search breaks here with id left at that view's id. For example, if
    // temp_control_group is absent, the seven views before it are found and the five after it are
    // never searched.
    missingId: {
      id = R.id.detail_btn;
      Button detailBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (detailBtn == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewDeviceControlHeaderBinding binding_header = ViewDeviceControlHeaderBinding.bind(header);

      id = R.id.indoor_temp_tv;
      TextView indoorTempTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (indoorTempTv == null) {
        break missingId;
      }

      id = R.id.model_btn;
      FunctionButton modelBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
      if (modelBtn == null) {
        break missingId;
      }

      id = R.id.setting_temp_tv;
      // The cast requires this view to be the app's DrawableTextView; a view of another class
      // under this id would raise ClassCastException.
      DrawableTextView settingTempTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTempTv == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      // Here switch_btn is cast to FunctionButton, while the socket and switch layouts use the
      // same id for a SwitchButton, so the cast must match this layout's declared class.
      FunctionButton switchBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.temp_control_group;
      Group tempControlGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (tempControlGroup == null) {
        break missingId;
      }

      id = R.id.temp_increase_iv;
      ImageButton tempIncreaseIv = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (tempIncreaseIv == null) {
        break missingId;
      }

      id = R.id.temp_reduce_iv;
      ImageButton tempReduceIv = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (tempReduceIv == null) {
        break missingId;
      }

      id = R.id.temp_seek_bar;
      AppCompatSeekBar tempSeekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (tempSeekBar == null) {
        break missingId;
      }

      id = R.id.wind_speed_btn;
      FunctionButton windSpeedBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
      if (windSpeedBtn == null) {
        break missingId;
      }

      id = R.id.wind_speed_strength_view;
      // This is the last required child; reaching the constructor below means all thirteen lookups
      // succeeded.
      SignalStrengthView windSpeedStrengthView =
          (SignalStrengthView) ViewBindings.findChildViewById(rootView, id);
      if (windSpeedStrengthView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new FragmentDeviceControlTempControllerBinding((ConstraintLayout) rootView, detailBtn,
          binding_header, indoorTempTv, modelBtn, settingTempTv, stateTv, switchBtn,
          tempControlGroup, tempIncreaseIv, tempReduceIv, tempSeekBar, windSpeedBtn,
          windSpeedStrengthView);
    }
    // Turns the raw integer into a readable name such as "com.alnonix.lmiotappv4:id/temp_seek_bar"
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate and bind never receive a
    // partially bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
