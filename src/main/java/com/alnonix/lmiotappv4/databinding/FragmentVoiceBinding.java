/*
 * Binds the fragment_voice layout's toolbar, app bar, list, tip text and RippleView to public
 * final fields. The inflate overloads create the layout and pass its top view to bind. bind looks
 * up each required child in turn and constructs the object only when all five exist. A caller
 * therefore either gets a fully populated binding or a NullPointerException naming the first
 * missing id. getRoot exposes the top ConstraintLayout.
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

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.RippleView;

public final class FragmentVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final TextView tipTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, after each child has been found, so no field here is ever null.
   */
  private FragmentVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull RecyclerView recyclerView,
      @NonNull RippleView rippleView, @NonNull TextView tipTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.recyclerView = recyclerView;
    this.rippleView = rippleView;
    this.tipTextView = tipTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view, which bind needs;
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error below can name it.
    int id;
    // The first absent id in the order appbar_layout, recyclerView, rippleView, tip_textView,
    // toolbar is the one reported. For example, a layout missing both rippleView and toolbar
    // reports rippleView.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rippleView;
      RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.tip_textView;
      TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top view to be a ConstraintLayout, otherwise
      // ClassCastException.
      return new FragmentVoiceBinding((ConstraintLayout) rootView, appbarLayout, recyclerView,
          rippleView, tipTextView, toolbar);
    }
    // id still holds the id whose lookup came back null, since every break happens right after
    // that assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
