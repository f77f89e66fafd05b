/*
 * Binds the views of activity_theme under a ConstraintLayout root: a currentTheme view, seven
 * theme views, two FrameLayout and SwitchCompat pairs for darkMode and followSystem, and a
 * toolbar. inflate produces the tree and passes its root to bind, which looks up each id in a
 * fixed order and casts the typed ones. bind then either constructs the binding with all thirteen
 * children or throws naming the first missing id. The fields are final, so one instance refers to
 * the same view objects for its whole life.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.AlnonixToolbar;

public final class ActivityThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * currentTheme and theme1 to theme7 are plain View fields, so bind looks them up without a cast
   * and accepts any view class under those ids.
   */
  @NonNull
  public final View currentTheme;

  /**
   * darkModeLayout and darkModeSwitch, like followSystemLayout and followSystemSwitch, are
   * separate required lookups, so the layout must contain both views of each pair.
   */
  @NonNull
  public final FrameLayout darkModeLayout;

  @NonNull
  public final SwitchCompat darkModeSwitch;

  @NonNull
  public final FrameLayout followSystemLayout;

  @NonNull
  public final SwitchCompat followSystemSwitch;

  @NonNull
  public final View theme1;

  @NonNull
  public final View theme2;

  @NonNull
  public final View theme3;

  @NonNull
  public final View theme4;

  @NonNull
  public final View theme5;

  @NonNull
  public final View theme6;

  @NonNull
  public final View theme7;

  @NonNull
  public final AlnonixToolbar toolbar;

  private ActivityThemeBinding(@NonNull ConstraintLayout rootView, @NonNull View currentTheme,
      @NonNull FrameLayout darkModeLayout, @NonNull SwitchCompat darkModeSwitch,
      @NonNull FrameLayout followSystemLayout, @NonNull SwitchCompat followSystemSwitch,
      @NonNull View theme1, @NonNull View theme2, @NonNull View theme3, @NonNull View theme4,
      @NonNull View theme5, @NonNull View theme6, @NonNull View theme7,
      @NonNull AlnonixToolbar toolbar) {
    this.rootView = rootView;
    this.currentTheme = currentTheme;
    this.darkModeLayout = darkModeLayout;
    this.darkModeSwitch = darkModeSwitch;
    this.followSystemLayout = followSystemLayout;
    this.followSystemSwitch = followSystemSwitch;
    this.theme1 = theme1;
    this.theme2 = theme2;
    this.theme3 = theme3;
    this.theme4 = theme4;
    this.theme5 = theme5;
    this.theme6 = theme6;
    this.theme7 = theme7;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root, which bind needs; addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_theme, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in the order currentTheme, darkMode, followSystem, theme1 to theme7, then
      // toolbar. With both theme3 and toolbar missing, the exception names theme3.
      id = R.id.currentTheme;
      View currentTheme = ViewBindings.findChildViewById(rootView, id);
      if (currentTheme == null) {
        break missingId;
      }

      id = R.id.darkMode_layout;
      FrameLayout darkModeLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (darkModeLayout == null) {
        break missingId;
      }

      id = R.id.darkMode_switch;
      SwitchCompat darkModeSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (darkModeSwitch == null) {
        break missingId;
      }

      id = R.id.followSystem_layout;
      FrameLayout followSystemLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (followSystemLayout == null) {
        break missingId;
      }

      id = R.id.followSystem_switch;
      SwitchCompat followSystemSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (followSystemSwitch == null) {
        break missingId;
      }

      id = R.id.theme1;
      View theme1 = ViewBindings.findChildViewById(rootView, id);
      if (theme1 == null) {
        break missingId;
      }

      id = R.id.theme2;
      View theme2 = ViewBindings.findChildViewById(rootView, id);
      if (theme2 == null) {
        break missingId;
      }

      id = R.id.theme3;
      View theme3 = ViewBindings.findChildViewById(rootView, id);
      if (theme3 == null) {
        break missingId;
      }

      id = R.id.theme4;
      View theme4 = ViewBindings.findChildViewById(rootView, id);
      if (theme4 == null) {
        break missingId;
      }

      id = R.id.theme5;
      View theme5 = ViewBindings.findChildViewById(rootView, id);
      if (theme5 == null) {
        break missingId;
      }

      id = R.id.theme6;
      View theme6 = ViewBindings.findChildViewById(rootView, id);
      if (theme6 == null) {
        break missingId;
      }

      id = R.id.theme7;
      View theme7 = ViewBindings.findChildViewById(rootView, id);
      if (theme7 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AlnonixToolbar toolbar = (AlnonixToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root must be a ConstraintLayout or
      // the cast throws.
      return new ActivityThemeBinding((ConstraintLayout) rootView, currentTheme, darkModeLayout,
          darkModeSwitch, followSystemLayout, followSystemSwitch, theme1, theme2, theme3, theme4,
          theme5, theme6, theme7, toolbar);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
