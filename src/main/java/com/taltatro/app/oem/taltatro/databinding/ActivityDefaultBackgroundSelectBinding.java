/*
 * Binds the default-background selection layout to typed fields: inflate builds the view tree from
 * the layout resource and hands its root to bind, which finds each required child by ID. The
 * binding is built only if all ten children are present, so callers can read the seven numbered
 * pickers, the default picker, the linear layout and the toolbar straight from the public fields.
 */
package com.taltatro.app.oem.taltatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.widget.AlnonixToolbar;
import com.alnonix.zigbee_four.R;
import com.taltatro.app.oem.taltatro.ui.widget.SelectableView;

public final class ActivityDefaultBackgroundSelectBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  private final ConstraintLayout rootView;

  public final SelectableView image1;

  public final SelectableView image2;

  public final SelectableView image3;

  public final SelectableView image4;

  public final SelectableView image5;

  public final SelectableView image6;

  public final SelectableView image7;

  public final SelectableView imageDefault;

  public final LinearLayout linearLayout;

  public final AlnonixToolbar toolBar;

  /**
   * Private, so bind is the only way to create an instance, and every field is non-null once
   * construction succeeds.
   */
  private ActivityDefaultBackgroundSelectBinding(ConstraintLayout rootView,
      SelectableView image1, SelectableView image2,
      SelectableView image3, SelectableView image4,
      SelectableView image5, SelectableView image6,
      SelectableView image7, SelectableView imageDefault,
      LinearLayout linearLayout, AlnonixToolbar toolBar) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.imageDefault = imageDefault;
    this.linearLayout = linearLayout;
    this.toolBar = toolBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityDefaultBackgroundSelectBinding inflate(LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes get no LayoutParams until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  public static ActivityDefaultBackgroundSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams. Attaching is done by hand
    // below, so bind always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_default_background_select, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDefaultBackgroundSelectBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break leaves this block with id still holding the ID that failed, and the code after the
    // block turns that ID into the error message.
    missingId: {
      id = R.id.image_1;
      // findChildViewById searches only below rootView. The cast throws ClassCastException if the
      // view under that ID is of another type.
      SelectableView image1 = (SelectableView) ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_2;
      SelectableView image2 = (SelectableView) ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image_3;
      SelectableView image3 = (SelectableView) ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image_4;
      SelectableView image4 = (SelectableView) ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image_5;
      SelectableView image5 = (SelectableView) ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image_6;
      SelectableView image6 = (SelectableView) ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.image_7;
      SelectableView image7 = (SelectableView) ViewBindings.findChildViewById(rootView, id);
      if (image7 == null) {
        break missingId;
      }

      id = R.id.image_default;
      SelectableView imageDefault = (SelectableView) ViewBindings.findChildViewById(rootView, id);
      if (imageDefault == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      AlnonixToolbar toolBar = (AlnonixToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes bind fail here with
      // ClassCastException.
      return new ActivityDefaultBackgroundSelectBinding((ConstraintLayout) rootView, image1, image2,
          image3, image4, image5, image6, image7, imageDefault, linearLayout, toolBar);
    }
    // For example, if image_1 and image_2 are found but image_3 is absent, id is R.id.image_3 and
    // the message ends with its resource name, in the form package:id/image_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
