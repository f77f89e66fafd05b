/*
 * Binds the views of the activity_host_read_attr_timeout_settings layout: an app bar, a toolbar, a
 * text field, a switch, a label and a save button become typed public fields. Both inflate
 * overloads lead into bind. Bind resolves the six ids in the order listed and calls the private
 * constructor only when every one is found. The first absent id ends binding with a
 * NullPointerException carrying its resource name. The root is cast to ConstraintLayout, and
 * getRoot returns it.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.alnonix.lmiotappv4.R;

public final class ActivityHostReadAttrTimeoutSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores references only. Because the constructor is private and reached solely through bind,
   * none of these fields is ever null.
   */
  private ActivityHostReadAttrTimeoutSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull EditText editText, @NonNull Button saveBtn,
      @NonNull SwitchCompat switchCompat, @NonNull TextView textView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.editText = editText;
    this.saveBtn = saveBtn;
    this.switchCompat = switchCompat;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHostReadAttrTimeoutSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHostReadAttrTimeoutSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the root view bind expects. Attaching
    // happens just below and needs a non-null parent when it is requested.
    View root = inflater.inflate(R.layout.activity_host_read_attr_timeout_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHostReadAttrTimeoutSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names the view in the error.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.switchCompat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A ClassCastException here means the layout root is not a ConstraintLayout, even though all
      // six children were found.
      return new ActivityHostReadAttrTimeoutSettingsBinding((ConstraintLayout) rootView, appbarLayout,
          editText, saveBtn, switchCompat, textView, toolbar);
    }
    // If editText and save_btn are both absent, id still holds editText's id because that lookup
    // runs first, so editText's name is the one in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
