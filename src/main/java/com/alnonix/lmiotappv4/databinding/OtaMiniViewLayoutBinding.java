/*
 * Inflates the ota_mini_view_layout layout and wraps its ConstraintLayout root. No child views are
 * bound, so the holder exposes only getRoot.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alnonix.lmiotappv4.R;

public final class OtaMiniViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private OtaMiniViewLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtaMiniViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtaMiniViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ota_mini_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtaMiniViewLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only validation of the argument; a
    // null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws a ClassCastException.
    return new OtaMiniViewLayoutBinding((ConstraintLayout) rootView);
  }
}
