/*
 * Holds typed references to the views of the fragment_device_control_electric_branch layout, so a
 * caller reaches each control through a field instead of an ID lookup. Both inflate overloads
 * build the layout and pass its root to bind. bind looks up the thirteen required child views in
 * alphabetical ID order and stops at the first one that is absent. The header child is wrapped in
 * its own ViewDeviceControlHeader2Binding, so that class resolves its inner views. Once built, an
 * instance only stores final references and keeps no other state.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.DashBoardView;
import com.alnonix.lmiotappv4.widget.DrawableTextView;

/**
 * Instances come only from bind, because the constructor is private, and every field is assigned
 * once there.
 */
public final class FragmentDeviceControlElectricBranchBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DashBoardView dashBoardView;

  /**
   * A nested binding rather than a plain View, so the header's own children are reachable as typed
   * fields as well.
   */
  @NonNull
  public final ViewDeviceControlHeader2Binding header;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, letting those views be shown or hidden together.
   */
  @NonNull
  public final Group mainGroup;

  @NonNull
  public final ImageButton powerBtn;

  @NonNull
  public final TextView powerTv;

  @NonNull
  public final TextView stateTv1;

  @NonNull
  public final TextView stateTv2;

  @NonNull
  public final TextView stateTv3;

  @NonNull
  public final TextView stateTv4;

  @NonNull
  public final DrawableTextView warnTv;

  /**
   * Called only from bind, after every lookup has returned a view, so none of these arguments
   * reach it as null.
   */
  private FragmentDeviceControlElectricBranchBinding(@NonNull ConstraintLayout rootView,
      @NonNull DashBoardView dashBoardView, @NonNull ViewDeviceControlHeader2Binding header,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull Group mainGroup,
      @NonNull ImageButton powerBtn, @NonNull TextView powerTv, @NonNull TextView stateTv1,
      @NonNull TextView stateTv2, @NonNull TextView stateTv3, @NonNull TextView stateTv4,
      @NonNull DrawableTextView warnTv) {
    this.rootView = rootView;
    this.dashBoardView = dashBoardView;
    this.header = header;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.mainGroup = mainGroup;
    this.powerBtn = powerBtn;
    this.powerTv = powerTv;
    this.stateTv1 = stateTv1;
    this.stateTv2 = stateTv2;
    this.stateTv3 = stateTv3;
    this.stateTv4 = stateTv4;
    this.warnTv = warnTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static FragmentDeviceControlElectricBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceControlElectricBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With attachToRoot true, LayoutInflater would return the
    // parent instead of the layout root, and bind needs the root. A non-null parent still supplies
    // layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_device_control_electric_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its ID into id before searching, so when a lookup breaks out of the block,
   * id names the view that was missing.
   */
  @NonNull
  public static FragmentDeviceControlElectricBranchBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.dash_board_view;
      DashBoardView dashBoardView = ViewBindings.findChildViewById(rootView, id);
      if (dashBoardView == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind checks the header's own children and can throw its own missing-view error
      // before the remaining lookups here run.
      ViewDeviceControlHeader2Binding binding_header = ViewDeviceControlHeader2Binding.bind(header);

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.main_group;
      Group mainGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainGroup == null) {
        break missingId;
      }

      id = R.id.power_btn;
      ImageButton powerBtn = ViewBindings.findChildViewById(rootView, id);
      if (powerBtn == null) {
        break missingId;
      }

      id = R.id.power_tv;
      TextView powerTv = ViewBindings.findChildViewById(rootView, id);
      if (powerTv == null) {
        break missingId;
      }

      id = R.id.state_tv_1;
      TextView stateTv1 = ViewBindings.findChildViewById(rootView, id);
      if (stateTv1 == null) {
        break missingId;
      }

      id = R.id.state_tv_2;
      TextView stateTv2 = ViewBindings.findChildViewById(rootView, id);
      if (stateTv2 == null) {
        break missingId;
      }

      id = R.id.state_tv_3;
      TextView stateTv3 = ViewBindings.findChildViewById(rootView, id);
      if (stateTv3 == null) {
        break missingId;
      }

      id = R.id.state_tv_4;
      TextView stateTv4 = ViewBindings.findChildViewById(rootView, id);
      if (stateTv4 == null) {
        break missingId;
      }

      id = R.id.warn_tv;
      DrawableTextView warnTv = ViewBindings.findChildViewById(rootView, id);
      if (warnTv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups and the header binding succeeded.
      return new FragmentDeviceControlElectricBranchBinding((ConstraintLayout) rootView,
          dashBoardView, binding_header, line1, line2, line3, mainGroup, powerBtn, powerTv,
          stateTv1, stateTv2, stateTv3, stateTv4, warnTv);
    }
    // Example: if power_btn and warn_tv are both absent, the block breaks at power_btn because it
    // comes first in the order, and getResourceName gives a name of the form package:id/power_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with the resource name, instead of returning null, makes a layout that lacks a
    // required view fail here at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
