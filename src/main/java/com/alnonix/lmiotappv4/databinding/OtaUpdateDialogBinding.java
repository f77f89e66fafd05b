/*
 * Inflates the ota_update_dialog layout and binds its LinearLayout root to a ProgressBar and a
 * TextView, both required. The inflate overloads delegate to bind, which checks the progress bar
 * first and the text view second. It returns a holder or throws a NullPointerException that names
 * the first missing id.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;

/**
 * getRoot narrows its return type to LinearLayout, so callers get the root without casting.
 */
public final class OtaUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView updateStateTv;

  private OtaUpdateDialogBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView updateStateTv) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.updateStateTv = updateStateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtaUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtaUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attachToParent is applied through addView, which
    // throws if parent is null.
    View root = inflater.inflate(R.layout.ota_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtaUpdateDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.update_state_tv;
      TextView updateStateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updateStateTv == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout; otherwise this cast throws a
      // ClassCastException.
      return new OtaUpdateDialogBinding((LinearLayout) rootView, progressBar, updateStateTv);
    }
    // For example, if both children are absent, id stays R.id.progress_bar, because the first
    // break ends the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
