/*
 * Binds the two required views of the activity_download layout, qrIv and the toolbar, to fields.
 * inflate builds the tree and passes its root to bind, which looks both up by id and throws,
 * naming the first one missing.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.AlnonixToolbar;

import androidx.viewbinding.ViewBindings;

public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView qrIv;

  @NonNull
  public final AlnonixToolbar toolbar;

  /**
   * Only bind calls this, after both lookups succeed.
   */
  private ActivityDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView qrIv,
      @NonNull AlnonixToolbar toolbar) {
    this.rootView = rootView;
    this.qrIv = qrIv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects;
    // parent, if given, only sets its layout params.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // Every lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return and lands on the throw, with id naming the
    // failed lookup.
    missingId: {
      id = R.id.qr_iv;
      ImageView qrIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (qrIv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AlnonixToolbar toolbar = (AlnonixToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDownloadBinding((ConstraintLayout) rootView, qrIv, toolbar);
    }
    // Example: if qr_iv is absent, bind stops at the first check and the message names qr_iv
    // without trying the toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
