/*
 * Binds the views of activity_web_view: a WebView found by id under a LinearLayout root. bind
 * makes a single lookup, so web_view is the only id whose absence it can report.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout webViewParent;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull WebView webView,
      @NonNull LinearLayout webViewParent) {
    this.rootView = rootView;
    this.webView = webView;
    this.webViewParent = webViewParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the LinearLayout root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.web_view;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root layout doubles as the web view's parent.
      LinearLayout webViewParent = (LinearLayout) rootView;

      // The root and webViewParent arguments are the same LinearLayout, so getRoot() and
      // webViewParent return one object. The cast throws if the layout's top element is not a
      // LinearLayout.
      return new ActivityWebViewBinding((LinearLayout) rootView, webView, webViewParent);
    }
    // id can only be R.id.web_view on this path, since it is the one lookup made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
