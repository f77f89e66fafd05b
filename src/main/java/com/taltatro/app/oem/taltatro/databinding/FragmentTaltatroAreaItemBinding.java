/*
 * Lets callers reach the views of the fragment_taltatro_area_item layout through typed fields
 * instead of repeated id lookups: the app bar and collapsing toolbar, a title text and an
 * area-name text, a background image, a PointView, and a RecyclerView inside a SwipeRefreshLayout.
 * Both inflate overloads create the tree and hand it to bind, which can also take a tree built
 * elsewhere. bind looks up each required id in a fixed order and either builds the binding or
 * throws. Every field is final, so a binding keeps pointing at the same views for its whole life.
 */
package com.taltatro.app.oem.taltatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.alnonix.zigbee_four.R;
import com.taltatro.app.oem.taltatro.ui.widget.PointView;

/**
 * Holds final references to the views of fragment_taltatro_area_item, all resolved once in bind. An
 * instance exists only when every one of the nine child views was found.
 */
public final class FragmentTaltatroAreaItemBinding implements ViewBinding {
  /**
   * The CoordinatorLayout that bind received; it is private and exposed only through getRoot.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  public final TextView areaNameTv;

  public final ImageView backgroundImageView;

  public final CollapsingToolbarLayout collapsingToolbarLayout;

  public final PointView pointView;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView titleTv;

  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance, and bind null-checks every argument
   * before calling this.
   */
  private FragmentTaltatroAreaItemBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
      TextView areaNameTv, ImageView backgroundImageView,
      CollapsingToolbarLayout collapsingToolbarLayout, PointView pointView,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView titleTv,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.areaNameTv = areaNameTv;
    this.backgroundImageView = backgroundImageView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.pointView = pointView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and the inflater has no
   * container to build its layout params from.
   */
  public static FragmentTaltatroAreaItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * view.
   */
  public static FragmentTaltatroAreaItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the layout's own root rather
    // than parent; parent, if given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_taltatro_area_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same checks as a view passed to bind directly.
    return bind(root);
  }

  public static FragmentTaltatroAreaItemBinding bind(View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    // Any lookup that returns null breaks out of this labeled block, skipping the constructor and
    // falling through to the throw; the block otherwise ends in the return.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.area_name_tv;
      TextView areaNameTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (areaNameTv == null) {
        break missingId;
      }

      id = R.id.background_image_view;
      ImageView backgroundImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.point_view;
      PointView pointView = (PointView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all nine children were found, so a root that is not a
      // CoordinatorLayout fails here with ClassCastException instead of the missing-id message.
      return new FragmentTaltatroAreaItemBinding((CoordinatorLayout) rootView, appBarLayout, areaNameTv,
          backgroundImageView, collapsingToolbarLayout, pointView, recyclerView, refreshLayout,
          titleTv, toolbar);
    }
    // getResourceName gives the full package:type/entry name of id; for example, if every view up
    // to refresh_layout is present but title_tv is absent, id still holds R.id.title_tv and the
    // message ends with its id/title_tv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
