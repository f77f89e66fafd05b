/*
 * Binds the layout item_rv_home_host_list, a ConstraintLayout holding two TextViews and an
 * ImageView, to final typed fields. inflate creates the views and hands the root to bind, which
 * checks each required child in turn and throws on the first one it cannot find.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;

public final class ItemRvHomeHostListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hostNameTv;

  @NonNull
  public final TextView hostTv;

  @NonNull
  public final ImageView iconIv;

  private ItemRvHomeHostListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hostNameTv, @NonNull TextView hostTv, @NonNull ImageView iconIv) {
    this.rootView = rootView;
    this.hostNameTv = hostNameTv;
    this.hostTv = hostTv;
    this.iconIv = iconIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvHomeHostListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params cannot be derived from a container, and the
    // returned view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvHomeHostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_home_host_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvHomeHostListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Lookups run in the order hostName_tv, host_tv, icon_iv. If host_tv and icon_iv are both
      // absent, the error names only host_tv.
      id = R.id.hostName_tv;
      TextView hostNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hostNameTv == null) {
        break missingId;
      }

      id = R.id.host_tv;
      TextView hostTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hostTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      return new ItemRvHomeHostListBinding((ConstraintLayout) rootView, hostNameTv, hostTv, iconIv);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message shows an id
    // name ending in something like id/host_tv rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
