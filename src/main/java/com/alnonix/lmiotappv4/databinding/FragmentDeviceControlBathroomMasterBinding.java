/*
 * Exposes the views of the bathroom-master control screen: eight function buttons, a detail
 * button, a state label and a nested header binding. inflate builds the layout and passes its root
 * to bind. bind finds eleven children by id, and wraps the header view in its own binding through
 * ViewDeviceControlHeaderBinding.bind before looking up the remaining ids. The private constructor
 * receives everything at once, so each field is set once and never null. The first missing id ends
 * the process with a NullPointerException naming it.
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

public final class FragmentDeviceControlBathroomMasterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FunctionButton batheBtn;

  @NonNull
  public final FunctionButton blowBtn;

  @NonNull
  public final FunctionButton breatheBtn;

  @NonNull
  public final Button detailBtn;

  /**
   * Holds a binding object for the included header rather than the raw view; the header's own
   * children are reached through this field.
   */
  @NonNull
  public final ViewDeviceControlHeaderBinding header;

  @NonNull
  public final FunctionButton lightBtn;

  @NonNull
  public final FunctionButton lightNightBtn;

  /**
   * Unlike an ImageButton, this power control is a FunctionButton, and bind casts to that class.
   */
  @NonNull
  public final FunctionButton powerBtn;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final FunctionButton warmStrongBtn;

  @NonNull
  public final FunctionButton warmWeakBtn;

  /**
   * Private, so instances exist only after bind has found every view and built the header binding.
   */
  private FragmentDeviceControlBathroomMasterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FunctionButton batheBtn, @NonNull FunctionButton blowBtn,
      @NonNull FunctionButton breatheBtn, @NonNull Button detailBtn,
      @NonNull ViewDeviceControlHeaderBinding header, @NonNull FunctionButton lightBtn,
      @NonNull FunctionButton lightNightBtn, @NonNull FunctionButton powerBtn,
      @NonNull TextView stateTv, @NonNull FunctionButton warmStrongBtn,
      @NonNull FunctionButton warmWeakBtn) {
    this.rootView = rootView;
    this.batheBtn = batheBtn;
    this.blowBtn = blowBtn;
    this.breatheBtn = breatheBtn;
    this.detailBtn = detailBtn;
    this.header = header;
    this.lightBtn = lightBtn;
    this.lightNightBtn = lightNightBtn;
    this.powerBtn = powerBtn;
    this.stateTv = stateTv;
    this.warmStrongBtn = warmStrongBtn;
    this.warmWeakBtn = warmWeakBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceControlBathroomMasterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not applied, because the inflater has
    // no container to create params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceControlBathroomMasterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the layout root is returned; the parent, when non-null,
    // only supplies layout params at this point.
    View root = inflater.inflate(R.layout.fragment_device_control_bathroom_master, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceControlBathroomMasterBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its id.
    int id;
    // Because id is set before each search, a break leaves it holding the first missing view's id
    // for the message after the block.
    missingId: {
      id = R.id.bathe_btn;
      FunctionButton batheBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
      if (batheBtn == null) {
        break missingId;
      }

      id = R.id.blow_btn;
      FunctionButton blowBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
      if (blowBtn == null) {
        break missingId;
      }

      id = R.id.breathe_btn;
      FunctionButton breatheBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
      if (breatheBtn == null) {
        break missingId;
      }

      id = R.id.detail_btn;
      Button detailBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (detailBtn == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View, since it is wrapped in its own binding on the next step rather
      // than cast.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header binding is built before the remaining ids are checked, so it is created even
      // when a later lookup then fails.
      ViewDeviceControlHeaderBinding binding_header = ViewDeviceControlHeaderBinding.bind(header);

      id = R.id.light_btn;
      FunctionButton lightBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
      if (lightBtn == null) {
        break missingId;
      }

      id = R.id.light_night_btn;
      FunctionButton lightNightBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
      if (lightNightBtn == null) {
        break missingId;
      }

      id = R.id.power_btn;
      FunctionButton powerBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
      if (powerBtn == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.warm_strong_btn;
      FunctionButton warmStrongBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
      if (warmStrongBtn == null) {
        break missingId;
      }

      id = R.id.warm_weak_btn;
      FunctionButton warmWeakBtn = (FunctionButton) ViewBindings.findChildViewById(rootView, id);
      if (warmWeakBtn == null) {
        break missingId;
      }

      // Passes the header binding, not the header view, into the header field.
      return new FragmentDeviceControlBathroomMasterBinding((ConstraintLayout) rootView, batheBtn,
          blowBtn, breatheBtn, detailBtn, binding_header, lightBtn, lightNightBtn, powerBtn,
          stateTv, warmStrongBtn, warmWeakBtn);
    }
    // Example: if light_btn is the first absent id, the message ends with
    // com.alnonix.lmiotappv4:id/light_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
