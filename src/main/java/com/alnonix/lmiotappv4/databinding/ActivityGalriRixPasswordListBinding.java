/*
 * Wraps the view tree of R.layout.activity_j_d_lock_password_list in a binding with no child
 * fields, keeping only the root ConstraintLayout. inflate builds the tree and calls bind. bind
 * rejects a null root with NullPointerException and casts it, so a root that is not a
 * ConstraintLayout throws ClassCastException.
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

public final class ActivityGalriRixPasswordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityGalriRixPasswordListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalriRixPasswordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalriRixPasswordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the layout root and not parent. addView attaches it
    // afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_j_d_lock_password_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalriRixPasswordListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityGalriRixPasswordListBinding((ConstraintLayout) rootView);
  }
}
