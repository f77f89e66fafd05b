/*
 * Binds the color-switch control layout: a color wheel, two seek bars, three buttons, a power
 * button, a status text and a header, each under a typed field. Both inflate overloads end in
 * bind. bind looks up nine ids under the root in a fixed order, wraps the header in its own
 * binding, and throws a NullPointerException naming the first absent id. Instances carry no state
 * beyond these references.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.ColorWheelView;
import com.alnonix.lmiotappv4.widget.SeekBar;

public final class FragmentDeviceControlColorSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button atomBtn;

  @NonNull
  public final Button changeBtn;

  @NonNull
  public final ColorWheelView colorWheelView;

  @NonNull
  public final Button detailBtn;

  @NonNull
  public final ViewDeviceControlHeaderBinding header;

  /**
   * findChildViewById's result is assigned straight to this field's type, so the layout element
   * with this id must be an AppCompatSeekBar or a subclass, or the assignment throws a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatSeekBar lightSeekBar;

  @NonNull
  public final ImageButton powerBtn;

  @NonNull
  public final TextView statusMsgTv;

  /**
   * This is com.alnonix.lmiotappv4.widget.SeekBar through the import, not android.widget.SeekBar,
   * and the lookup in bind uses the same type.
   */
  @NonNull
  public final SeekBar tempSeekBar;

  /**
   * Private; instances come only from bind once all nine views are found.
   */
  private FragmentDeviceControlColorSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button atomBtn, @NonNull Button changeBtn, @NonNull ColorWheelView colorWheelView,
      @NonNull Button detailBtn, @NonNull ViewDeviceControlHeaderBinding header,
      @NonNull AppCompatSeekBar lightSeekBar, @NonNull ImageButton powerBtn,
      @NonNull TextView statusMsgTv, @NonNull SeekBar tempSeekBar) {
    this.rootView = rootView;
    this.atomBtn = atomBtn;
    this.changeBtn = changeBtn;
    this.colorWheelView = colorWheelView;
    this.detailBtn = detailBtn;
    this.header = header;
    this.lightSeekBar = lightSeekBar;
    this.powerBtn = powerBtn;
    this.statusMsgTv = statusMsgTv;
    this.tempSeekBar = tempSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceControlColorSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceControlColorSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, which bind
    // needs. Attaching happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_control_color_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceControlColorSwitchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one leaves the block with its id set.
    int id;
    // Each step sets id before its lookup, so after a break id names the missing view. If only
    // status_msg_tv is absent, the lookups from atom_btn through power_btn succeed and id ends as
    // status_msg_tv.
    missingId: {
      id = R.id.atom_btn;
      Button atomBtn = ViewBindings.findChildViewById(rootView, id);
      if (atomBtn == null) {
        break missingId;
      }

      id = R.id.change_btn;
      Button changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.color_wheel_view;
      ColorWheelView colorWheelView = ViewBindings.findChildViewById(rootView, id);
      if (colorWheelView == null) {
        break missingId;
      }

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
      // The header view is wrapped by ViewDeviceControlHeaderBinding.bind only after its null
      // check has passed.
      ViewDeviceControlHeaderBinding binding_header = ViewDeviceControlHeaderBinding.bind(header);

      id = R.id.light_seekBar;
      AppCompatSeekBar lightSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (lightSeekBar == null) {
        break missingId;
      }

      id = R.id.power_btn;
      ImageButton powerBtn = ViewBindings.findChildViewById(rootView, id);
      if (powerBtn == null) {
        break missingId;
      }

      id = R.id.status_msg_tv;
      TextView statusMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (statusMsgTv == null) {
        break missingId;
      }

      id = R.id.temp_seekBar;
      SeekBar tempSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (tempSeekBar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new FragmentDeviceControlColorSwitchBinding((ConstraintLayout) rootView, atomBtn,
          changeBtn, colorWheelView, detailBtn, binding_header, lightSeekBar, powerBtn,
          statusMsgTv, tempSeekBar);
    }
    // Turns the int id into its resource name, so the message ends in id/temp_seekBar, for
    // example, instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
