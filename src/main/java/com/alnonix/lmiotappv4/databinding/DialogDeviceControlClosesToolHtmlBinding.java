/*
 * Wraps the dialog_device_control_closes_tool_html layout, whose root FrameLayout holds a WebView.
 * bind looks up only the WebView and reuses the root as its parent field. Inflating and binding
 * therefore fails only when web_view is absent.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;

public final class DialogDeviceControlClosesToolHtmlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final FrameLayout webViewParent;

  private DialogDeviceControlClosesToolHtmlBinding(@NonNull FrameLayout rootView,
      @NonNull WebView webView, @NonNull FrameLayout webViewParent) {
    this.rootView = rootView;
    this.webView = webView;
    this.webViewParent = webViewParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout object that the webViewParent field holds.
    return rootView;
  }

  @NonNull
  public static DialogDeviceControlClosesToolHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceControlClosesToolHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the FrameLayout root itself, which bind then
    // casts.
    View root = inflater.inflate(R.layout.dialog_device_control_closes_tool_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceControlClosesToolHtmlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.web_view;
      // web_view may sit at any depth below the root, since each child's own findViewById searches
      // its subtree. The root's own id is not checked.
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root layout itself serves as the web view's parent.
      FrameLayout webViewParent = (FrameLayout) rootView;

      // The cast throws ClassCastException unless the layout's root is a FrameLayout.
      return new DialogDeviceControlClosesToolHtmlBinding((FrameLayout) rootView, webView,
          webViewParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
