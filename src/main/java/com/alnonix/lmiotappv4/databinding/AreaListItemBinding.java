/*
 * Binds the views of the area_list_item layout to typed fields so callers can reach them without
 * looking each one up. Callers get an instance from inflate, which builds the view tree and passes
 * its root to bind, or they call bind on a root they already have. bind resolves seven child ids
 * in a fixed order. It either returns a binding holding all of them or throws naming the first id
 * it could not find, so a returned binding never holds a null view.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.ControlProgress;

/**
 * Each field is assigned once in the private constructor, and instances are created only through
 * bind.
 */
public final class AreaListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemRvAreaSecondAllOff;

  @NonNull
  public final ImageView itemRvAreaSecondAllOn;

  @NonNull
  public final LinearLayout itemRvAreaSecondControlLayout;

  @NonNull
  public final ControlProgress itemRvAreaSecondControlProgress;

  @NonNull
  public final TextView itemRvAreaSecondCountTv;

  @NonNull
  public final ImageView itemRvAreaSecondIconIv;

  @NonNull
  public final TextView itemRvAreaSecondTitleTv;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private AreaListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemRvAreaSecondAllOff, @NonNull ImageView itemRvAreaSecondAllOn,
      @NonNull LinearLayout itemRvAreaSecondControlLayout,
      @NonNull ControlProgress itemRvAreaSecondControlProgress,
      @NonNull TextView itemRvAreaSecondCountTv, @NonNull ImageView itemRvAreaSecondIconIv,
      @NonNull TextView itemRvAreaSecondTitleTv) {
    this.rootView = rootView;
    this.itemRvAreaSecondAllOff = itemRvAreaSecondAllOff;
    this.itemRvAreaSecondAllOn = itemRvAreaSecondAllOn;
    this.itemRvAreaSecondControlLayout = itemRvAreaSecondControlLayout;
    this.itemRvAreaSecondControlProgress = itemRvAreaSecondControlProgress;
    this.itemRvAreaSecondCountTv = itemRvAreaSecondCountTv;
    this.itemRvAreaSecondIconIv = itemRvAreaSecondIconIv;
    this.itemRvAreaSecondTitleTv = itemRvAreaSecondTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout parameters during inflation, and attachToParent then decides
   * whether the root is also added to it. parent must be non-null whenever attachToParent is true,
   * because addView is called on it.
   */
  @NonNull
  public static AreaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent, which is
    // the view bind needs; any attaching is done on the next lines.
    View root = inflater.inflate(R.layout.area_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before looking it up, so after a break the variable still names the
    // view that was not found. For example, if the first ImageView is present but
    // item_rv_area_second_all_on is absent, id holds that second id when control leaves the block.
    missingId: {
      id = R.id.item_rv_area_second_all_off;
      // findChildViewById searches below rootView; a view with the right id but another class
      // makes the cast throw ClassCastException instead of reaching the null check.
      ImageView itemRvAreaSecondAllOff = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemRvAreaSecondAllOff == null) {
        break missingId;
      }

      id = R.id.item_rv_area_second_all_on;
      ImageView itemRvAreaSecondAllOn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemRvAreaSecondAllOn == null) {
        break missingId;
      }

      id = R.id.item_rv_area_second_control_layout;
      LinearLayout itemRvAreaSecondControlLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemRvAreaSecondControlLayout == null) {
        break missingId;
      }

      id = R.id.item_rv_area_second_control_progress;
      ControlProgress itemRvAreaSecondControlProgress = (ControlProgress) ViewBindings.findChildViewById(rootView, id);
      if (itemRvAreaSecondControlProgress == null) {
        break missingId;
      }

      id = R.id.item_rv_area_second_count_tv;
      TextView itemRvAreaSecondCountTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemRvAreaSecondCountTv == null) {
        break missingId;
      }

      id = R.id.item_rv_area_second_icon_iv;
      ImageView itemRvAreaSecondIconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemRvAreaSecondIconIv == null) {
        break missingId;
      }

      id = R.id.item_rv_area_second_title_tv;
      TextView itemRvAreaSecondTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemRvAreaSecondTitleTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new AreaListItemBinding((ConstraintLayout) rootView, itemRvAreaSecondAllOff,
          itemRvAreaSecondAllOn, itemRvAreaSecondControlLayout, itemRvAreaSecondControlProgress,
          itemRvAreaSecondCountTv, itemRvAreaSecondIconIv, itemRvAreaSecondTitleTv);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
