/*
 * Binds the item_partition_layout views: two TextViews inside a FrameLayout top view. The inflate
 * overloads build the layout and call bind. bind looks up partitionCount_tv and then partition_tv.
 * It constructs the binding only if both are found; otherwise it throws with the first missing
 * id's name.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;

public final class ItemPartitionLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView partitionCountTv;

  @NonNull
  public final TextView partitionTv;

  /**
   * Private; bind guarantees both text views are non-null before calling.
   */
  private ItemPartitionLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView partitionCountTv, @NonNull TextView partitionTv) {
    this.rootView = rootView;
    this.partitionCountTv = partitionCountTv;
    this.partitionTv = partitionTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartitionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartitionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the FrameLayout itself; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_partition_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartitionLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error below can name it.
    int id;
    // If both ids are missing, only partitionCount_tv is named, since the check stops at the first
    // null.
    missingId: {
      id = R.id.partitionCount_tv;
      TextView partitionCountTv = ViewBindings.findChildViewById(rootView, id);
      if (partitionCountTv == null) {
        break missingId;
      }

      id = R.id.partition_tv;
      TextView partitionTv = ViewBindings.findChildViewById(rootView, id);
      if (partitionTv == null) {
        break missingId;
      }

      // The cast needs a FrameLayout top view, or a ClassCastException is thrown.
      return new ItemPartitionLayoutBinding((FrameLayout) rootView, partitionCountTv, partitionTv);
    }
    // id holds the last assigned id, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
