/*
 * Binds the layout item_rv_mutual_control_group, a LinearLayout root with two TextViews, to typed
 * fields. inflate builds the view tree and bind checks both children, then returns the binding or
 * throws with the resource name of the first one absent.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;

public final class ItemRvMutualControlGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so every instance comes through bind, after both children have been checked non-null.
   */
  private ItemRvMutualControlGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.deleteTextView = deleteTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvMutualControlGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the caller attaches getRoot wherever the
    // item is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvMutualControlGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_mutual_control_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvMutualControlGroupBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // If delete_textView is absent, the break happens here and title_textView is never looked
      // up.
      id = R.id.delete_textView;
      TextView deleteTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteTextView == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast to LinearLayout matches getRoot. A root of another class throws
      // ClassCastException.
      return new ItemRvMutualControlGroupBinding((LinearLayout) rootView, deleteTextView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
