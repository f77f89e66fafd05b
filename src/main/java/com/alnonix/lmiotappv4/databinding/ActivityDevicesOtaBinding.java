/*
 * Gives typed access to the four views of the activity_devices_ota layout: a tip text view, a
 * recycler view, a swipe refresh layout and a toolbar. Both inflate overloads finish in bind,
 * which can also take a root inflated elsewhere. bind checks the ids in field order and throws at
 * the first gap, so a returned holder has every field set.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.AlnonixToolbar;

import androidx.viewbinding.ViewBindings;

public final class ActivityDevicesOtaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView otaTipTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AlnonixToolbar toolBar;

  private ActivityDevicesOtaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView otaTipTextView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AlnonixToolbar toolBar) {
    this.rootView = rootView;
    this.otaTipTextView = otaTipTextView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevicesOtaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevicesOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below so that inflate returns the
    // layout's root and not parent.
    View root = inflater.inflate(R.layout.activity_devices_ota, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevicesOtaBinding bind(@NonNull View rootView) {
    // Every lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // The labeled block lets every failed lookup jump straight to the error path with id still
    // set.
    missingId: {
      id = R.id.ota_tip_text_view;
      TextView otaTipTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otaTipTextView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      AlnonixToolbar toolBar = (AlnonixToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityDevicesOtaBinding((ConstraintLayout) rootView, otaTipTextView, recyclerView,
          swipeRefreshLayout, toolBar);
    }
    // Example: with no tool_bar view in the tree, the first three lookups pass, id is
    // R.id.tool_bar, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
