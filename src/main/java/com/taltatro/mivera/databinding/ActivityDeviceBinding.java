/*
 * Holds typed references to the activity_device views under a ConstraintLayout root: a nested app
 * bar binding, two ImageViews, a Button and a FrameLayout. Instances come only from bind, called
 * directly or through either inflate overload. They do not change once built, since every field is
 * final.
 */
package com.taltatro.mivera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.taltatro.mivera.R;

public final class ActivityDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled in by ActionBarLayoutBinding.bind on the included view, so actionbarLayout.getRoot() is
   * the same view found under actionbar_layout.
   */
  @NonNull
  public final ActionBarLayoutBinding actionbarLayout;

  @NonNull
  public final ImageView btIv;

  @NonNull
  public final Button deviceDetailBtn;

  /**
   * Bound by the id frameLayout, not by type. The first descendant with that id, in child order
   * under the root, is the one bound.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView wifiIv;

  private ActivityDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarLayoutBinding actionbarLayout, @NonNull ImageView btIv,
      @NonNull Button deviceDetailBtn, @NonNull FrameLayout frameLayout,
      @NonNull ImageView wifiIv) {
    this.rootView = rootView;
    this.actionbarLayout = actionbarLayout;
    this.btIv = btIv;
    this.deviceDetailBtn = deviceDetailBtn;
    this.frameLayout = frameLayout;
    this.wifiIv = wifiIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The labelled block lets each failed lookup break out to one shared error path, so the throw
    // is not repeated after every check.
    missingId: {
      id = R.id.actionbar_layout;
      // findChildViewById returns null when rootView is not a ViewGroup, so a root of the wrong
      // kind also ends in the missing-view error, naming actionbar_layout.
      View actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_actionbarLayout = ActionBarLayoutBinding.bind(actionbarLayout);

      id = R.id.bt_iv;
      ImageView btIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btIv == null) {
        break missingId;
      }

      id = R.id.device_detail_btn;
      Button deviceDetailBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailBtn == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.wifi_iv;
      ImageView wifiIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (wifiIv == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed. A root that is a ViewGroup but not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityDeviceBinding((ConstraintLayout) rootView, binding_actionbarLayout, btIv,
          deviceDetailBtn, frameLayout, wifiIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
