/*
 * Maps the activity_edit_shortcut layout onto typed fields: an app bar, a recycler view, a tips
 * text view and a toolbar. Callers use inflate to build the tree or bind for an existing one. bind
 * resolves each id under the root in turn and either constructs the holder with all four views or
 * throws a NullPointerException carrying the first unresolved resource name.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.alnonix.lmiotappv4.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityEditShortcutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tipsTextView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEditShortcutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tipsTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.recyclerView = recyclerView;
    this.tipsTextView = tipsTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, now typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityEditShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root has no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root, which bind needs; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_edit_shortcut, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditShortcutBinding bind(@NonNull View rootView) {
    // Every lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The cast throws ClassCastException if the view under this id is not a RecyclerView.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tips_textView;
      TextView tipsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityEditShortcutBinding((ConstraintLayout) rootView, appbarLayout, recyclerView,
          tipsTextView, toolbar);
    }
    // Example: a tree lacking tips_textView passes the first two checks and breaks with id set to
    // R.id.tips_textView, so the toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
