/*
 * Binds the bottom_dialog_main_auto_control layout, exposing its title text view and three
 * DrawableTextView entries as fields. inflate creates the tree and passes its root to bind. bind
 * resolves the four ids in order and returns a binding only when all are found; otherwise it
 * throws naming the first missing id.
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

public final class BottomDialogMainAutoControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableTextView historyTv;

  @NonNull
  public final DrawableTextView removeTv;

  @NonNull
  public final DrawableTextView renameTv;

  @NonNull
  public final TextView titleTv;

  private BottomDialogMainAutoControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTextView historyTv, @NonNull DrawableTextView removeTv,
      @NonNull DrawableTextView renameTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.historyTv = historyTv;
    this.removeTv = removeTv;
    this.renameTv = renameTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogMainAutoControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true with a null parent, addView throws NullPointerException before bind
   * runs.
   */
  @NonNull
  public static BottomDialogMainAutoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_dialog_main_auto_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogMainAutoControlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if rename_tv is the only missing id, history_tv and remove_tv are found, id is set
    // to rename_tv, the null check breaks out, and the message names rename_tv.
    missingId: {
      id = R.id.history_tv;
      DrawableTextView historyTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (historyTv == null) {
        break missingId;
      }

      id = R.id.remove_tv;
      DrawableTextView removeTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (removeTv == null) {
        break missingId;
      }

      id = R.id.rename_tv;
      DrawableTextView renameTv = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (renameTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new BottomDialogMainAutoControlBinding((ConstraintLayout) rootView, historyTv, removeTv,
          renameTv, titleTv);
    }
    // getResourceName returns the package-qualified name in package:type/entry form, so the
    // message shows both the package and the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
