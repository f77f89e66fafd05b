/*
 * Binds the infrared type-creation layout's root to its single RecyclerView. inflate builds
 * fragment_device_control_infrared_child_create_type and passes the root to bind, which throws if
 * the list view is absent.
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

public final class FragmentDeviceControlInfraredChildCreateTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDeviceControlInfraredChildCreateTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceControlInfraredChildCreateTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceControlInfraredChildCreateTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself for bind; a non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_control_infrared_child_create_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceControlInfraredChildCreateTypeBinding bind(@NonNull View rootView) {
    // With only one view to find, the failure is thrown in place, without a labeled block.
    int id = R.id.recycler_view;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      // The numeric id is converted to its resource name so the message identifies the missing
      // view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root element of the layout must be a ConstraintLayout for this cast to succeed.
    return new FragmentDeviceControlInfraredChildCreateTypeBinding((ConstraintLayout) rootView,
        recyclerView);
  }
}
