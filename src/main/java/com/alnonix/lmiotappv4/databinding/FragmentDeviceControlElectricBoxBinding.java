/*
 * Binds the electric-box control layout: a RecyclerView, a dashboard view, two texts, a plain View
 * with id line, and a header. Both inflate overloads feed bind. bind finds the six ids in order
 * under the root, wraps the header in ViewDeviceControlHeader2Binding, and throws a
 * NullPointerException naming the first missing one. The result holds only these references and
 * sets up nothing on them, such as an adapter for branchRv.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.DashBoardView;

public final class FragmentDeviceControlElectricBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView branchRv;

  @NonNull
  public final DashBoardView dashBoardView;

  @NonNull
  public final ViewDeviceControlHeader2Binding header;

  /**
   * Typed as plain View, so any element with id line satisfies the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView powerTv;

  @NonNull
  public final TextView stateTv;

  /**
   * Private; bind builds instances only after every lookup succeeds.
   */
  private FragmentDeviceControlElectricBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView branchRv, @NonNull DashBoardView dashBoardView,
      @NonNull ViewDeviceControlHeader2Binding header, @NonNull View line,
      @NonNull TextView powerTv, @NonNull TextView stateTv) {
    this.rootView = rootView;
    this.branchRv = branchRv;
    this.dashBoardView = dashBoardView;
    this.header = header;
    this.line = line;
    this.powerTv = powerTv;
    this.stateTv = stateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceControlElectricBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given container params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceControlElectricBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root for bind. Attaching happens
    // afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_control_electric_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceControlElectricBoxBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one leaves the block with its id set.
    int id;
    // The first lookup that returns null ends the block. If dash_board_view is absent, branch_rv
    // is found, the break comes at dash_board_view, and the header lookup never runs.
    missingId: {
      id = R.id.branch_rv;
      RecyclerView branchRv = ViewBindings.findChildViewById(rootView, id);
      if (branchRv == null) {
        break missingId;
      }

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
      // Only the wrapped header binding is stored, not its View.
      ViewDeviceControlHeader2Binding binding_header = ViewDeviceControlHeader2Binding.bind(header);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.power_tv;
      TextView powerTv = ViewBindings.findChildViewById(rootView, id);
      if (powerTv == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      // Reached only when all six lookups found views; the cast requires a ConstraintLayout root.
      return new FragmentDeviceControlElectricBoxBinding((ConstraintLayout) rootView, branchRv,
          dashBoardView, binding_header, line, powerTv, stateTv);
    }
    // getResourceName yields e.g. "com.alnonix.lmiotappv4:id/state_tv" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
