/*
 * Exposes the home_message_item_layout views through typed fields: a count text, an image, a
 * message text and the layout itself. inflate builds the layout and calls bind. bind finds the
 * three child views by id and reuses the top view as messageLayout. Only a missing child id can
 * make it throw. getRoot and messageLayout therefore refer to one object.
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

public final class HomeMessageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageCountTextView;

  @NonNull
  public final ImageView messageImageView;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final TextView messageTextView;

  /**
   * Private, and called only from bind once all three child views have been found.
   */
  private HomeMessageItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageCountTextView, @NonNull ImageView messageImageView,
      @NonNull ConstraintLayout messageLayout, @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.messageCountTextView = messageCountTextView;
    this.messageImageView = messageImageView;
    this.messageLayout = messageLayout;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the top view gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's top view; with attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.home_message_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMessageItemLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error below can name it.
    int id;
    // Stops at the first null in the order messageCount_textView, message_imageView,
    // message_textView, and reports only that one.
    missingId: {
      id = R.id.messageCount_textView;
      TextView messageCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageCountTextView == null) {
        break missingId;
      }

      id = R.id.message_imageView;
      ImageView messageImageView = ViewBindings.findChildViewById(rootView, id);
      if (messageImageView == null) {
        break missingId;
      }

      // messageLayout is the top view itself, not a child, so there is no lookup or null check for
      // it; it is the same object returned by getRoot.
      ConstraintLayout messageLayout = (ConstraintLayout) rootView;

      id = R.id.message_textView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout top view; the same cast was already made for
      // messageLayout above.
      return new HomeMessageItemLayoutBinding((ConstraintLayout) rootView, messageCountTextView,
          messageImageView, messageLayout, messageTextView);
    }
    // Reached only through a break, with id set to the child id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
