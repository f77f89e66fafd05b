/*
 * Holds typed references to the header and RecyclerView of the
 * fragment_device_control_south_china_brain_control_bed layout. Its structure matches
 * FragmentDeviceControlSceneSwitchBinding, including the ViewDeviceControlHeader2Binding header
 * type. inflate builds the tree, attaches it only on request and calls bind. bind finds the header
 * first and the list second, and it returns a binding only when both exist. Any absent id ends in
 * a NullPointerException that carries that id's resource name.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;

public final class FragmentDeviceControlSouthChinaBrainControlBedBinding implements ViewBinding {
  /**
   * bind casts the root it is given to ConstraintLayout, so a layout with another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewDeviceControlHeader2Binding header;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDeviceControlSouthChinaBrainControlBedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewDeviceControlHeader2Binding header, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceControlSouthChinaBrainControlBedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceControlSouthChinaBrainControlBedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is left to the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_control_south_china_brain_control_bed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceControlSouthChinaBrainControlBedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Created before recycler_view is checked, so a missing list discards this nested binding
      // and throws.
      ViewDeviceControlHeader2Binding binding_header = ViewDeviceControlHeader2Binding.bind(header);

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentDeviceControlSouthChinaBrainControlBedBinding((ConstraintLayout) rootView,
          binding_header, recyclerView);
    }
    // Holds the id of whichever lookup broke out. A missing recycler_view gives a message ending
    // in "id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
