/*
 * Holds typed references to the activity_config_device_wifi views under a ConstraintLayout root.
 * These are a nested app bar binding, two buttons, two TextInputLayouts with their
 * TextInputEditTexts, and a LinearLayout. inflate creates the view tree without attaching it,
 * attaches it only when asked, and hands it to bind. bind resolves each id in turn, stops at the
 * first missing one and throws with its resource name. A returned instance therefore always has
 * every field set.
 */
package com.taltatro.mivera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.taltatro.mivera.R;

public final class ActivityConfigDeviceWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included app bar view; its toolbar was found inside that view, not by searching this
   * layout's root.
   */
  @NonNull
  public final ActionBarLayoutBinding actionbarLayout;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton configButton;

  /**
   * Each input layout and each edit field is looked up by its own id, so nothing here checks that
   * an edit field sits inside a particular input layout.
   */
  @NonNull
  public final TextInputLayout passwdInputLayout;

  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final TextInputEditText ssidEt;

  @NonNull
  public final TextInputLayout ssidInputLayout;

  @NonNull
  public final LinearLayout stepLayout;

  /**
   * Parameters follow the same order as the lookups in bind, which is alphabetical by id.
   */
  private ActivityConfigDeviceWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarLayoutBinding actionbarLayout, @NonNull AppCompatButton cancelButton,
      @NonNull AppCompatButton configButton, @NonNull TextInputLayout passwdInputLayout,
      @NonNull TextInputEditText passwordEt, @NonNull TextInputEditText ssidEt,
      @NonNull TextInputLayout ssidInputLayout, @NonNull LinearLayout stepLayout) {
    this.rootView = rootView;
    this.actionbarLayout = actionbarLayout;
    this.cancelButton = cancelButton;
    this.configButton = configButton;
    this.passwdInputLayout = passwdInputLayout;
    this.passwordEt = passwordEt;
    this.ssidEt = ssidEt;
    this.ssidInputLayout = ssidInputLayout;
    this.stepLayout = stepLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigDeviceWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigDeviceWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_config_device_wifi, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. addView runs before bind, so if bind
      // fails, root stays attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigDeviceWifiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.actionbar_layout;
      View actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }
      // The nested layout is bound first, so a missing toolbar inside the app bar fails here,
      // before this layout's other views are checked.
      ActionBarLayoutBinding binding_actionbarLayout = ActionBarLayoutBinding.bind(actionbarLayout);

      id = R.id.cancel_button;
      AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.config_button;
      AppCompatButton configButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (configButton == null) {
        break missingId;
      }

      id = R.id.passwd_input_layout;
      // The type is checked only at run time: a view with this id that is not a TextInputLayout
      // throws ClassCastException.
      TextInputLayout passwdInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwdInputLayout == null) {
        break missingId;
      }

      id = R.id.password_et;
      TextInputEditText passwordEt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.ssid_et;
      TextInputEditText ssidEt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (ssidEt == null) {
        break missingId;
      }

      id = R.id.ssid_input_layout;
      TextInputLayout ssidInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (ssidInputLayout == null) {
        break missingId;
      }

      id = R.id.step_layout;
      LinearLayout stepLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      return new ActivityConfigDeviceWifiBinding((ConstraintLayout) rootView, binding_actionbarLayout,
          cancelButton, configButton, passwdInputLayout, passwordEt, ssidEt, ssidInputLayout,
          stepLayout);
    }
    // Reached only through a break, with id set to the view that was not found. getResourceName
    // turns that id into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
