/*
 * Inflates the item_rv_record layout and keeps typed references to its ConstraintLayout root and
 * eight required child views: four TextViews, one ImageView and three plain Views. Both inflate
 * overloads end in bind. bind resolves every child by id and either builds the holder or throws,
 * naming the first id it could not find. Callers read the public final fields directly; none are
 * reassigned, so a holder stays tied to the one view tree it was bound from.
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

public final class ItemRvRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTimeTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView labelTv;

  /**
   * Bound as a plain View, so a widget of any type with id line satisfies the lookup without a
   * cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View lineCenter;

  @NonNull
  public final View lineDividing;

  @NonNull
  public final TextView recordTv;

  private ItemRvRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateTimeTv,
      @NonNull TextView dateTv, @NonNull ImageView iconIv, @NonNull TextView labelTv,
      @NonNull View line, @NonNull View lineCenter, @NonNull View lineDividing,
      @NonNull TextView recordTv) {
    this.rootView = rootView;
    this.dateTimeTv = dateTimeTv;
    this.dateTv = dateTv;
    this.iconIv = iconIv;
    this.labelTv = labelTv;
    this.line = line;
    this.lineCenter = lineCenter;
    this.lineDividing = lineDividing;
    this.recordTv = recordTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout params; attaching is done separately
    // below. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_rv_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.date_time_tv;
      TextView dateTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.label_tv;
      TextView labelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_center;
      View lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.line_dividing;
      View lineDividing = ViewBindings.findChildViewById(rootView, id);
      if (lineDividing == null) {
        break missingId;
      }

      id = R.id.record_tv;
      TextView recordTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recordTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new ItemRvRecordBinding((ConstraintLayout) rootView, dateTimeTv, dateTv, iconIv,
          labelTv, line, lineCenter, lineDividing, recordTv);
    }
    // Reached only through a break, so id holds the first absent child in lookup order. If both
    // line and record_tv were missing, the message would name line, since it is checked fifth and
    // record_tv eighth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
