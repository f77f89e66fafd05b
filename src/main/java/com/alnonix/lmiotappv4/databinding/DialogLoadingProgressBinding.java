/*
 * Binds the dialog_loading_progress layout: a LinearLayout root with a ProgressBar and a TextView.
 * The inflate overloads build the tree and call bind. bind finds both children by id and throws a
 * NullPointerException naming the first one that is missing.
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

public final class DialogLoadingProgressBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so the layout's outer element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar dialogLoadingProgressBar;

  @NonNull
  public final TextView dialogLoadingProgressText;

  private DialogLoadingProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar dialogLoadingProgressBar, @NonNull TextView dialogLoadingProgressText) {
    this.rootView = rootView;
    this.dialogLoadingProgressBar = dialogLoadingProgressBar;
    this.dialogLoadingProgressText = dialogLoadingProgressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching is done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingProgressBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The bar is looked up before the text. If both are absent, only dialog_loading_progress_bar
    // is named.
    missingId: {
      id = R.id.dialog_loading_progress_bar;
      ProgressBar dialogLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.dialog_loading_progress_text;
      TextView dialogLoadingProgressText = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoadingProgressText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, so neither field is null.
      return new DialogLoadingProgressBinding((LinearLayout) rootView, dialogLoadingProgressBar,
          dialogLoadingProgressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
