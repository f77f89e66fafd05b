/*
 * Binds the slave-host layout to an app bar, a toolbar and five ConstraintLayout rows, all
 * required. inflate builds the tree from the layout resource and passes its root to bind. bind
 * looks the seven children up by ID in a fixed order and constructs the binding only when every
 * one is found. Otherwise it throws with the first missing ID's resource name.
 */
package com.taltatro.app.oem.taltatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.alnonix.zigbee_four.R;

public final class ActivitySlaveHostBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot.
   */
  private final ConstraintLayout rootView;

  public final AppBarLayout appbarLayout;

  /**
   * All five row fields are ConstraintLayout. bind casts each lookup, so a different container
   * type under any of these IDs throws ClassCastException.
   */
  public final ConstraintLayout groupResetHostLayout;

  public final ConstraintLayout readSearchSlaveHostListLayout;

  public final ConstraintLayout startSearchSlaveHostLayout;

  public final ConstraintLayout stopSearchSlaveHostLayout;

  public final ConstraintLayout syncSlaveHostLayout;

  public final Toolbar toolbar;

  /**
   * Private, so bind alone creates instances, and every field it passes is non-null.
   */
  private ActivitySlaveHostBinding(ConstraintLayout rootView,
      AppBarLayout appbarLayout, ConstraintLayout groupResetHostLayout,
      ConstraintLayout readSearchSlaveHostListLayout,
      ConstraintLayout startSearchSlaveHostLayout,
      ConstraintLayout stopSearchSlaveHostLayout,
      ConstraintLayout syncSlaveHostLayout, Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.groupResetHostLayout = groupResetHostLayout;
    this.readSearchSlaveHostListLayout = readSearchSlaveHostListLayout;
    this.startSearchSlaveHostLayout = startSearchSlaveHostLayout;
    this.stopSearchSlaveHostLayout = stopSearchSlaveHostLayout;
    this.syncSlaveHostLayout = syncSlaveHostLayout;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySlaveHostBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root element's layout_ attributes get no LayoutParams until the view
    // is attached.
    return inflate(inflater, null, false);
  }

  public static ActivitySlaveHostBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Attaching happens by hand below, so bind always
    // receives the layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_slave_host, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySlaveHostBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break exits with id still holding the ID that was not found, which the lines after the
    // block report.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.group_reset_host_layout;
      ConstraintLayout groupResetHostLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupResetHostLayout == null) {
        break missingId;
      }

      id = R.id.read_search_slave_host_list_layout;
      ConstraintLayout readSearchSlaveHostListLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (readSearchSlaveHostListLayout == null) {
        break missingId;
      }

      id = R.id.start_search_slave_host_layout;
      ConstraintLayout startSearchSlaveHostLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (startSearchSlaveHostLayout == null) {
        break missingId;
      }

      id = R.id.stop_search_slave_host_layout;
      ConstraintLayout stopSearchSlaveHostLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (stopSearchSlaveHostLayout == null) {
        break missingId;
      }

      id = R.id.sync_slave_host_layout;
      ConstraintLayout syncSlaveHostLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (syncSlaveHostLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivitySlaveHostBinding((ConstraintLayout) rootView, appbarLayout,
          groupResetHostLayout, readSearchSlaveHostListLayout, startSearchSlaveHostLayout,
          stopSearchSlaveHostLayout, syncSlaveHostLayout, toolbar);
    }
    // If appbar_layout is present but group_reset_host_layout is not, id is
    // R.id.group_reset_host_layout. The message ends in package:id/group_reset_host_layout even
    // when later rows are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
