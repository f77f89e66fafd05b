/*
 * Holds typed references to the six views of activity_ble_device_list under a ConstraintLayout
 * root: an app bar, a toolbar, two text views, a RecyclerView and its SwipeRefreshLayout. Unlike
 * the other screens, the app bar and toolbar are bound directly as fields, not through
 * ActionBarLayoutBinding. inflate creates the tree without attaching it, attaches it on request,
 * and calls bind. bind either returns a fully populated instance or throws.
 */
package com.taltatro.mivera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltatro.mivera.R;

public final class ActivityBleDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView loginStateTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Found by searching every child subtree of the root in child order. If several descendants
   * carry the toolbar id, the first one found is bound.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView versionTv;

  /**
   * Private, so instances only come from bind, after every required view has been found non-null.
   */
  private ActivityBleDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull TextView loginStateTextView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull Toolbar toolbar, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.loginStateTextView = loginStateTextView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params that suit it; the view is not attached
    // here.
    View root = inflater.inflate(R.layout.activity_ble_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleDeviceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in this order and stop at the first null. Only the first missing view is
    // reported, even when several are absent.
    missingId: {
      id = R.id.appbar_layout;
      // If a view with this id is not an AppBarLayout, the cast throws ClassCastException instead
      // of the missing-view error.
      AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.login_state_textView;
      TextView loginStateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginStateTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      return new ActivityBleDeviceListBinding((ConstraintLayout) rootView, appbarLayout,
          loginStateTextView, recyclerView, refreshLayout, toolbar, versionTv);
    }
    // The message carries the full resource name from getResourceName, for example
    // package:id/version_tv when only the last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
