/*
 * Inflates the item_rv_voice_machine layout and binds its ConstraintLayout root to four required
 * children: two TextViews and two ImageViews. The inflate overloads end in bind, which resolves
 * each child by id in a fixed order: content, custom, icon, time. It either wraps the children in
 * a holder with public final fields or throws a NullPointerException naming the first id not
 * found.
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

public final class ItemRvVoiceMachineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  /**
   * customIv and iconIv are both plain ImageViews, told apart only by their ids custom_iv and
   * icon_iv.
   */
  @NonNull
  public final ImageView customIv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView timeTv;

  private ItemRvVoiceMachineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTv, @NonNull ImageView customIv, @NonNull ImageView iconIv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.customIv = customIv;
    this.iconIv = iconIv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvVoiceMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvVoiceMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is left to addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rv_voice_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvVoiceMachineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.custom_iv;
      ImageView customIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (customIv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemRvVoiceMachineBinding((ConstraintLayout) rootView, contentTv, customIv,
          iconIv, timeTv);
    }
    // Lookup order decides the reported id: with both custom_iv and time_tv absent, the message
    // names custom_iv, which is checked second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
