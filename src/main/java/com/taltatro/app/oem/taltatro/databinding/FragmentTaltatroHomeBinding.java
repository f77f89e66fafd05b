/*
 * Exposes the views of the fragment_taltatro_home layout as final fields: a collapsing app bar
 * with toolbar, title text and background image, several text views, an icon, an ImageButton, a
 * LinearLayout holding a Button, a ConstraintLayout, and a RecyclerView inside a
 * SwipeRefreshLayout. Inflating and binding are separate steps. The inflate overloads only create
 * the tree, optionally attach it, and then delegate to bind, which also accepts a tree created
 * elsewhere. bind checks its ids one at a time, so a caller either gets a binding whose every
 * field is set or an exception naming one absent id.
 */
package com.taltatro.app.oem.taltatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.alnonix.zigbee_four.R;

/**
 * Holds final references to the fourteen child views of fragment_taltatro_home plus its
 * CoordinatorLayout root. bind returns an instance only when all of them are present.
 */
public final class FragmentTaltatroHomeBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is private and returned by getRoot typed as CoordinatorLayout.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  public final ImageView backgroundImageView;

  public final CollapsingToolbarLayout collapsingToolbarLayout;

  public final TextView hostConnectTv;

  public final Button hostEmptyBtn;

  public final LinearLayout hostEmptyLayout;

  public final ImageView hostListIconIv;

  public final ImageButton hostMenuBtn;

  public final TextView hostMsgTv;

  public final TextView hostNameTv;

  public final ConstraintLayout messageLayout;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView titleTv;

  public final Toolbar toolbar;

  /**
   * Reachable only from bind, so every value it stores has already passed a null check.
   */
  private FragmentTaltatroHomeBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
      ImageView backgroundImageView, CollapsingToolbarLayout collapsingToolbarLayout,
      TextView hostConnectTv, Button hostEmptyBtn, LinearLayout hostEmptyLayout,
      ImageView hostListIconIv, ImageButton hostMenuBtn, TextView hostMsgTv, TextView hostNameTv,
      ConstraintLayout messageLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      TextView titleTv, Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backgroundImageView = backgroundImageView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.hostConnectTv = hostConnectTv;
    this.hostEmptyBtn = hostEmptyBtn;
    this.hostEmptyLayout = hostEmptyLayout;
    this.hostListIconIv = hostListIconIv;
    this.hostMenuBtn = hostMenuBtn;
    this.hostMsgTv = hostMsgTv;
    this.hostNameTv = hostNameTv;
    this.messageLayout = messageLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  /**
   * Covariant override, so callers receive the CoordinatorLayout type directly.
   */
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the root's layout_ attributes are not turned into layout
   * params until it is added to a container.
   */
  public static FragmentTaltatroHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent is dereferenced below.
   */
  public static FragmentTaltatroHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and attaching is a
    // separate, optional step after inflation.
    View root = inflater.inflate(R.layout.fragment_taltatro_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached, when requested, before bind runs, so if an id is absent the exception
    // is thrown after the view is already in parent.
    return bind(root);
  }

  /**
   * Performs fifteen lookups in order, from app_bar_layout through host_* ids and message_layout
   * to toolbar; the first null ends the search and later ids are not checked.
   */
  public static FragmentTaltatroHomeBinding bind(View rootView) {
    // Updated before every lookup, so at the throw it identifies the failing id.
    int id;
    // A break is the only way to reach the throw; finishing all the lookups returns from inside
    // the block.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = R.id.host_connect_tv;
      TextView hostConnectTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hostConnectTv == null) {
        break missingId;
      }

      id = R.id.host_empty_btn;
      Button hostEmptyBtn = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hostEmptyBtn == null) {
        break missingId;
      }

      id = R.id.host_empty_layout;
      LinearLayout hostEmptyLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hostEmptyLayout == null) {
        break missingId;
      }

      id = R.id.host_list_icon_iv;
      ImageView hostListIconIv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hostListIconIv == null) {
        break missingId;
      }

      id = R.id.host_menu_btn;
      ImageButton hostMenuBtn = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hostMenuBtn == null) {
        break missingId;
      }

      id = R.id.host_msg_tv;
      TextView hostMsgTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hostMsgTv == null) {
        break missingId;
      }

      id = R.id.host_name_tv;
      TextView hostNameTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hostNameTv == null) {
        break missingId;
      }

      id = R.id.message_layout;
      ConstraintLayout messageLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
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

      // Casting the root is the last step, so a tree whose root is not a CoordinatorLayout passes
      // all the lookups and then fails with ClassCastException.
      return new FragmentTaltatroHomeBinding((CoordinatorLayout) rootView, appBarLayout,
          backgroundImageView, collapsingToolbarLayout, hostConnectTv, hostEmptyBtn,
          hostEmptyLayout, hostListIconIv, hostMenuBtn, hostMsgTv, hostNameTv, messageLayout,
          recyclerView, refreshLayout, titleTv, toolbar);
    }
    // Example: with host_msg_tv absent, the nine lookups through host_msg_tv run, id still holds
    // R.id.host_msg_tv, and the message ends with its package:type/entry name; host_name_tv and
    // the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent view is reported as a NullPointerException, and only the message shows which id
    // it was.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
