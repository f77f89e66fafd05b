/*
 * Gives typed access to the five views of the bottom_dialog_main_area_control layout: a title text
 * view and four DrawableTextView entries. inflate produces the tree from the layout and hands the
 * root to bind. bind finds each id under that root in order and builds the binding only if none is
 * missing; otherwise it throws with the first missing id's name.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.DrawableTextView;

public final class BottomDialogMainAreaControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableTextView removeTv;

  @NonNull
  public final DrawableTextView settingsTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final DrawableTextView turnOffTv;

  @NonNull
  public final DrawableTextView turnOnTv;

  private BottomDialogMainAreaControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTextView removeTv, @NonNull DrawableTextView settingsTv,
      @NonNull TextView titleTv, @NonNull DrawableTextView turnOffTv,
      @NonNull DrawableTextView turnOnTv) {
    this.rootView = rootView;
    this.removeTv = removeTv;
    this.settingsTv = settingsTv;
    this.titleTv = titleTv;
    this.turnOffTv = turnOffTv;
    this.turnOnTv = turnOnTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogMainAreaControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The root is added to parent only after
   * inflation and before binding.
   */
  @NonNull
  public static BottomDialogMainAreaControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_dialog_main_area_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogMainAreaControlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ids such as remove_tv and title_tv also appear in other bindings here; they do not clash
    // because each lookup searches only below this rootView.
    missingId: {
      id = R.id.remove_tv;
      DrawableTextView removeTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (removeTv == null) {
        break missingId;
      }

      id = R.id.settings_tv;
      DrawableTextView settingsTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsTv == null) {
        break missingId;
      }

      // title_tv is cast to TextView, while the other four views are cast to DrawableTextView.
      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.turn_off_tv;
      DrawableTextView turnOffTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (turnOffTv == null) {
        break missingId;
      }

      id = R.id.turn_on_tv;
      DrawableTextView turnOnTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (turnOnTv == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, and all five have passed their null checks.
      return new BottomDialogMainAreaControlBinding((ConstraintLayout) rootView, removeTv,
          settingsTv, titleTv, turnOffTv, turnOnTv);
    }
    // id holds the last value assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
