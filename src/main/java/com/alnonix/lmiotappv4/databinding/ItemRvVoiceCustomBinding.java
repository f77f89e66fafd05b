/*
 * Inflates the item_rv_voice_custom layout and binds its ConstraintLayout root to three required
 * children: a TextView, an ImageView and a SwitchCompat. bind checks them in that order. It
 * returns a holder whose public final fields expose them, or throws a NullPointerException that
 * names the first missing id.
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

public final class ItemRvVoiceCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commandTv;

  @NonNull
  public final ImageView iconIv;

  /**
   * Typed as the AppCompat SwitchCompat, so the view with this id must be that class or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchCompat;

  private ItemRvVoiceCustomBinding(@NonNull ConstraintLayout rootView, @NonNull TextView commandTv,
      @NonNull ImageView iconIv, @NonNull SwitchCompat switchCompat) {
    this.rootView = rootView;
    this.commandTv = commandTv;
    this.iconIv = iconIv;
    this.switchCompat = switchCompat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvVoiceCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvVoiceCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured afterwards through addView, so passing true with a null parent
    // ends in a NullPointerException.
    View root = inflater.inflate(R.layout.item_rv_voice_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvVoiceCustomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.command_tv;
      TextView commandTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commandTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.switchCompat;
      SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      return new ItemRvVoiceCustomBinding((ConstraintLayout) rootView, commandTv, iconIv,
          switchCompat);
    }
    // For example, if the switch is the only absent child, id was last set to R.id.switchCompat
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
