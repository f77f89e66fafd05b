/*
 * Binds the infrared transponder layout's root to a nested header binding, a RecyclerView and a
 * SwipeRefreshLayout. Both inflate overloads inflate fragment_device_control_infrared_transponder
 * and pass its root to bind. bind resolves the header first, wraps it with the header binding's
 * bind, then finds the list and refresh views. It throws with the first missing id's name.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;

public final class FragmentDeviceControlInfraredTransponderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nested binding for the included header, through which the header's own views are reached.
   */
  @NonNull
  public final ViewDeviceControlHeader2Binding header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentDeviceControlInfraredTransponderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewDeviceControlHeader2Binding header, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceControlInfraredTransponderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceControlInfraredTransponderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back for bind; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_device_control_infrared_transponder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceControlInfraredTransponderBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks to the throw after this block with id still set to the failing
    // lookup; e.g. a missing refresh_layout after the header and list were found is what gets
    // named.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is found as a plain View and wrapped here before the remaining lookups run.
      ViewDeviceControlHeader2Binding headerBinding = ViewDeviceControlHeader2Binding.bind(header);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast needs the layout root to be a ConstraintLayout.
      return new FragmentDeviceControlInfraredTransponderBinding((ConstraintLayout) rootView,
          headerBinding, recyclerView, refreshLayout);
    }
    // Converts the id left by the break into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
