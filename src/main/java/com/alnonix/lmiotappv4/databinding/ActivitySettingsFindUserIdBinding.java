/*
 * Wraps the activity_settings_find_user_id layout so callers reach each of its thirteen required
 * child views through a typed, non-null field. inflate builds the view tree from the layout and
 * hands it to bind, which can also be called on a tree built elsewhere. bind looks the children up
 * one by one and runs the private constructor only after every lookup succeeds; otherwise it
 * throws with the missing view's resource name. Three of the fields are ConstraintLayout Groups,
 * each of which sets visibility on all the views it references at once.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.AlnonixToolbar;

public final class ActivitySettingsFindUserIdBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's top-level
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final Button codeBtn;

  public final EditText codeInputEt;

  /**
   * Changing this Group's visibility changes every view it references in the layout, not a single
   * view.
   */
  public final Group codeInputGroup;

  public final TextView codePhoneShowTv;

  public final TextView codePhoneTitleTv;

  public final Button codeResendBtn;

  public final Button phoneBtn;

  public final EditText phoneEt;

  public final Group phoneInputGroup;

  public final AlnonixToolbar toolbar;

  public final Button userInfoBtn;

  public final Group userInfoGroup;

  public final TextView userInfoTv;

  /**
   * Private, so bind is the only way to get an instance, and by then every field has been checked
   * as non-null.
   */
  private ActivitySettingsFindUserIdBinding(ConstraintLayout rootView, Button codeBtn,
      EditText codeInputEt, Group codeInputGroup, TextView codePhoneShowTv,
      TextView codePhoneTitleTv, Button codeResendBtn, Button phoneBtn, EditText phoneEt,
      Group phoneInputGroup, AlnonixToolbar toolbar, Button userInfoBtn, Group userInfoGroup,
      TextView userInfoTv) {
    this.rootView = rootView;
    this.codeBtn = codeBtn;
    this.codeInputEt = codeInputEt;
    this.codeInputGroup = codeInputGroup;
    this.codePhoneShowTv = codePhoneShowTv;
    this.codePhoneTitleTv = codePhoneTitleTv;
    this.codeResendBtn = codeResendBtn;
    this.phoneBtn = phoneBtn;
    this.phoneEt = phoneEt;
    this.phoneInputGroup = phoneInputGroup;
    this.toolbar = toolbar;
    this.userInfoBtn = userInfoBtn;
    this.userInfoGroup = userInfoGroup;
    this.userInfoTv = userInfoTv;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the root's layout_ attributes have no parent to
   * produce layout params against.
   */
  public static ActivitySettingsFindUserIdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySettingsFindUserIdBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is given only so the inflater can build the root's layout params; attachToRoot stays
    // false and any attaching is done below, so the value passed on is always this layout's root
    // and never parent.
    View root = inflater.inflate(R.layout.activity_settings_find_user_id, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and stops at the first missing one; a view found under an
   * id but of another class fails its cast with a ClassCastException instead.
   */
  public static ActivitySettingsFindUserIdBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the error path
    // with id still holding the view that was not found.
    missingId: {
      id = R.id.code_btn;
      // findChildViewById searches below rootView; null means no view in the tree carries this id.
      Button codeBtn = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (codeBtn == null) {
        break missingId;
      }

      id = R.id.code_input_et;
      EditText codeInputEt = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (codeInputEt == null) {
        break missingId;
      }

      id = R.id.code_input_group;
      Group codeInputGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (codeInputGroup == null) {
        break missingId;
      }

      id = R.id.code_phone_show_tv;
      TextView codePhoneShowTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (codePhoneShowTv == null) {
        break missingId;
      }

      id = R.id.code_phone_title_tv;
      TextView codePhoneTitleTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (codePhoneTitleTv == null) {
        break missingId;
      }

      id = R.id.code_resend_btn;
      Button codeResendBtn = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (codeResendBtn == null) {
        break missingId;
      }

      id = R.id.phone_btn;
      Button phoneBtn = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phoneBtn == null) {
        break missingId;
      }

      id = R.id.phone_et;
      EditText phoneEt = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phone_input_group;
      Group phoneInputGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phoneInputGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AlnonixToolbar toolbar = (AlnonixToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_info_btn;
      Button userInfoBtn = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userInfoBtn == null) {
        break missingId;
      }

      id = R.id.user_info_group;
      Group userInfoGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userInfoGroup == null) {
        break missingId;
      }

      id = R.id.user_info_tv;
      TextView userInfoTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userInfoTv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root cast throws ClassCastException
      // if the bound tree's root is not a ConstraintLayout.
      return new ActivitySettingsFindUserIdBinding((ConstraintLayout) rootView, codeBtn,
          codeInputEt, codeInputGroup, codePhoneShowTv, codePhoneTitleTv, codeResendBtn, phoneBtn,
          phoneEt, phoneInputGroup, toolbar, userInfoBtn, userInfoGroup, userInfoTv);
    }
    // For example, if code_btn is found but code_input_et is not, id still holds code_input_et, no
    // later view is checked, and getResourceName turns it into a readable name such as
    // "<package>:id/code_input_et" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
