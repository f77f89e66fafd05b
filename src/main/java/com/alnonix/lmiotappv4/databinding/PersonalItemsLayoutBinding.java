/*
 * Inflates the personal_items_layout layout and binds its ConstraintLayout root to five required
 * children: two ImageViews, a SwitchCompat and two TextViews. bind resolves them in that order
 * and, once all five are found, builds a holder with public final fields. A single absent child
 * aborts the whole bind with a NullPointerException naming its id. The inflate overloads differ
 * only in whether a parent supplies layout params and whether the root is added to it.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;

public final class PersonalItemsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ImageView rightIv;

  /**
   * Must be an AppCompat SwitchCompat, or a subclass, in the layout, or the cast in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView valueTv;

  private PersonalItemsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconIv, @NonNull ImageView rightIv, @NonNull SwitchCompat switchBtn,
      @NonNull TextView titleTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.rightIv = rightIv;
    this.switchBtn = switchBtn;
    this.titleTv = titleTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by addView after inflation; passing true with a null parent
    // throws.
    View root = inflater.inflate(R.layout.personal_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalItemsLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.icon_iv;
      ImageView iconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      SwitchCompat switchBtn = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new PersonalItemsLayoutBinding((ConstraintLayout) rootView, iconIv, rightIv, switchBtn,
          titleTv, valueTv);
    }
    // id names the first absent child. If switch_btn and value_tv were both missing, the message
    // would name switch_btn, which is checked third of five.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
