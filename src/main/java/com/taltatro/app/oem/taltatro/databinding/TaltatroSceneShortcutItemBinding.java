/*
 * Connects the scene-row layout to typed view references. inflate always inflates the row
 * unattached, adds it to the parent itself when asked, and hands the row to bind. bind finds the
 * three required children by id; when one is absent, it throws with that id's resource name, so a
 * layout edit that drops or renames one of them fails here at once.
 */
package com.taltatro.app.oem.taltatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnonix.zigbee_four.R;

/**
 * Binding for taltatro_scene_shortcut_item (the scene row of the edit-shortcut list): icon, name,
 * remove button.
 */
public final class TaltatroSceneShortcutItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView sceneIv;

  public final TextView sceneName;

  public final ImageButton removeBtn;

  private TaltatroSceneShortcutItemBinding(ConstraintLayout rootView, ImageView sceneIv,
      TextView sceneName, ImageButton removeBtn) {
    this.rootView = rootView;
    this.sceneIv = sceneIv;
    this.sceneName = sceneName;
    this.removeBtn = removeBtn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TaltatroSceneShortcutItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached returns the row's own root, which bind needs; inflating into parent
    // would return the parent instead.
    View root = inflater.inflate(R.layout.taltatro_scene_shortcut_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TaltatroSceneShortcutItemBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so leaving the block carries the id of the first
    // view not found.
    missingId: {
      id = R.id.scene_iv;
      ImageView sceneIv = ViewBindings.findChildViewById(rootView, id);
      if (sceneIv == null) {
        break missingId;
      }
      id = R.id.scene_name;
      TextView sceneName = ViewBindings.findChildViewById(rootView, id);
      if (sceneName == null) {
        break missingId;
      }
      id = R.id.remove_btn;
      ImageButton removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so a layout with another root type fails here with a
      // ClassCastException.
      return new TaltatroSceneShortcutItemBinding((ConstraintLayout) rootView, sceneIv, sceneName,
          removeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
