/*
 * Binds R.layout.activity_lock: a ConstraintLayout root with two TextViews and a PatternLockView
 * from the patternlockview library. inflate builds the tree and calls bind. bind resolves
 * lock_label_tv, lock_tv and pattern_lock_view in that order and throws a NullPointerException
 * naming the first absent id. Otherwise the private constructor stores the three views for callers
 * to use.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.andrognito.patternlockview.PatternLockView;
import com.alnonix.lmiotappv4.R;

public final class ActivityLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lockLabelTv;

  @NonNull
  public final TextView lockTv;

  /**
   * Typed as the library's PatternLockView; bind casts to it, so a view of another class under
   * pattern_lock_view fails with ClassCastException.
   */
  @NonNull
  public final PatternLockView patternLockView;

  private ActivityLockBinding(@NonNull ConstraintLayout rootView, @NonNull TextView lockLabelTv,
      @NonNull TextView lockTv, @NonNull PatternLockView patternLockView) {
    this.rootView = rootView;
    this.lockLabelTv = lockLabelTv;
    this.lockTv = lockTv;
    this.patternLockView = patternLockView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with attachToRoot false, so the result is the layout root; attaching
    // follows only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failure leaves the labeled block with id holding the failed lookup, for example
    // R.id.lock_tv when lock_label_tv exists but lock_tv does not.
    missingId: {
      id = R.id.lock_label_tv;
      TextView lockLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lockLabelTv == null) {
        break missingId;
      }

      id = R.id.lock_tv;
      TextView lockTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lockTv == null) {
        break missingId;
      }

      id = R.id.pattern_lock_view;
      PatternLockView patternLockView = (PatternLockView) ViewBindings.findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      // Reached only with all three views found; the root must be a ConstraintLayout or the cast
      // throws.
      return new ActivityLockBinding((ConstraintLayout) rootView, lockLabelTv, lockTv,
          patternLockView);
    }
    // Resolves the numeric id to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
