/*
 * Wraps the activity_nb_lock_user_list layout, whose binding exposes only its ConstraintLayout
 * root. inflate creates the tree and bind checks and casts it without any child lookups, so bind
 * cannot fail for a missing child id.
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

public final class ActivityNbLockUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityNbLockUserListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNbLockUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNbLockUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nb_lock_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNbLockUserListBinding bind(@NonNull View rootView) {
    // With no child views to look up, this explicit check and the cast below are the only failure
    // paths; a null root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityNbLockUserListBinding((ConstraintLayout) rootView);
  }
}
