/*
 * Inflates the item_rv_voice_you layout and binds its ConstraintLayout root to three required
 * children: two TextViews and a Material ShapeableImageView. bind looks them up in the order
 * content, icon, time. It either returns the holder or throws a NullPointerException naming the
 * missing id.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.alnonix.lmiotappv4.R;

public final class ItemRvVoiceYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  /**
   * Typed as ShapeableImageView rather than ImageView, so the view with id icon_iv in this layout
   * must be that class, or the cast in bind throws a ClassCastException.
   */
  @NonNull
  public final ShapeableImageView iconIv;

  @NonNull
  public final TextView timeTv;

  private ItemRvVoiceYouBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentTv,
      @NonNull ShapeableImageView iconIv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.iconIv = iconIv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvVoiceYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvVoiceYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater; a null parent with attachToParent
    // true throws.
    View root = inflater.inflate(R.layout.item_rv_voice_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvVoiceYouBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ShapeableImageView iconIv = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new ItemRvVoiceYouBinding((ConstraintLayout) rootView, contentTv, iconIv, timeTv);
    }
    // Only reached after a break, so id is the first absent child, for example R.id.time_tv when
    // content and icon were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
