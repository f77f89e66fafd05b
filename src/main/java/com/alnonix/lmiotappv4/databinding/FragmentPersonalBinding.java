/*
 * Holds typed references to the views of the fragment_personal layout so callers reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its top view to
 * bind. bind looks up seven required views under that top view and passes them, with the top view,
 * to the private constructor. Because instances come only from bind, every public field is
 * non-null once an object exists. A layout lacking any of the looked-up ids makes bind throw
 * instead. getRoot returns the same top ConstraintLayout the fields were found under.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.alnonix.lmiotappv4.R;

public final class FragmentPersonalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout menuItemsLayout;

  @NonNull
  public final ShapeableImageView userIconIv;

  @NonNull
  public final TextView userIdTv;

  @NonNull
  public final ImageView userIdVisibilityIv;

  @NonNull
  public final ConstraintLayout userInfoLayout;

  @NonNull
  public final AppCompatTextView userNameTv;

  /**
   * Private so that the only way in is bind, which has already checked every argument for null
   * before calling here.
   */
  private FragmentPersonalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout menuItemsLayout,
      @NonNull ShapeableImageView userIconIv, @NonNull TextView userIdTv,
      @NonNull ImageView userIdVisibilityIv, @NonNull ConstraintLayout userInfoLayout,
      @NonNull AppCompatTextView userNameTv) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.menuItemsLayout = menuItemsLayout;
    this.userIconIv = userIconIv;
    this.userIdTv = userIdTv;
    this.userIdVisibilityIv = userIdVisibilityIv;
    this.userInfoLayout = userInfoLayout;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the top view's layout_ attributes are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own top view
    // rather than parent; parent still supplies layout params. attachToParent true needs a
    // non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error below can name it.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If both user_icon_iv and
    // user_name_tv were absent, only user_icon_iv's name would appear in the exception.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.menu_items_layout;
      LinearLayout menuItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuItemsLayout == null) {
        break missingId;
      }

      id = R.id.user_icon_iv;
      ShapeableImageView userIconIv = ViewBindings.findChildViewById(rootView, id);
      if (userIconIv == null) {
        break missingId;
      }

      id = R.id.user_id_tv;
      TextView userIdTv = ViewBindings.findChildViewById(rootView, id);
      if (userIdTv == null) {
        break missingId;
      }

      id = R.id.user_id_visibility_iv;
      ImageView userIdVisibilityIv = ViewBindings.findChildViewById(rootView, id);
      if (userIdVisibilityIv == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      ConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      AppCompatTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; a top view of any other type
      // throws ClassCastException here.
      return new FragmentPersonalBinding((ConstraintLayout) rootView, appBarLayout,
          menuItemsLayout, userIconIv, userIdTv, userIdVisibilityIv, userInfoLayout, userNameTv);
    }
    // getResourceName turns the int id held at the moment of the break into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
