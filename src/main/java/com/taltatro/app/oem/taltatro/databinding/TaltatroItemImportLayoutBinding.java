/*
 * Inflates or wraps the taltatro_item_import_layout tree and exposes its root and its one image
 * view through final fields; inflate creates the tree, optionally attaches it, and passes it to
 * bind, which throws if device_iv is absent.
 */
package com.taltatro.app.oem.taltatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.alnonix.zigbee_four.R;

/**
 * Binding for taltatro_item_import_layout: a ConstraintLayout root with a single required child,
 * device_iv.
 */
public final class TaltatroItemImportLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView deviceIv;

  private TaltatroItemImportLayoutBinding(ConstraintLayout rootView, ImageView deviceIv) {
    this.rootView = rootView;
    this.deviceIv = deviceIv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TaltatroItemImportLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TaltatroItemImportLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root, not parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.taltatro_item_import_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a single lookup: if device_iv is absent the exception names device_iv, and if the root
   * is not a ConstraintLayout the cast on the return line throws ClassCastException instead.
   */
  public static TaltatroItemImportLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.device_iv;
      ImageView deviceIv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (deviceIv == null) {
        break missingId;
      }

      // Reached only with a non-null deviceIv.
      return new TaltatroItemImportLayoutBinding((ConstraintLayout) rootView, deviceIv);
    }
    // id can only hold R.id.device_iv here, since that is the one lookup in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
