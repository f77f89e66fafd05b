/*
 * Binds the sixteen required views of the activity_home_settings layout to public fields. They
 * include image views, text labels, an EditText, a Button, a nested host ConstraintLayout and two
 * views kept as plain View. inflate builds the tree and hands its root to bind, which resolves the
 * ids one after another in field order. Any missing id aborts with a NullPointerException naming
 * it, so a returned holder never has a null field, and the private constructor only copies the
 * checked references.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.DrawableTextView;
import com.alnonix.lmiotappv4.widget.AlnonixToolbar;

import androidx.viewbinding.ViewBindings;

public final class ActivityHomeSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundIv;

  @NonNull
  public final Button galleryBtn;

  @NonNull
  public final TextView homeBgLabelTv;

  @NonNull
  public final TextView homeLabelTv;

  @NonNull
  public final EditText homeNameEt;

  @NonNull
  public final ImageView hostIconIv;

  @NonNull
  public final TextView hostIdTv;

  @NonNull
  public final TextView hostLabelTv;

  /**
   * A second ConstraintLayout nested in the root; it is a distinct view from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout hostLayout;

  @NonNull
  public final TextView hostNameTv;

  @NonNull
  public final DrawableTextView hostShareLabelTv;

  /**
   * Typed only as View, so callers get no subclass methods without their own cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final AlnonixToolbar toolbar;

  @NonNull
  public final TextView userLabelTv;

  @NonNull
  public final DrawableTextView userListLabelTv;

  /**
   * Argument order matches the lookup order in bind; swapping two same-typed arguments, such as
   * two TextViews, would still compile but bind the wrong views.
   */
  private ActivityHomeSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundIv, @NonNull Button galleryBtn,
      @NonNull TextView homeBgLabelTv, @NonNull TextView homeLabelTv,
      @NonNull EditText homeNameEt, @NonNull ImageView hostIconIv, @NonNull TextView hostIdTv,
      @NonNull TextView hostLabelTv, @NonNull ConstraintLayout hostLayout,
      @NonNull TextView hostNameTv, @NonNull DrawableTextView hostShareLabelTv,
      @NonNull View line1, @NonNull View line2, @NonNull AlnonixToolbar toolbar,
      @NonNull TextView userLabelTv, @NonNull DrawableTextView userListLabelTv) {
    this.rootView = rootView;
    this.backgroundIv = backgroundIv;
    this.galleryBtn = galleryBtn;
    this.homeBgLabelTv = homeBgLabelTv;
    this.homeLabelTv = homeLabelTv;
    this.homeNameEt = homeNameEt;
    this.hostIconIv = hostIconIv;
    this.hostIdTv = hostIdTv;
    this.hostLabelTv = hostLabelTv;
    this.hostLayout = hostLayout;
    this.hostNameTv = hostNameTv;
    this.hostShareLabelTv = hostShareLabelTv;
    this.line1 = line1;
    this.line2 = line2;
    this.toolbar = toolbar;
    this.userLabelTv = userLabelTv;
    this.userListLabelTv = userListLabelTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outer root, not hostLayout, even though both are ConstraintLayouts.
    return rootView;
  }

  @NonNull
  public static ActivityHomeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind; parent only lends
    // its layout params.
    View root = inflater.inflate(R.layout.activity_home_settings, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSettingsBinding bind(@NonNull View rootView) {
    // Every lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // With sixteen checks, the block exits at the first null, so later views are never looked up
    // and only that one id is reported.
    missingId: {
      id = R.id.background_iv;
      ImageView backgroundIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundIv == null) {
        break missingId;
      }

      id = R.id.gallery_btn;
      Button galleryBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (galleryBtn == null) {
        break missingId;
      }

      id = R.id.home_bg_label_tv;
      TextView homeBgLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeBgLabelTv == null) {
        break missingId;
      }

      id = R.id.home_label_tv;
      TextView homeLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeLabelTv == null) {
        break missingId;
      }

      id = R.id.home_name_et;
      EditText homeNameEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (homeNameEt == null) {
        break missingId;
      }

      id = R.id.host_icon_iv;
      ImageView hostIconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (hostIconIv == null) {
        break missingId;
      }

      id = R.id.host_id_tv;
      TextView hostIdTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hostIdTv == null) {
        break missingId;
      }

      id = R.id.host_label_tv;
      TextView hostLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hostLabelTv == null) {
        break missingId;
      }

      id = R.id.host_layout;
      // The nested ConstraintLayout must be found under the root, since the search does not match
      // rootView itself.
      ConstraintLayout hostLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (hostLayout == null) {
        break missingId;
      }

      id = R.id.host_name_tv;
      TextView hostNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hostNameTv == null) {
        break missingId;
      }

      id = R.id.host_share_label_tv;
      DrawableTextView hostShareLabelTv =
          (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (hostShareLabelTv == null) {
        break missingId;
      }

      id = R.id.line_1;
      // No cast here: the field is a plain View, so any view type with this id is accepted.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AlnonixToolbar toolbar = (AlnonixToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_label_tv;
      TextView userLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userLabelTv == null) {
        break missingId;
      }

      id = R.id.user_list_label_tv;
      // The cast to DrawableTextView throws ClassCastException if the view under this id has
      // another type.
      DrawableTextView userListLabelTv =
          (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (userListLabelTv == null) {
        break missingId;
      }

      // rootView is cast only after all lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException once every child has been found.
      return new ActivityHomeSettingsBinding((ConstraintLayout) rootView, backgroundIv, galleryBtn,
          homeBgLabelTv, homeLabelTv, homeNameEt, hostIconIv, hostIdTv, hostLabelTv, hostLayout,
          hostNameTv, hostShareLabelTv, line1, line2, toolbar, userLabelTv, userListLabelTv);
    }
    // Example: if the tree lacks host_layout, the first eight lookups pass, id holds
    // R.id.host_layout, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
