/*
 * Binds the scene_add_item layout, whose LinearLayout root must contain an ImageView with id
 * scene_iv. Inflation delegates to bind, which returns a binding or throws naming the absent id.
 */
package com.taltatro.app.oem.taltatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.alnonix.zigbee_four.R;

public final class SceneAddItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns the cast root to both fields.
   */
  public final LinearLayout linearLayout;

  public final ImageView sceneIv;

  private SceneAddItemBinding(LinearLayout rootView, LinearLayout linearLayout, ImageView sceneIv) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.sceneIv = sceneIv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SceneAddItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SceneAddItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view the layout's own LinearLayout root, which bind casts; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.scene_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SceneAddItemBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before scene_iv is checked.
      LinearLayout linearLayout = (LinearLayout) rootView;
      id = R.id.scene_iv;
      ImageView sceneIv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sceneIv == null) {
        break missingId;
      }

      // Reached only when scene_iv was found.
      return new SceneAddItemBinding((LinearLayout) rootView, linearLayout, sceneIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
