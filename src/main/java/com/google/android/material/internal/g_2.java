/*
 * Animates a TextView's scale between two transition states. Both capture hooks record the view's
 * horizontal scale under one key, and createAnimator builds a float animator between the recorded
 * values that writes the current value to both X and Y scale. Views that are not TextViews,
 * missing states or an unchanged scale produce no animator.
 */
package com.google.android.material.internal;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import androidx.transition.TransitionValues;

/**
 * This Transition captures TextView's scale and animates any changes.
 */
public class g_2 extends androidx.transition.Transition {

  /**
   * Key under which the captured scale is stored in TransitionValues.values; start and end
   * captures must use the same key for createAnimator to find them.
   */
  private static final String PROPNAME_SCALE = "android:textscale:scale";

/**

Captures the current scale of the specified {@link TextView} and stores it in the provided transition values.
@param transitionValues The transition values to store the scale in.
*/
  public final void J(TransitionValues transitionValues) {
  
    View view = transitionValues.view;
  
    // Non-TextView views get no entry, and createAnimator skips them.
    if (view instanceof TextView) {
  
      TextView textview = (TextView) view;
  
      Map<String, Object> valuesMap = transitionValues.values;
  
      // Only scaleX is recorded, but the animator later applies it to Y as well, so a differing
      // starting Y scale is overwritten.
      valuesMap.put(PROPNAME_SCALE, textview.getScaleX());
  
    }
  }

@Override
  public void captureStartValues(@NonNull TransitionValues transitionValues) {
    J(transitionValues);
  }

@Override
  public void captureEndValues(@NonNull TransitionValues transitionValues) {
    J(transitionValues);
  }

@Nullable
  @Override
  public Animator createAnimator(
      @NonNull ViewGroup sceneRoot,
      @Nullable TransitionValues startValues,
      @Nullable TransitionValues endValues) {
    if (startValues == null || endValues == null) {
      return null;
    }

    if (!(startValues.view instanceof TextView) || !(endValues.view instanceof TextView)) {
      return null;
    }

    TextView textView = (TextView) endValues.view;
    Map<String, Object> startVals = startValues.values;
    Map<String, Object> endVals = endValues.values;

    // A missing entry counts as scale 1; for example, a captured end of 1.5 with no start value
    // animates from 1 to 1.5.
    float startSize = startVals.get(PROPNAME_SCALE) != null ? (float) startVals.get(PROPNAME_SCALE) : 1f;
    float endSize = endVals.get(PROPNAME_SCALE) != null ? (float) endVals.get(PROPNAME_SCALE) : 1f;
    // Equal scales, for example both 1, need no animation, so null is returned.
    if (startSize == endSize) {
      return null;
    }

    ValueAnimator animator = ValueAnimator.ofFloat(startSize, endSize);
    animator.addUpdateListener(
        new ValueAnimator.AnimatorUpdateListener() {

          @Override
          public void onAnimationUpdate(@NonNull ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue();
            // Both axes get the same value, which keeps the text uniformly scaled.
            textView.setScaleX(value);
            textView.setScaleY(value);
          }
        });

    return animator;
  }
}
