/*
 * Binds the step_item_layout layout and holds a View with ID circle_view, a label TextView, and
 * two plain Views with IDs line1 and line2. inflate inflates the XML, attaches it to the parent
 * only when asked, and passes the root to bind. bind resolves circle_view, label_tv, line1 and
 * line2 in that order and constructs the holder only when all four exist; otherwise it throws with
 * the name of the first absent ID.
 */
package com.taltatro.mivera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.taltatro.mivera.R;

public final class StepItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View with no cast, so the layout may use any widget type under circle_view.
   */
  @NonNull
  public final View circleView;

  @NonNull
  public final TextView labelTv;

  /**
   * line1 and line2 are held as separate plain Views found by distinct IDs, and both must be
   * present for bind to succeed.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  private StepItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View circleView,
      @NonNull TextView labelTv, @NonNull View line1, @NonNull View line2) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.labelTv = labelTv;
    this.line1 = line1;
    this.line2 = line2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and bound; the
    // parent only provides LayoutParams.
    View root = inflater.inflate(R.layout.step_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it on the ID whose lookup returned null.
    missingId: {
      id = R.id.circle_view;
      View circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.label_tv;
      TextView labelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      // Checked only after circle_view and label_tv were found, because each miss breaks out
      // immediately.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // Reached only with all four views present; the root must be a ConstraintLayout, or the cast
      // throws.
      return new StepItemLayoutBinding((ConstraintLayout) rootView, circleView, labelTv, line1,
          line2);
    }
    // Example: a layout with circle_view and label_tv but no line1 breaks with id equal to
    // R.id.line1, so line2 is never looked up and the message names line1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
