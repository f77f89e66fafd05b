/*
 * Binds the root and four required views of the fragment_device_control_normal_switch layout to
 * final fields. The inflate overloads create the tree and pass its root to bind. bind finds
 * detail_btn, header, msg_tv and switch_btn in that order and wraps header in a
 * ViewDeviceControlHeaderBinding. It builds the instance only if all four lookups succeed;
 * otherwise it throws naming the first missing ID.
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
import com.alnonix.lmiotappv4.widget.SwitchButton;

public final class FragmentDeviceControlNormalSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button detailBtn;

  /**
   * A nested binding, not a view, built from the view with ID header by
   * ViewDeviceControlHeaderBinding.bind.
   */
  @NonNull
  public final ViewDeviceControlHeaderBinding header;

  @NonNull
  public final TextView msgTv;

  /**
   * Typed as the custom SwitchButton, so the view under switch_btn must be of that type.
   */
  @NonNull
  public final SwitchButton switchBtn;

  private FragmentDeviceControlNormalSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button detailBtn, @NonNull ViewDeviceControlHeaderBinding header,
      @NonNull TextView msgTv, @NonNull SwitchButton switchBtn) {
    this.rootView = rootView;
    this.detailBtn = detailBtn;
    this.header = header;
    this.msgTv = msgTv;
    this.switchBtn = switchBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceControlNormalSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceControlNormalSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here, so bind gets the layout's root. Adding it to parent
    // afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_device_control_normal_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceControlNormalSwitchBinding bind(@NonNull View rootView) {
    // Each step updates this ID before its search, so an early break leaves it naming the missing
    // view; a missing switch_btn, for example, leaves R.id.switch_btn.
    int id;
    missingId: {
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
      ViewDeviceControlHeaderBinding binding_header = ViewDeviceControlHeaderBinding.bind(header);

      id = R.id.msg_tv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      SwitchButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      // Runs only when all four lookups pass. The cast requires the root to be a ConstraintLayout.
      return new FragmentDeviceControlNormalSwitchBinding((ConstraintLayout) rootView, detailBtn,
          binding_header, msgTv, switchBtn);
    }
    // Only the first missing ID is reported, even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
