/*
 * Wraps the view tree of R.layout.activity_j_d_lock_list in a binding that holds only its root
 * ConstraintLayout, because this binding has no child fields. The inflate overloads build the tree
 * and pass it to bind. bind null-checks the root and wraps it, and getRoot hands back that same
 * root for the caller to use as content or add to a parent.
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

public final class ActivityGalriRixListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityGalriRixListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalriRixListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalriRixListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns this layout's own root and parent
    // supplies only layout params. Attaching is done below, so a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_j_d_lock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalriRixListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityGalriRixListBinding((ConstraintLayout) rootView);
  }
}
