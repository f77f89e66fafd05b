/*
 * Binds the main_adapter_item layout and exposes its logo ImageView, its name TextView and a plain
 * View with ID online_icon_view. Either inflate overload inflates the layout and calls bind. bind
 * searches for the three IDs in that order and builds the holder only if none is null; the first
 * null one is named in the thrown NullPointerException.
 */
package com.taltatro.mivera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.taltatro.mivera.R;

public final class MainAdapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deviceLogoImageView;

  @NonNull
  public final TextView deviceNameTextView;

  /**
   * Held as a plain View, so any widget type may carry this ID.
   */
  @NonNull
  public final View onlineIconView;

  private MainAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deviceLogoImageView, @NonNull TextView deviceNameTextView,
      @NonNull View onlineIconView) {
    this.rootView = rootView;
    this.deviceLogoImageView = deviceLogoImageView;
    this.deviceNameTextView = deviceNameTextView;
    this.onlineIconView = onlineIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the item's own root rather than the parent, and
    // the parent only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.main_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means one lookup returned null; id then holds that lookup's ID.
    missingId: {
      id = R.id.device_logo_imageView;
      ImageView deviceLogoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deviceLogoImageView == null) {
        break missingId;
      }

      id = R.id.device_name_textView;
      TextView deviceNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTextView == null) {
        break missingId;
      }

      id = R.id.online_icon_view;
      // No cast here, so this lookup can fail only by returning null, never with a
      // ClassCastException.
      View onlineIconView = ViewBindings.findChildViewById(rootView, id);
      if (onlineIconView == null) {
        break missingId;
      }

      // Reached only after all three views were found; rootView must be a ConstraintLayout for the
      // cast to succeed.
      return new MainAdapterItemBinding((ConstraintLayout) rootView, deviceLogoImageView,
          deviceNameTextView, onlineIconView);
    }
    // For example, a missing online_icon_view leaves id at R.id.online_icon_view, and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
