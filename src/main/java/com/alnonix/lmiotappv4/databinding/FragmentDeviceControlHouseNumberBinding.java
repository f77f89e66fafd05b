/*
 * Gives typed field access to the fourteen required children of the
 * fragment_device_control_house_number layout: thirteen Buttons plus a header bound through
 * ViewDeviceControlHeader2Binding. The inflate overloads create the tree and hand its root to
 * bind. bind looks each child up in alphabetical ID order and throws a NullPointerException naming
 * the first one missing. Because header sorts between disturb_on_btn and light_blue_btn, its
 * nested check runs partway through the sequence. An instance keeps only these final references.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;

/**
 * Constructed only by bind; all references are assigned once and never change.
 */
public final class FragmentDeviceControlHouseNumberBinding implements ViewBinding {
  /**
   * bind casts the root it receives to ConstraintLayout, so any other root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Buttons below come in off/on pairs for bell, clean, disturb, load and wait, plus three
   * light buttons. Each pair is two separate views with no link between them here.
   */
  @NonNull
  public final Button bellOffBtn;

  @NonNull
  public final Button bellOnBtn;

  @NonNull
  public final Button cleanOffBtn;

  @NonNull
  public final Button cleanOnBtn;

  @NonNull
  public final Button disturbOffBtn;

  @NonNull
  public final Button disturbOnBtn;

  /**
   * Uses the Header2 binding, the same header type as FragmentDeviceControlElectricBranchBinding,
   * not the ViewDeviceControlHeaderBinding used by the floor-heating and fresh-air bindings.
   */
  @NonNull
  public final ViewDeviceControlHeader2Binding header;

  @NonNull
  public final Button lightBlueBtn;

  @NonNull
  public final Button lightGreenBtn;

  @NonNull
  public final Button lightWhiteBtn;

  @NonNull
  public final Button loadOffBtn;

  @NonNull
  public final Button loadOnBtn;

  @NonNull
  public final Button waitOffBtn;

  @NonNull
  public final Button waitOnBtn;

  /**
   * Reached only from bind after all fourteen lookups succeed, so no argument is null.
   */
  private FragmentDeviceControlHouseNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bellOffBtn, @NonNull Button bellOnBtn, @NonNull Button cleanOffBtn,
      @NonNull Button cleanOnBtn, @NonNull Button disturbOffBtn, @NonNull Button disturbOnBtn,
      @NonNull ViewDeviceControlHeader2Binding header, @NonNull Button lightBlueBtn,
      @NonNull Button lightGreenBtn, @NonNull Button lightWhiteBtn, @NonNull Button loadOffBtn,
      @NonNull Button loadOnBtn, @NonNull Button waitOffBtn, @NonNull Button waitOnBtn) {
    this.rootView = rootView;
    this.bellOffBtn = bellOffBtn;
    this.bellOnBtn = bellOnBtn;
    this.cleanOffBtn = cleanOffBtn;
    this.cleanOnBtn = cleanOnBtn;
    this.disturbOffBtn = disturbOffBtn;
    this.disturbOnBtn = disturbOnBtn;
    this.header = header;
    this.lightBlueBtn = lightBlueBtn;
    this.lightGreenBtn = lightGreenBtn;
    this.lightWhiteBtn = lightWhiteBtn;
    this.loadOffBtn = loadOffBtn;
    this.loadOnBtn = loadOnBtn;
    this.waitOffBtn = waitOffBtn;
    this.waitOnBtn = waitOnBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceControlHouseNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceControlHouseNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false: with true, LayoutInflater would return the parent instead of this
    // root, which bind needs. A non-null parent still supplies layout params, and addView below
    // attaches the root.
    View root = inflater.inflate(R.layout.fragment_device_control_house_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceControlHouseNumberBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its ID.
    int id;
    missingId: {
      // id is written before each lookup, so the error path after the block reports the view that
      // broke out.
      id = R.id.bell_off_btn;
      Button bellOffBtn = ViewBindings.findChildViewById(rootView, id);
      if (bellOffBtn == null) {
        break missingId;
      }

      id = R.id.bell_on_btn;
      Button bellOnBtn = ViewBindings.findChildViewById(rootView, id);
      if (bellOnBtn == null) {
        break missingId;
      }

      id = R.id.clean_off_btn;
      Button cleanOffBtn = ViewBindings.findChildViewById(rootView, id);
      if (cleanOffBtn == null) {
        break missingId;
      }

      id = R.id.clean_on_btn;
      Button cleanOnBtn = ViewBindings.findChildViewById(rootView, id);
      if (cleanOnBtn == null) {
        break missingId;
      }

      id = R.id.disturb_off_btn;
      Button disturbOffBtn = ViewBindings.findChildViewById(rootView, id);
      if (disturbOffBtn == null) {
        break missingId;
      }

      id = R.id.disturb_on_btn;
      Button disturbOnBtn = ViewBindings.findChildViewById(rootView, id);
      if (disturbOnBtn == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind checks the header's own children and may throw before light_blue_btn and
      // the later buttons are searched.
      ViewDeviceControlHeader2Binding binding_header = ViewDeviceControlHeader2Binding.bind(header);

      id = R.id.light_blue_btn;
      Button lightBlueBtn = ViewBindings.findChildViewById(rootView, id);
      if (lightBlueBtn == null) {
        break missingId;
      }

      id = R.id.light_green_btn;
      Button lightGreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (lightGreenBtn == null) {
        break missingId;
      }

      id = R.id.light_white_btn;
      Button lightWhiteBtn = ViewBindings.findChildViewById(rootView, id);
      if (lightWhiteBtn == null) {
        break missingId;
      }

      id = R.id.load_off_btn;
      Button loadOffBtn = ViewBindings.findChildViewById(rootView, id);
      if (loadOffBtn == null) {
        break missingId;
      }

      id = R.id.load_on_btn;
      Button loadOnBtn = ViewBindings.findChildViewById(rootView, id);
      if (loadOnBtn == null) {
        break missingId;
      }

      id = R.id.wait_off_btn;
      Button waitOffBtn = ViewBindings.findChildViewById(rootView, id);
      if (waitOffBtn == null) {
        break missingId;
      }

      id = R.id.wait_on_btn;
      Button waitOnBtn = ViewBindings.findChildViewById(rootView, id);
      if (waitOnBtn == null) {
        break missingId;
      }

      // Reached only when every one of the fourteen lookups found its view.
      return new FragmentDeviceControlHouseNumberBinding((ConstraintLayout) rootView, bellOffBtn,
          bellOnBtn, cleanOffBtn, cleanOnBtn, disturbOffBtn, disturbOnBtn, binding_header,
          lightBlueBtn, lightGreenBtn, lightWhiteBtn, loadOffBtn, loadOnBtn, waitOffBtn, waitOnBtn);
    }
    // getResourceName turns the integer into a package:id/entry name, for example
    // package:id/wait_on_btn when that button is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a binding with null fields, stops a layout that lacks
    // any required view as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
