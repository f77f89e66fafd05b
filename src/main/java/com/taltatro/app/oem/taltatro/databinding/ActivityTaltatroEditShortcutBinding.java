/*
 * Binds the views of a shortcut editing screen, namely an app bar, a button, a recycler view, a
 * tips text and an AppCompat toolbar, to typed fields. inflate builds the layout and hands the
 * root to bind. Only bind runs the constructor, and only after each of its five child lookups has
 * returned a view.
 */
package com.taltatro.app.oem.taltatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.alnonix.zigbee_four.R;

/**
 * Holds direct references to the views of activity_taltatro_edit_shortcut. All fields are set once
 * and are non-null whenever bind returns an instance.
 */
public final class ActivityTaltatroEditShortcutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Button btn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tipsTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after each lookup has succeeded; it stores the references unchanged.
   */
  private ActivityTaltatroEditShortcutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull Button btn, @NonNull RecyclerView recyclerView,
      @NonNull TextView tipsTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btn = btn;
    this.recyclerView = recyclerView;
    this.tipsTextView = tipsTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with no parent and no attaching.
   */
  @NonNull
  public static ActivityTaltatroEditShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaltatroEditShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the root takes layout params from it without being
    // attached; the addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_taltatro_edit_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the five ids in the order appbar_layout, btn, recycler_view, tips_textView, toolbar.
   * The first absent one stops the search, so a later missing view is reported only once the
   * earlier ones exist.
   */
  @NonNull
  public static ActivityTaltatroEditShortcutBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the code after the labeled block can name it.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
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

      // Reaching this line means every child was found; the root is cast here, so it must be a
      // ConstraintLayout.
      return new ActivityTaltatroEditShortcutBinding((ConstraintLayout) rootView, appbarLayout, btn,
          recyclerView, tipsTextView, toolbar);
    }
    // Reached only by a break; the resource name of the failed id becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
