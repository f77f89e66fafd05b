/*
 * Binds the clothes-drying-rack control layout to typed fields, so a caller reaches its children
 * without doing its own id lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind searches under that root for thirteen ids in a fixed order and throws a
 * NullPointerException naming the first one not found. Twelve results are kept as views, and the
 * header is wrapped in a nested ViewDeviceControlHeaderBinding. An instance holds only these
 * references and is created only by bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.FunctionButton;

public final class FragmentDeviceControlClothesDryingRackBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot. bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button detailBtn;

  @NonNull
  public final FunctionButton disinfectBtn;

  @NonNull
  public final FunctionButton downBtn;

  @NonNull
  public final FunctionButton dryingBtn;

  /**
   * A binding for the header child rather than the child itself; the header's own view is reached
   * through this binding's getRoot.
   */
  @NonNull
  public final ViewDeviceControlHeaderBinding header;

  @NonNull
  public final FunctionButton lightBtn;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final ImageButton powerBtn;

  @NonNull
  public final Group powerGroup;

  @NonNull
  public final TextView powerTv;

  @NonNull
  public final FunctionButton stopBtn;

  @NonNull
  public final FunctionButton upBtn;

  @NonNull
  public final FunctionButton windBtn;

  /**
   * Private, so bind is the only way to get an instance, and only after every lookup has
   * succeeded; each argument is stored as is in its final field.
   */
  private FragmentDeviceControlClothesDryingRackBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button detailBtn, @NonNull FunctionButton disinfectBtn,
      @NonNull FunctionButton downBtn, @NonNull FunctionButton dryingBtn,
      @NonNull ViewDeviceControlHeaderBinding header, @NonNull FunctionButton lightBtn,
      @NonNull TextView msgTv, @NonNull ImageButton powerBtn, @NonNull Group powerGroup,
      @NonNull TextView powerTv, @NonNull FunctionButton stopBtn, @NonNull FunctionButton upBtn,
      @NonNull FunctionButton windBtn) {
    this.rootView = rootView;
    this.detailBtn = detailBtn;
    this.disinfectBtn = disinfectBtn;
    this.downBtn = downBtn;
    this.dryingBtn = dryingBtn;
    this.header = header;
    this.lightBtn = lightBtn;
    this.msgTv = msgTv;
    this.powerBtn = powerBtn;
    this.powerGroup = powerGroup;
    this.powerTv = powerTv;
    this.stopBtn = stopBtn;
    this.upBtn = upBtn;
    this.windBtn = windBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceControlClothesDryingRackBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceControlClothesDryingRackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which is what bind
    // expects; with true it would return the parent. The root is added by hand afterwards, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_control_clothes_drying_rack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceControlClothesDryingRackBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one leaves the block with its id set.
    int id;
    // The order of these checks decides which id a failure reports. With both msg_tv and wind_btn
    // absent, the break happens at msg_tv, so that name goes in the message and wind_btn is never
    // looked up.
    missingId: {
      id = R.id.detail_btn;
      Button detailBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailBtn == null) {
        break missingId;
      }

      id = R.id.disinfect_btn;
      FunctionButton disinfectBtn = ViewBindings.findChildViewById(rootView, id);
      if (disinfectBtn == null) {
        break missingId;
      }

      id = R.id.down_btn;
      FunctionButton downBtn = ViewBindings.findChildViewById(rootView, id);
      if (downBtn == null) {
        break missingId;
      }

      id = R.id.drying_btn;
      FunctionButton dryingBtn = ViewBindings.findChildViewById(rootView, id);
      if (dryingBtn == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because only its binding is stored; the null check runs first, so
      // the nested bind is never handed null.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewDeviceControlHeaderBinding binding_header = ViewDeviceControlHeaderBinding.bind(header);

      id = R.id.light_btn;
      FunctionButton lightBtn = ViewBindings.findChildViewById(rootView, id);
      if (lightBtn == null) {
        break missingId;
      }

      id = R.id.msg_tv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.power_btn;
      ImageButton powerBtn = ViewBindings.findChildViewById(rootView, id);
      if (powerBtn == null) {
        break missingId;
      }

      id = R.id.power_group;
      Group powerGroup = ViewBindings.findChildViewById(rootView, id);
      if (powerGroup == null) {
        break missingId;
      }

      id = R.id.power_tv;
      TextView powerTv = ViewBindings.findChildViewById(rootView, id);
      if (powerTv == null) {
        break missingId;
      }

      id = R.id.stop_btn;
      FunctionButton stopBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopBtn == null) {
        break missingId;
      }

      id = R.id.up_btn;
      FunctionButton upBtn = ViewBindings.findChildViewById(rootView, id);
      if (upBtn == null) {
        break missingId;
      }

      id = R.id.wind_btn;
      FunctionButton windBtn = ViewBindings.findChildViewById(rootView, id);
      if (windBtn == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view, so every field of the result is
      // non-null.
      return new FragmentDeviceControlClothesDryingRackBinding((ConstraintLayout) rootView,
          detailBtn, disinfectBtn, downBtn, dryingBtn, binding_header, lightBtn, msgTv, powerBtn,
          powerGroup, powerTv, stopBtn, upBtn, windBtn);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.alnonix.lmiotappv4:id/wind_btn" when windBtn is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A failure throws instead of returning null, so a binding with unset fields never leaves this
    // method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
