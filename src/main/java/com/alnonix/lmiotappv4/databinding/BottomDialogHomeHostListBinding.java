/*
 * Binds the bottom_dialog_home_host_list layout, whose root is a LinearLayout holding a text view
 * and a RecyclerView. inflate builds the tree and passes it to bind, which finds both ids or
 * throws naming the first one missing.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;

public final class BottomDialogHomeHostListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hostManageTextView;

  @NonNull
  public final RecyclerView recyclerView;

  private BottomDialogHomeHostListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hostManageTextView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.hostManageTextView = hostManageTextView;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the root narrowed to LinearLayout, the same type bind casts it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogHomeHostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogHomeHostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.bottom_dialog_home_host_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogHomeHostListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // host_manage_textView is checked first, so if both views are missing the message names it.
    missingId: {
      id = R.id.host_manage_textView;
      TextView hostManageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hostManageTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when both children were
      // found.
      return new BottomDialogHomeHostListBinding((LinearLayout) rootView, hostManageTextView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
