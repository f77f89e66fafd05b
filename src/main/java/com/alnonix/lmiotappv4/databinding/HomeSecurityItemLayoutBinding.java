/*
 * Gives typed access to the home_security_item_layout views: an image, a text and the layout
 * itself as securityLayout. The inflate overloads create the layout and call bind. bind looks up
 * the two children and reuses the top view for securityLayout. As a result getRoot and
 * securityLayout return the same ConstraintLayout. A missing child id produces a
 * NullPointerException naming it.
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

public final class HomeSecurityItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView messageImageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ConstraintLayout securityLayout;

  /**
   * Private; bind is the only caller and supplies non-null views.
   */
  private HomeSecurityItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView messageImageView, @NonNull TextView messageTextView,
      @NonNull ConstraintLayout securityLayout) {
    this.rootView = rootView;
    this.messageImageView = messageImageView;
    this.messageTextView = messageTextView;
    this.securityLayout = securityLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSecurityItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the top view's layout_ attributes are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSecurityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's top view for bind; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.home_security_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSecurityItemLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error below can name it.
    int id;
    // With both children absent, message_imageView is reported, because it is checked first.
    missingId: {
      id = R.id.message_imageView;
      ImageView messageImageView = ViewBindings.findChildViewById(rootView, id);
      if (messageImageView == null) {
        break missingId;
      }

      id = R.id.message_textView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // securityLayout is the top view cast, not a looked-up child, so it cannot be the missing
      // id.
      ConstraintLayout securityLayout = (ConstraintLayout) rootView;

      return new HomeSecurityItemLayoutBinding((ConstraintLayout) rootView, messageImageView,
          messageTextView, securityLayout);
    }
    // Converts the failing id to its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
