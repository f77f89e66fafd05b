/*
 * Turns an inflated or supplied item_partition tree into a binding with one text field; the
 * inflate overloads build and optionally attach the tree before calling bind, which throws naming
 * partition_tv when that view is absent.
 */
package com.taltatro.app.oem.taltatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alnonix.zigbee_four.R;

/**
 * Binding for taltatro_item_partition_layout: a FrameLayout root holding partition_tv.
 */
public final class TaltatroItemPartitionLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView partitionTv;

  private TaltatroItemPartitionLayoutBinding(FrameLayout rootView, TextView partitionTv) {
    this.rootView = rootView;
    this.partitionTv = partitionTv;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root are not turned into layout params when it
   * is inflated.
   */
  public static TaltatroItemPartitionLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TaltatroItemPartitionLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false makes the inflater return the FrameLayout root itself; attaching, when requested, is
    // done by the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.taltatro_item_partition_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TaltatroItemPartitionLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.partition_tv;
      TextView partitionTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (partitionTv == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only after partition_tv is found, so a root of another
      // type throws ClassCastException.
      return new TaltatroItemPartitionLayoutBinding((FrameLayout) rootView, partitionTv);
    }
    // id still holds R.id.partition_tv here, the only id this bind can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
