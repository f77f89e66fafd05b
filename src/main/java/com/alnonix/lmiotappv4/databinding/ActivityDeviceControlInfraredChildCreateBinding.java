/*
 * Gives typed access to the activity_device_control_infrared_child_create layout: a
 * ConstraintLayout root holding a FragmentContainerView and an AlnonixToolbar. inflate builds the
 * tree and passes its root to bind, which requires both ids. bind builds the object only when both
 * are found; otherwise it throws, naming the first missing one.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.AlnonixToolbar;

public final class ActivityDeviceControlInfraredChildCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the FragmentContainerView found under R.id.container; bind fails if no view with that id
   * exists under the root.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final AlnonixToolbar toolbar;

  private ActivityDeviceControlInfraredChildCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView container, @NonNull AlnonixToolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceControlInfraredChildCreateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceControlInfraredChildCreateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not parent, comes back for bind. parent only
    // supplies layout params until addView attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_control_infrared_child_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceControlInfraredChildCreateBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      // container is checked before toolbar, so when both are missing the message names container.
      id = R.id.container;
      FragmentContainerView container = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AlnonixToolbar toolbar = (AlnonixToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a ConstraintLayout or this cast
      // throws.
      return new ActivityDeviceControlInfraredChildCreateBinding((ConstraintLayout) rootView,
          container, toolbar);
    }
    // The break leaves the missing id in id, which getResourceName turns into a readable name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
