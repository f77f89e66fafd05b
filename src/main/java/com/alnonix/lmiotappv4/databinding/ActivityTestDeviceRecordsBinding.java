/*
 * Binds the activity_test_device_records layout and exposes two buttons, a RecyclerView and a
 * toolbar as typed, non-null fields. inflate builds the tree and passes it to bind, which checks
 * the four views in order and builds the binding only if all exist, otherwise throwing with the
 * first missing view's name.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.AlnonixToolbar;

public final class ActivityTestDeviceRecordsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button autoBtn;

  public final Button deviceBtn;

  /**
   * Only the reference is exposed; no adapter or layout manager is set in this class, so the
   * caller must supply both.
   */
  public final RecyclerView recyclerView;

  public final AlnonixToolbar toolbar;

  /**
   * Private, so bind is the only way to create an instance, after all four views have been checked
   * as non-null.
   */
  private ActivityTestDeviceRecordsBinding(ConstraintLayout rootView, Button autoBtn,
      Button deviceBtn, RecyclerView recyclerView, AlnonixToolbar toolbar) {
    this.rootView = rootView;
    this.autoBtn = autoBtn;
    this.deviceBtn = deviceBtn;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityTestDeviceRecordsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, is used only for the root's layout params, and must be non-null when
   * attachToParent is true.
   */
  public static ActivityTestDeviceRecordsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view this layout's root; attaching is done by hand in
    // the next step.
    View root = inflater.inflate(R.layout.activity_test_device_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is auto_btn, device_btn, recycler_view, toolbar; the first one missing stops the
   * lookups.
   */
  public static ActivityTestDeviceRecordsBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.auto_btn;
      Button autoBtn = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (autoBtn == null) {
        break missingId;
      }

      id = R.id.device_btn;
      Button deviceBtn = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (deviceBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // A view under recycler_view that is not a RecyclerView fails this cast with
      // ClassCastException.
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AlnonixToolbar toolbar = (AlnonixToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root must be a ConstraintLayout.
      return new ActivityTestDeviceRecordsBinding((ConstraintLayout) rootView, autoBtn, deviceBtn,
          recyclerView, toolbar);
    }
    // For example, a layout without recycler_view leaves id at that view, and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
