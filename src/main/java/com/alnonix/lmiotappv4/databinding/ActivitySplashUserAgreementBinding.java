/*
 * Binds the activity_splash_user_agreement layout and exposes its icon, titles, description, two
 * agreement checkboxes with their text views, and agree and disagree buttons as typed, non-null
 * fields. inflate builds the tree and hands the root to bind. bind looks up all ten views in a
 * fixed order and constructs the binding only if each is present; otherwise it throws with the
 * first missing view's resource name. The binding holds references only and sets no listeners or
 * state.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.alnonix.lmiotappv4.R;

public final class ActivitySplashUserAgreementBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button agreeBtn;

  public final TextView descTv;

  public final Button disagreeBtn;

  public final ImageView iconIv;

  /**
   * A CheckBox, so its checked state is read with isChecked; privacyCb and userCb are separate
   * views, and nothing here links the two.
   */
  public final CheckBox privacyCb;

  public final TextView privacyTv;

  public final TextView subtitleTv;

  public final TextView titleTv;

  public final CheckBox userCb;

  public final TextView userTv;

  /**
   * Private constructor, so every instance comes from bind with all ten fields already checked as
   * non-null.
   */
  private ActivitySplashUserAgreementBinding(ConstraintLayout rootView, Button agreeBtn,
      TextView descTv, Button disagreeBtn, ImageView iconIv, CheckBox privacyCb,
      TextView privacyTv, TextView subtitleTv, TextView titleTv, CheckBox userCb, TextView userTv) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.descTv = descTv;
    this.disagreeBtn = disagreeBtn;
    this.iconIv = iconIv;
    this.privacyCb = privacyCb;
    this.privacyTv = privacyTv;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
    this.userCb = userCb;
    this.userTv = userTv;
  }

  /**
   * Hands back the ConstraintLayout root, the same view that bind was given.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, leaving placement to the caller.
   */
  public static ActivitySplashUserAgreementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySplashUserAgreementBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout params, and the root, not
    // parent, goes on to bind.
    View root = inflater.inflate(R.layout.activity_splash_user_agreement, parent, false);
    // When attaching is asked for, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten lookups run in the order agree_btn, desc_tv, disagree_btn, icon_iv, privacy_cb,
   * privacy_tv, subtitle_tv, title_tv, user_cb, user_tv; for example, if icon_iv and user_tv are
   * both missing, only icon_iv is reported.
   */
  public static ActivitySplashUserAgreementBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every failed check breaks out of this block to the error path below, skipping the return.
    missingId: {
      id = R.id.agree_btn;
      Button agreeBtn = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.disagree_btn;
      Button disagreeBtn = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (disagreeBtn == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.privacy_cb;
      // If privacy_cb is declared on a view that is not a CheckBox, this cast throws a
      // ClassCastException rather than the missing-view error.
      CheckBox privacyCb = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (privacyCb == null) {
        break missingId;
      }

      id = R.id.privacy_tv;
      TextView privacyTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      TextView subtitleTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.user_cb;
      CheckBox userCb = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userCb == null) {
        break missingId;
      }

      id = R.id.user_tv;
      TextView userTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userTv == null) {
        break missingId;
      }

      // Only reached once all ten views were found; the root must be a ConstraintLayout, or this
      // cast fails.
      return new ActivitySplashUserAgreementBinding((ConstraintLayout) rootView, agreeBtn, descTv,
          disagreeBtn, iconIv, privacyCb, privacyTv, subtitleTv, titleTv, userCb, userTv);
    }
    // Converts the id left by the break into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
