/*
 * Binds the host list layout's add button, app bar, list and toolbar to typed public fields. The
 * inflate overloads inflate the layout without attaching it and pass its root to bind. Bind
 * resolves the four ids in order and constructs the binding only if all of them are present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.alnonix.lmiotappv4.R;

public final class ActivityHostListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addHostButton;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityHostListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addHostButton, @NonNull AppBarLayout appbarLayout,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addHostButton = addHostButton;
    this.appbarLayout = appbarLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so that inflate returns the layout root and not the
    // parent. A true attachToParent with a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.activity_host_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHostListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names the view in the error.
    int id;
    missingId: {
      id = R.id.add_host_button;
      Button addHostButton = ViewBindings.findChildViewById(rootView, id);
      if (addHostButton == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      // The id is spelled R.id.recyclerView exactly, so the layout must keep that same spelling,
      // or binding fails on this line.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after all
      // four lookups have succeeded.
      return new ActivityHostListBinding((ConstraintLayout) rootView, addHostButton, appbarLayout,
          recyclerView, toolbar);
    }
    // Given the lookup order above, a layout that lacks both add_host_button and toolbar reports
    // add_host_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
