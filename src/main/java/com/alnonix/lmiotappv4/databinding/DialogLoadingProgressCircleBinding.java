/*
 * Binds the dialog_loading_progress_circle layout, a LinearLayout root with one title TextView.
 * The inflate overloads build the tree and hand it to bind. bind throws a NullPointerException
 * naming the title id if that view is absent.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;

public final class DialogLoadingProgressCircleBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's outer element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogLoadingProgressCircleTitleTv;

  private DialogLoadingProgressCircleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogLoadingProgressCircleTitleTv) {
    this.rootView = rootView;
    this.dialogLoadingProgressCircleTitleTv = dialogLoadingProgressCircleTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingProgressCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingProgressCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters. Attaching is done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading_progress_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingProgressCircleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // With one lookup, this is the only id the exception below can name.
    missingId: {
      id = R.id.dialog_loading_progress_circle_title_tv;
      TextView dialogLoadingProgressCircleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoadingProgressCircleTitleTv == null) {
        break missingId;
      }

      return new DialogLoadingProgressCircleBinding((LinearLayout) rootView,
          dialogLoadingProgressCircleTitleTv);
    }
    // Converts the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
