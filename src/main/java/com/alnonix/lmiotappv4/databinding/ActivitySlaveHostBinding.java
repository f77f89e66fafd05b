/*
 * Binds the activity_slave_host layout and exposes its app bar, toolbar and five ConstraintLayout
 * containers as typed, non-null fields. inflate builds the tree from the layout and passes the
 * root to bind. bind checks all seven children in order, constructs the binding only when every
 * one is found, and otherwise throws a NullPointerException naming the first id that was missing.
 * Nothing is configured on the views here.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.alnonix.lmiotappv4.R;

/**
 * Binding for activity_slave_host. Here toolbar is the androidx Toolbar, while other layouts use
 * AlnonixToolbar under the same R.id.toolbar. Each binding's cast must match its own layout's type.
 */
public final class ActivitySlaveHostBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A Material AppBarLayout; bind fails its cast if appbar_layout is declared as a plain view of
   * another class.
   */
  public final AppBarLayout appbarLayout;

  /**
   * The five containers are all typed ConstraintLayout, so each id must sit on a ConstraintLayout,
   * or a subclass of it, for its cast to pass.
   */
  public final ConstraintLayout groupResetHostLayout;

  public final ConstraintLayout readSearchSlaveHostListLayout;

  public final ConstraintLayout startSearchSlaveHostLayout;

  public final ConstraintLayout stopSearchSlaveHostLayout;

  public final ConstraintLayout syncSlaveHostLayout;

  /**
   * Because it is an androidx.appcompat Toolbar, it can be passed to
   * AppCompatActivity.setSupportActionBar.
   */
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only path to an instance and all seven fields are non-null once it
   * exists.
   */
  private ActivitySlaveHostBinding(ConstraintLayout rootView, AppBarLayout appbarLayout,
      ConstraintLayout groupResetHostLayout, ConstraintLayout readSearchSlaveHostListLayout,
      ConstraintLayout startSearchSlaveHostLayout, ConstraintLayout stopSearchSlaveHostLayout,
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

  /**
   * Returns the same root view that bind received, typed as ConstraintLayout.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching.
   */
  public static ActivitySlaveHostBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySlaveHostBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is given only for the root's layout params; attachToRoot false keeps the returned
    // view the layout's own root.
    View root = inflater.inflate(R.layout.activity_slave_host, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is appbar_layout, the five containers, then toolbar; a layout missing both appbar_layout
   * and toolbar reports only appbar_layout.
   */
  public static ActivitySlaveHostBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Leaving this block by break skips the constructor, and id still holds the view that failed.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.group_reset_host_layout;
      ConstraintLayout groupResetHostLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (groupResetHostLayout == null) {
        break missingId;
      }

      id = R.id.read_search_slave_host_list_layout;
      ConstraintLayout readSearchSlaveHostListLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (readSearchSlaveHostListLayout == null) {
        break missingId;
      }

      id = R.id.start_search_slave_host_layout;
      ConstraintLayout startSearchSlaveHostLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (startSearchSlaveHostLayout == null) {
        break missingId;
      }

      id = R.id.stop_search_slave_host_layout;
      ConstraintLayout stopSearchSlaveHostLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stopSearchSlaveHostLayout == null) {
        break missingId;
      }

      id = R.id.sync_slave_host_layout;
      ConstraintLayout syncSlaveHostLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (syncSlaveHostLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Cast to the androidx Toolbar here; the class declared for R.id.toolbar in this layout must
      // match that type.
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the root cast fails with ClassCastException if it
      // is not a ConstraintLayout.
      return new ActivitySlaveHostBinding((ConstraintLayout) rootView, appbarLayout,
          groupResetHostLayout, readSearchSlaveHostListLayout, startSearchSlaveHostLayout,
          stopSearchSlaveHostLayout, syncSlaveHostLayout, toolbar);
    }
    // Resolves the failing id to a name such as "<package>:id/toolbar" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
