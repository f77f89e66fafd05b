/*
 * Binds the scene_item layout: a ConstraintLayout root with a required ImageView scene_iv and a
 * required TextView scene_name. Inflation delegates to bind, which checks scene_iv and then
 * scene_name and throws naming the first one that is absent.
 */
package com.taltatro.app.oem.taltatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.alnonix.zigbee_four.R;

public final class SceneItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds the ConstraintLayout root itself; bind passes the same object here and as rootView.
   */
  public final ConstraintLayout linearLayout;

  public final ImageView sceneIv;

  public final TextView sceneName;

  private SceneItemBinding(ConstraintLayout rootView, ConstraintLayout linearLayout,
      ImageView sceneIv, TextView sceneName) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.sceneIv = sceneIv;
    this.sceneName = sceneName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SceneItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SceneItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Not attaching here makes the inflater return the ConstraintLayout root rather than parent;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.scene_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SceneItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Casting first means a root of any other type fails with ClassCastException before any id
      // lookup.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;
      id = R.id.scene_iv;
      ImageView sceneIv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sceneIv == null) {
        break missingId;
      }

      // Reached only when scene_iv was found; if both ids are absent the exception names scene_iv,
      // because the search stops at the first null.
      id = R.id.scene_name;
      TextView sceneName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sceneName == null) {
        break missingId;
      }

      return new SceneItemBinding((ConstraintLayout) rootView, linearLayout, sceneIv, sceneName);
    }
    // Puts the full resource name of id into the message, for example the id/scene_name entry when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
