/*
 * Holds typed references to the activity_add_device views under a ConstraintLayout root: a nested
 * app bar binding, a RecyclerView and a SwipeRefreshLayout. Inflation always goes through bind.
 * bind looks each view up in a fixed order, reports the first missing one by resource name, and
 * leaves the app bar's own contents to ActionBarLayoutBinding.bind.
 */
package com.taltatro.mivera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.taltatro.mivera.R;

public final class ActivityAddDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by ActionBarLayoutBinding.bind on the included view, so its toolbar is reached as
   * actionbarLayout.toolbar.
   */
  @NonNull
  public final ActionBarLayoutBinding actionbarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ActivityAddDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarLayoutBinding actionbarLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.actionbarLayout = actionbarLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    // bind runs after the addView, so a missing view throws only after root is already attached to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.actionbar_layout;
      // Found as a plain View because the nested bind does the cast. If the toolbar inside it is
      // missing, that nested call throws its own exception naming toolbar, and the error path here
      // is not used.
      View actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_actionbarLayout = ActionBarLayoutBinding.bind(actionbarLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityAddDeviceBinding((ConstraintLayout) rootView, binding_actionbarLayout,
          recyclerView, refreshLayout);
    }
    // id still holds the last lookup tried, which is the one that failed. For example, a missing
    // refresh_layout gives a message ending in id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
