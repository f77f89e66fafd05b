/*
 * Gives typed access to the views of the activity_bind_phone layout. inflate builds the view tree
 * from that layout and hands its root to bind, which looks up each of eighteen child views by id.
 * bind then passes them, with the root cast to LinearLayout, to the private constructor. The
 * resulting object holds only final references set once, so it is a fixed snapshot of one view
 * tree. bind can also be called directly on a tree inflated elsewhere, as long as that tree
 * contains every required id; otherwise it throws before any object is built.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.alnonix.lmiotappv4.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed through getRoot; bind casts the view it receives to
   * LinearLayout, so the layout's root must be of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearLayout bindLinearLayout;

  @NonNull
  public final ConstraintLayout bindPhoneCodeLinearLayout;

  @NonNull
  public final AppCompatButton bindPhoneFindBtn;

  @NonNull
  public final TextView bindPhoneFindIdTv;

  @NonNull
  public final LinearLayout bindPhoneFindLinearLayout;

  @NonNull
  public final TextView bindPhoneFindNumberTv;

  @NonNull
  public final Button completeBtn;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final AppCompatEditText phoneCodeEt;

  @NonNull
  public final AppCompatEditText phoneNumberEt;

  @NonNull
  public final TextView phoneNumberShowTv;

  @NonNull
  public final TextView phoneUnbindTv;

  @NonNull
  public final Button resendBtn;

  @NonNull
  public final TextView sendCodeLabelTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatButton unbindBtn;

  @NonNull
  public final LinearLayout unbindLinearLayout;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup returned a view; hence none of the public fields is null.
   */
  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull LinearLayout bindLinearLayout,
      @NonNull ConstraintLayout bindPhoneCodeLinearLayout, @NonNull AppCompatButton bindPhoneFindBtn,
      @NonNull TextView bindPhoneFindIdTv, @NonNull LinearLayout bindPhoneFindLinearLayout,
      @NonNull TextView bindPhoneFindNumberTv, @NonNull Button completeBtn,
      @NonNull AppCompatButton nextBtn, @NonNull AppCompatEditText phoneCodeEt,
      @NonNull AppCompatEditText phoneNumberEt, @NonNull TextView phoneNumberShowTv,
      @NonNull TextView phoneUnbindTv, @NonNull Button resendBtn, @NonNull TextView sendCodeLabelTv,
      @NonNull Toolbar toolbar, @NonNull AppCompatButton unbindBtn,
      @NonNull LinearLayout unbindLinearLayout) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.bindLinearLayout = bindLinearLayout;
    this.bindPhoneCodeLinearLayout = bindPhoneCodeLinearLayout;
    this.bindPhoneFindBtn = bindPhoneFindBtn;
    this.bindPhoneFindIdTv = bindPhoneFindIdTv;
    this.bindPhoneFindLinearLayout = bindPhoneFindLinearLayout;
    this.bindPhoneFindNumberTv = bindPhoneFindNumberTv;
    this.completeBtn = completeBtn;
    this.nextBtn = nextBtn;
    this.phoneCodeEt = phoneCodeEt;
    this.phoneNumberEt = phoneNumberEt;
    this.phoneNumberShowTv = phoneNumberShowTv;
    this.phoneUnbindTv = phoneUnbindTv;
    this.resendBtn = resendBtn;
    this.sendCodeLabelTv = sendCodeLabelTv;
    this.toolbar = toolbar;
    this.unbindBtn = unbindBtn;
    this.unbindLinearLayout = unbindLinearLayout;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root with its concrete
   * class without a cast, for example to hand it to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, even when the caller asks to attach. With
    // true, LayoutInflater returns the parent rather than the layout's root, and bind would then
    // search and cast the wrong view. Passing parent still lets the inflater build layout params
    // for the root from it.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    // Attachment is done by hand instead; a true attachToParent needs a non-null parent, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Gets the same root that inflate returned, not the parent, so bind's cast of the root holds
    // whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // Each step stores the id first and then looks it up, so at any break id names the view that
    // was not found. Lookups run in this order, so when several views are missing only the first
    // one here is reported. For example, with appbar_layout present and bind_linearLayout missing,
    // the message names bind_linearLayout.
    missingId: {
      id = R.id.appbar_layout;
      // ViewBindings.findChildViewById searches the views below rootView; the cast to the field's
      // class throws ClassCastException if a view of another class carries this id, so a mismatch
      // is not reported as missing.
      AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.bind_linearLayout;
      LinearLayout bindLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bindLinearLayout == null) {
        break missingId;
      }

      id = R.id.bind_phone_code_linearLayout;
      ConstraintLayout bindPhoneCodeLinearLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneCodeLinearLayout == null) {
        break missingId;
      }

      id = R.id.bind_phone_find_btn;
      AppCompatButton bindPhoneFindBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneFindBtn == null) {
        break missingId;
      }

      id = R.id.bind_phone_find_id_tv;
      TextView bindPhoneFindIdTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneFindIdTv == null) {
        break missingId;
      }

      id = R.id.bind_phone_find_linearLayout;
      LinearLayout bindPhoneFindLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneFindLinearLayout == null) {
        break missingId;
      }

      id = R.id.bind_phone_find_number_tv;
      TextView bindPhoneFindNumberTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneFindNumberTv == null) {
        break missingId;
      }

      id = R.id.complete_btn;
      Button completeBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.next_btn;
      AppCompatButton nextBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.phone_code_et;
      AppCompatEditText phoneCodeEt = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeEt == null) {
        break missingId;
      }

      id = R.id.phone_number_et;
      AppCompatEditText phoneNumberEt = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEt == null) {
        break missingId;
      }

      id = R.id.phone_number_show_tv;
      TextView phoneNumberShowTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberShowTv == null) {
        break missingId;
      }

      id = R.id.phone_unbind_tv;
      TextView phoneUnbindTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneUnbindTv == null) {
        break missingId;
      }

      id = R.id.resend_btn;
      Button resendBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (resendBtn == null) {
        break missingId;
      }

      id = R.id.send_code_label_tv;
      TextView sendCodeLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sendCodeLabelTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unbind_btn;
      AppCompatButton unbindBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (unbindBtn == null) {
        break missingId;
      }

      id = R.id.unbind_linearLayout;
      LinearLayout unbindLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (unbindLinearLayout == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast of rootView to LinearLayout
      // throws ClassCastException if bind is handed a root of another class.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, appbarLayout, bindLinearLayout,
          bindPhoneCodeLinearLayout, bindPhoneFindBtn, bindPhoneFindIdTv,
          bindPhoneFindLinearLayout, bindPhoneFindNumberTv, completeBtn, nextBtn, phoneCodeEt,
          phoneNumberEt, phoneNumberShowTv, phoneUnbindTv, resendBtn, sendCodeLabelTv, toolbar,
          unbindBtn, unbindLinearLayout);
    }
    // Only reached through a break, so id holds the missing view's id; getResourceName turns it
    // into the full resource name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is a NullPointerException carrying that name rather than a null binding, so callers
    // never receive a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
