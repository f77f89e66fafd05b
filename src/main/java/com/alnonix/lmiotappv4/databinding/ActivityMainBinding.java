/*
 * Binds R.layout.activity_main, whose ConstraintLayout root holds a Material BottomNavigationView,
 * an AndroidX FragmentContainerView and a Material FloatingActionButton. inflate creates the tree
 * and calls bind. bind looks up the three ids in order and either stores them through the private
 * constructor or throws naming the first one missing. Callers reach the views through the public
 * final fields and the root through getRoot.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alnonix.lmiotappv4.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * Named after its id frameLayout, but bind casts the view to FragmentContainerView, so a plain
   * FrameLayout under that id throws ClassCastException.
   */
  @NonNull
  public final FragmentContainerView frameLayout;

  @NonNull
  public final FloatingActionButton voiceFab;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull FragmentContainerView frameLayout, @NonNull FloatingActionButton voiceFab) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.frameLayout = frameLayout;
    this.voiceFab = voiceFab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build layout params from,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookup order is bottomNavigationView, frameLayout, then voice_fab; a missing earlier id
      // stops the search, so later missing ids are not reported.
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FragmentContainerView frameLayout = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.voice_fab;
      FloatingActionButton voiceFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (voiceFab == null) {
        break missingId;
      }

      // Reached only with all three views found; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView, frameLayout,
          voiceFab);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
