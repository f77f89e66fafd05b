/*
 * Gives typed access to the root and five required views of the
 * fragment_device_control_light_switch layout. The inflate overloads build the tree and pass its
 * root to bind. bind looks up detail_btn, header, light_seekBar, msg_tv and power_btn in that
 * order and wraps header in a ViewDeviceControlHeaderBinding. It constructs the instance only if
 * all five are found; otherwise it throws with the name of the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.VerticalSeekBar;

public final class FragmentDeviceControlLightSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button detailBtn;

  /**
   * Typed as ViewDeviceControlHeaderBinding, not ViewDeviceControlHeader2Binding, so the header
   * view must contain the views that this nested type's bind requires.
   */
  @NonNull
  public final ViewDeviceControlHeaderBinding header;

  @NonNull
  public final VerticalSeekBar lightSeekBar;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final ImageButton powerBtn;

  private FragmentDeviceControlLightSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button detailBtn, @NonNull ViewDeviceControlHeaderBinding header,
      @NonNull VerticalSeekBar lightSeekBar, @NonNull TextView msgTv,
      @NonNull ImageButton powerBtn) {
    this.rootView = rootView;
    this.detailBtn = detailBtn;
    this.header = header;
    this.lightSeekBar = lightSeekBar;
    this.msgTv = msgTv;
    this.powerBtn = powerBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceControlLightSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceControlLightSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that bind receives this layout's root. If attachToParent
    // is true while parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.fragment_device_control_light_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceControlLightSwitchBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error below can name it. For example, if msg_tv is
    // missing after detail_btn, header and light_seekBar were found, id is left at R.id.msg_tv.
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
      // Nested binding failures throw from inside this call, before light_seekBar is even looked
      // up.
      ViewDeviceControlHeaderBinding binding_header = ViewDeviceControlHeaderBinding.bind(header);

      id = R.id.light_seekBar;
      VerticalSeekBar lightSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (lightSeekBar == null) {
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

      // Reached only when all five lookups pass. The cast also requires the root to be a
      // ConstraintLayout.
      return new FragmentDeviceControlLightSwitchBinding((ConstraintLayout) rootView, detailBtn,
          binding_header, lightSeekBar, msgTv, powerBtn);
    }
    // Reached only through a break, and it reports just the first ID that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
