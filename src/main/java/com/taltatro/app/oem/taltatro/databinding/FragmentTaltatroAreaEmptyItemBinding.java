/*
 * Binds the views of an empty-state page built on a coordinator layout to typed fields: a
 * collapsing app bar over a background image, a title, a toolbar and a block holding a description
 * and a button. inflate creates the layout and passes the root to bind. bind checks eight child
 * ids in order and either builds the binding or throws for the first one that is absent.
 */
package com.taltatro.app.oem.taltatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.alnonix.zigbee_four.R;

/**
 * Holds direct references to the views of fragment_taltatro_area_empty_item, whose root is a
 * CoordinatorLayout. All eight child fields are set once and are non-null whenever bind returns.
 */
public final class FragmentTaltatroAreaEmptyItemBinding implements ViewBinding {
  /**
   * Must be a CoordinatorLayout, since bind casts the given view to that type when it builds the
   * binding.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final Button hostEmptyBtn;

  @NonNull
  public final TextView hostEmptyDescTv;

  @NonNull
  public final LinearLayout hostEmptyLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only through bind, after each of the eight views was found; it just stores them.
   */
  private FragmentTaltatroAreaEmptyItemBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backgroundImageView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull Button hostEmptyBtn,
      @NonNull TextView hostEmptyDescTv, @NonNull LinearLayout hostEmptyLayout,
      @NonNull TextView titleTv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backgroundImageView = backgroundImageView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.hostEmptyBtn = hostEmptyBtn;
    this.hostEmptyDescTv = hostEmptyDescTv;
    this.hostEmptyLayout = hostEmptyLayout;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller places the returned root.
   */
  @NonNull
  public static FragmentTaltatroAreaEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaltatroAreaEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, which lets parent supply layout params; the
    // addView below does the attaching and needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_taltatro_area_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null, so only the earliest missing id in the order app_bar_layout,
   * background_image_view, collapsing_toolbar_layout, host_empty_btn, host_empty_desc_tv,
   * host_empty_layout, title_tv, toolbar is ever reported.
   */
  @NonNull
  public static FragmentTaltatroAreaEmptyItemBinding bind(@NonNull View rootView) {
    // Holds whichever id is being checked, and after a break the one that failed.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.background_image_view;
      ImageView backgroundImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      // Each cast fixes the class the layout must use under that id; a view of another class
      // throws ClassCastException rather than the missing-view exception.
      CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.host_empty_btn;
      Button hostEmptyBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (hostEmptyBtn == null) {
        break missingId;
      }

      id = R.id.host_empty_desc_tv;
      TextView hostEmptyDescTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hostEmptyDescTv == null) {
        break missingId;
      }

      id = R.id.host_empty_layout;
      LinearLayout hostEmptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (hostEmptyLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as the AppCompat Toolbar, so the view under the toolbar id in this layout must be
      // that class or a subclass.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every child was found; the root is cast to CoordinatorLayout only at this point.
      return new FragmentTaltatroAreaEmptyItemBinding((CoordinatorLayout) rootView, appBarLayout,
          backgroundImageView, collapsingToolbarLayout, hostEmptyBtn, hostEmptyDescTv,
          hostEmptyLayout, titleTv, toolbar);
    }
    // Example: a layout lacking host_empty_btn passes the first three lookups, breaks on the
    // fourth with id equal to R.id.host_empty_btn, and throws with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
