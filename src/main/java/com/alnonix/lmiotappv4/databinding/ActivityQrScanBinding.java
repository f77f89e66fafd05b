/*
 * Connects the QR scanning screen's layout to code. inflate creates the ConstraintLayout from
 * activity_qr_scan, and bind resolves the four child views by id in a fixed order before handing
 * them to the private constructor. The resulting fields let callers reach the preview surface and
 * the text views without repeated lookups. A missing id ends binding with a NullPointerException
 * rather than a partially filled object.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.DrawableTextView;
import com.alnonix.lmiotappv4.widget.AlnonixToolbar;

/**
 * Binding for activity_qr_scan: a CameraX PreviewView, a DrawableTextView, qrContentTv and an
 * AlnonixToolbar under a ConstraintLayout root. Each cast in bind requires exactly these view
 * classes or their subclasses.
 */
public final class ActivityQrScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableTextView iconTv;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView qrContentTv;

  @NonNull
  public final AlnonixToolbar toolbar;

  private ActivityQrScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTextView iconTv, @NonNull PreviewView previewView,
      @NonNull TextView qrContentTv, @NonNull AlnonixToolbar toolbar) {
    this.rootView = rootView;
    this.iconTv = iconTv;
    this.previewView = previewView;
    this.qrContentTv = qrContentTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent, so its root carries no parent-derived layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added explicitly,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_qr_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order icon_tv, preview_view, qr_content_tv, toolbar, and the first null
      // wins, so with preview_view and toolbar both absent the message names preview_view.
      id = R.id.icon_tv;
      DrawableTextView iconTv = (DrawableTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconTv == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = (PreviewView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.qr_content_tv;
      TextView qrContentTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (qrContentTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AlnonixToolbar toolbar = (AlnonixToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityQrScanBinding((ConstraintLayout) rootView, iconTv, previewView,
          qrContentTv, toolbar);
    }
    // Builds the message from the resource name of the failing id, for example ending in
    // id/qr_content_tv when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
