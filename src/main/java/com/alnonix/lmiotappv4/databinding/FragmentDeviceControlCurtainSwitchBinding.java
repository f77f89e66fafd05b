/*
 * Binds the curtain-switch control layout: open, close and stop buttons, a curtain view, a seek
 * bar, a status text, a detail button and the header. Either inflate path hands the new root to
 * bind. bind finds the eight children in order, wraps the header in
 * ViewDeviceControlHeaderBinding, and throws a NullPointerException naming the first missing id.
 * Instances are built only there and hold just these references.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.CurtainView;
import com.alnonix.lmiotappv4.widget.FunctionButton;

public final class FragmentDeviceControlCurtainSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FunctionButton closeBtn;

  @NonNull
  public final CurtainView curtainView;

  @NonNull
  public final Button detailBtn;

  @NonNull
  public final ViewDeviceControlHeaderBinding header;

  @NonNull
  public final FunctionButton openBtn;

  /**
   * This is android.widget.SeekBar, unlike the app's own SeekBar widget used for tempSeekBar in
   * the color-switch binding, so the layout element here must be the platform type.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final FunctionButton stopBtn;

  /**
   * Private; bind calls it only after every lookup has found a view.
   */
  private FragmentDeviceControlCurtainSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FunctionButton closeBtn, @NonNull CurtainView curtainView, @NonNull Button detailBtn,
      @NonNull ViewDeviceControlHeaderBinding header, @NonNull FunctionButton openBtn,
      @NonNull SeekBar seekBar, @NonNull TextView statusTv, @NonNull FunctionButton stopBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.curtainView = curtainView;
    this.detailBtn = detailBtn;
    this.header = header;
    this.openBtn = openBtn;
    this.seekBar = seekBar;
    this.statusTv = statusTv;
    this.stopBtn = stopBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceControlCurtainSwitchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and no container params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceControlCurtainSwitchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root, not the parent. The root is
    // added manually when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_device_control_curtain_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceControlCurtainSwitchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one leaves the block with its id set.
    int id;
    // A break carries the current id out of the block. If curtain_view and stop_btn are both
    // absent, close_btn is found first, the break comes at curtain_view, and that id is reported.
    missingId: {
      id = R.id.close_btn;
      FunctionButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.curtain_view;
      CurtainView curtainView = ViewBindings.findChildViewById(rootView, id);
      if (curtainView == null) {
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
      // Only the nested binding is kept; the header's View is dropped once it is wrapped.
      ViewDeviceControlHeaderBinding binding_header = ViewDeviceControlHeaderBinding.bind(header);

      id = R.id.open_btn;
      FunctionButton openBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBtn == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.stop_btn;
      FunctionButton stopBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopBtn == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout.
      return new FragmentDeviceControlCurtainSwitchBinding((ConstraintLayout) rootView, closeBtn,
          curtainView, detailBtn, binding_header, openBtn, seekBar, statusTv, stopBtn);
    }
    // Only reached through a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
