/*
 * Binds the item_rv_area_settings_icon_select layout, whose top view is a single DrawableTextView.
 * bind checks for null and casts that view. It then stores the same object as both the root and
 * item.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.DrawableTextView;

public final class ItemRvAreaSettingsIconSelectBinding implements ViewBinding {
  @NonNull
  private final DrawableTextView rootView;

  @NonNull
  public final DrawableTextView item;

  /**
   * Both parameters receive the same DrawableTextView from bind.
   */
  private ItemRvAreaSettingsIconSelectBinding(@NonNull DrawableTextView rootView,
      @NonNull DrawableTextView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public DrawableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvAreaSettingsIconSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvAreaSettingsIconSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the DrawableTextView itself because attachToRoot is false; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_area_settings_icon_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvAreaSettingsIconSelectBinding bind(@NonNull View rootView) {
    // Explicit null check, as there is no child lookup to report a missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // item is the top view, not a child; a top view of another type throws ClassCastException.
    DrawableTextView item = (DrawableTextView) rootView;

    return new ItemRvAreaSettingsIconSelectBinding((DrawableTextView) rootView, item);
  }
}
