/*
 * Binds the layout item_rv_msg_history to eight typed fields under a ConstraintLayout root: a
 * nested ConstraintLayout, four TextViews, an ImageView and two plain Views. inflate creates the
 * tree, and bind resolves each child by id in field order. The binding is built only once all
 * eight are found; otherwise bind throws with the first id that was not found.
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

public final class ItemRvMsgHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout found by id inside the tree, distinct from rootView, which stays
   * private and is reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView historyTv;

  @NonNull
  public final ImageView iconIv;

  /**
   * Held as a bare View, so only View methods apply without a cast. bind likewise accepts whatever
   * view class carries this id.
   */
  @NonNull
  public final View recordLine;

  @NonNull
  public final View recordLineCenter;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  private ItemRvMsgHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView contentTv,
      @NonNull TextView historyTv, @NonNull ImageView iconIv, @NonNull View recordLine,
      @NonNull View recordLineCenter, @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.historyTv = historyTv;
    this.iconIv = iconIv;
    this.recordLine = recordLine;
    this.recordLineCenter = recordLineCenter;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvMsgHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its layout params are not derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvMsgHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_msg_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvMsgHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.history_tv;
      TextView historyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.record_line;
      // No cast is needed because findChildViewById already returns View, so any view class under
      // record_line passes this check.
      View recordLine = ViewBindings.findChildViewById(rootView, id);
      if (recordLine == null) {
        break missingId;
      }

      id = R.id.record_line_center;
      View recordLineCenter = ViewBindings.findChildViewById(rootView, id);
      if (recordLineCenter == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all eight checks pass. The cast of rootView to ConstraintLayout can
      // still throw if the layout root is of another class.
      return new ItemRvMsgHistoryBinding((ConstraintLayout) rootView, contentLayout, contentTv,
          historyTv, iconIv, recordLine, recordLineCenter, timeTv, titleTv);
    }
    // Builds the message from the resource name. For example, when only the last lookup fails, the
    // name ends in id/title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
