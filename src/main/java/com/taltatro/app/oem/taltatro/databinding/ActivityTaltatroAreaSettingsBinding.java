/*
 * Wraps the views of one settings form layout as typed fields, so code can reach its image views,
 * drawable text entries, delete button, name field, scroll view, titles, divider lines and toolbar
 * directly. Callers either inflate the layout through inflate, which hands the new root to bind,
 * or pass an existing root straight to bind. bind resolves each child id in a fixed order and
 * calls the private constructor only if all of them resolve; otherwise it stops at the first
 * missing id and throws.
 */
package com.taltatro.app.oem.taltatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.widget.DrawableTextView;
import com.alnonix.lmiotappv4.widget.AlnonixToolbar;
import com.alnonix.zigbee_four.R;

/**
 * Holds direct references to the views of activity_taltatro_area_settings so callers need no repeated
 * lookups. Every field is set once in the constructor and never reassigned. bind only builds an
 * instance after all fifteen child lookups are non-null.
 */
public final class ActivityTaltatroAreaSettingsBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot; bind casts the passed view
   * to ConstraintLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundIv;

  @NonNull
  public final DrawableTextView defaultDrawableTv;

  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final DrawableTextView floorTv;

  @NonNull
  public final DrawableTextView galleryDrawableTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final AlnonixToolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already checked every argument; it
   * only stores the references and does no checking of its own.
   */
  private ActivityTaltatroAreaSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundIv, @NonNull DrawableTextView defaultDrawableTv,
      @NonNull Button deleteBtn, @NonNull DrawableTextView floorTv,
      @NonNull DrawableTextView galleryDrawableTv, @NonNull ImageView iconIv, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull EditText nameEt,
      @NonNull ScrollView scrollView, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull TextView title3, @NonNull AlnonixToolbar toolbar) {
    this.rootView = rootView;
    this.backgroundIv = backgroundIv;
    this.defaultDrawableTv = defaultDrawableTv;
    this.deleteBtn = deleteBtn;
    this.floorTv = floorTv;
    this.galleryDrawableTv = galleryDrawableTv;
    this.iconIv = iconIv;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.nameEt = nameEt;
    this.scrollView = scrollView;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-based layout params and stays detached
   * for the caller to place.
   */
  @NonNull
  public static ActivityTaltatroAreaSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaltatroAreaSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: inflating with the parent but false lets the inflater build
    // layout params from that parent while leaving the root unattached, and the explicit addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_taltatro_area_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Child lookup runs after any attaching, so a missing view still throws even though the root
    // may already sit in parent.
    return bind(root);
  }

  /**
   * Looks up the fifteen child ids one at a time, each only after the previous one succeeded, and
   * builds the binding from them. The first id that cannot be found ends the search and is
   * reported by name in a NullPointerException.
   */
  @NonNull
  public static ActivityTaltatroAreaSettingsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the id that failed,
    // which is how the code after the block knows which view was missing.
    int id;
    // Any break leaves this block and falls through to the exception, while completing all lookups
    // returns from inside it, so the throw is reached only on a failure.
    missingId: {
      id = R.id.background_iv;
      ImageView backgroundIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundIv == null) {
        break missingId;
      }

      id = R.id.default_drawable_tv;
      DrawableTextView defaultDrawableTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (defaultDrawableTv == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      Button deleteBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.floor_tv;
      DrawableTextView floorTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (floorTv == null) {
        break missingId;
      }

      id = R.id.gallery_drawable_tv;
      DrawableTextView galleryDrawableTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (galleryDrawableTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.line_1;
      // The divider views are kept as plain View, so this lookup and the next two need no cast.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title_3;
      TextView title3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AlnonixToolbar toolbar = (AlnonixToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTaltatroAreaSettingsBinding((ConstraintLayout) rootView, backgroundIv,
          defaultDrawableTv, deleteBtn, floorTv, galleryDrawableTv, iconIv, line1, line2, line3,
          nameEt, scrollView, title1, title2, title3, toolbar);
    }
    // Example: if every lookup before delete_btn succeeds and that one returns null, id is
    // R.id.delete_btn and its package-qualified resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
