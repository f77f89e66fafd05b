/*
 * Binds the layout item_rv_host_user to nine typed fields: two Buttons, two ImageButtons, an
 * ImageView, two TextViews and two ConstraintLayout Group helpers. inflate creates the view tree
 * and passes its root to bind. bind finds every child by id in a fixed order and builds the
 * binding only when all nine exist, otherwise it throws with the first id not found. A Group
 * applies its visibility to the views it references in the layout, so each Group field can show or
 * hide its set of views as one unit.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;

public final class ItemRvHostUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button agreeBtn;

  /**
   * A ConstraintLayout Group: setting its visibility changes every view it lists in the layout,
   * not the Group alone.
   */
  @NonNull
  public final Group authorizationSettingsGroup;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final Button refuseBtn;

  /**
   * Typed ImageButton, while agreeBtn and refuseBtn are Buttons. ImageButton is not a Button
   * subclass and bind casts to these exact types, so changing the widget class in the layout means
   * changing the field and the cast together.
   */
  @NonNull
  public final ImageButton removeBtn;

  @NonNull
  public final ImageButton transferBtn;

  @NonNull
  public final TextView userIdTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final Group userSettingsGroup;

  private ItemRvHostUserBinding(@NonNull ConstraintLayout rootView, @NonNull Button agreeBtn,
      @NonNull Group authorizationSettingsGroup, @NonNull ImageView iconIv,
      @NonNull Button refuseBtn, @NonNull ImageButton removeBtn, @NonNull ImageButton transferBtn,
      @NonNull TextView userIdTv, @NonNull TextView userNameTv, @NonNull Group userSettingsGroup) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.authorizationSettingsGroup = authorizationSettingsGroup;
    this.iconIv = iconIv;
    this.refuseBtn = refuseBtn;
    this.removeBtn = removeBtn;
    this.transferBtn = transferBtn;
    this.userIdTv = userIdTv;
    this.userNameTv = userNameTv;
    this.userSettingsGroup = userSettingsGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvHostUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvHostUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the return value is the item root, not the parent. When
    // attachToParent is true, the root joins the parent via addView after inflation, with layout
    // params already built from that parent.
    View root = inflater.inflate(R.layout.item_rv_host_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvHostUserBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.agree_btn;
      Button agreeBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.authorization_settings_group;
      // Group extends View and sits in the hierarchy, so the same lookup finds it. The cast throws
      // ClassCastException if the view with this id is of another class.
      Group authorizationSettingsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (authorizationSettingsGroup == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.refuse_btn;
      Button refuseBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (refuseBtn == null) {
        break missingId;
      }

      id = R.id.remove_btn;
      ImageButton removeBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.transfer_btn;
      ImageButton transferBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (transferBtn == null) {
        break missingId;
      }

      id = R.id.user_id_tv;
      TextView userIdTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userIdTv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.user_settings_group;
      Group userSettingsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (userSettingsGroup == null) {
        break missingId;
      }

      // Every one of the nine lookups succeeded, so each field receives a non-null view.
      return new ItemRvHostUserBinding((ConstraintLayout) rootView, agreeBtn,
          authorizationSettingsGroup, iconIv, refuseBtn, removeBtn, transferBtn, userIdTv,
          userNameTv, userSettingsGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
