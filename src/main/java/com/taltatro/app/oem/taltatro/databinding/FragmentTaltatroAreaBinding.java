/*
 * Binds a layout whose root view is itself a ViewPager2, with no child lookups: bind checks the
 * given view for null, casts it and stores it as both the root and the viewPager2 field.
 */
package com.taltatro.app.oem.taltatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.alnonix.zigbee_four.R;

/**
 * getRoot and viewPager2 refer to the same object, so either one can be used to configure the
 * pager.
 */
public final class FragmentTaltatroAreaBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentTaltatroAreaBinding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaltatroAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaltatroAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_taltatro_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaltatroAreaBinding bind(@NonNull View rootView) {
    // An explicit null check is needed here because no child lookup runs that could report a
    // missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ViewPager2 fails here with ClassCastException.
    ViewPager2 viewPager2 = (ViewPager2) rootView;

    return new FragmentTaltatroAreaBinding((ViewPager2) rootView, viewPager2);
  }
}
