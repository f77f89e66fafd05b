/*
 * Binds the fragment_device_control_sensor_illumination layout to three typed fields: a detail
 * button, a status text view and a nested header binding. inflate creates the tree, attaches it
 * only on request, then passes it to bind. bind resolves detail_btn, header and status_tv in that
 * order and returns a binding only when all three are found. Otherwise it throws a
 * NullPointerException naming the first id that was not found.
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

public final class FragmentDeviceControlSensorIlluminationBinding implements ViewBinding {
  /**
   * Root view; bind casts the supplied view to ConstraintLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button detailBtn;

  @NonNull
  public final ViewDeviceControlHeaderBinding header;

  @NonNull
  public final TextView statusTv;

  private FragmentDeviceControlSensorIlluminationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button detailBtn, @NonNull ViewDeviceControlHeaderBinding header,
      @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.detailBtn = detailBtn;
    this.header = header;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceControlSensorIlluminationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceControlSensorIlluminationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still using parent for layout params. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_device_control_sensor_illumination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceControlSensorIlluminationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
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
      // Uses the same ViewDeviceControlHeaderBinding type as the sensor binding, built from the
      // view found under R.id.header.
      ViewDeviceControlHeaderBinding binding_header = ViewDeviceControlHeaderBinding.bind(header);

      id = R.id.status_tv;
      TextView statusTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      return new FragmentDeviceControlSensorIlluminationBinding((ConstraintLayout) rootView,
          detailBtn, binding_header, statusTv);
    }
    // id still holds the failed lookup. If only status_tv is absent, detailBtn and the header
    // binding were already found but are discarded, and the message ends with "id/status_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
