/*
 * Wraps the dialog_area_settings_icon_select layout and exposes its root ConstraintLayout with an
 * ImageView, a TextView and a RecyclerView. inflate passes its result straight to bind. bind
 * resolves the three children in order and constructs the binding, or throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;

public final class DialogAreaSettingsIconSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogAreaSettingsIconSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull TextView deviceNameTv,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.deviceNameTv = deviceNameTv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAreaSettingsIconSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root, equivalent to calling the three-argument inflate with
    // a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAreaSettingsIconSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_area_settings_icon_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAreaSettingsIconSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // recycler_view is looked up last, so it is named in the exception only when back_iv and
      // device_name_tv were both found.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The three children are passed by position and each has a distinct type, so a wrong order
      // here would not compile.
      return new DialogAreaSettingsIconSelectBinding((ConstraintLayout) rootView, backIv,
          deviceNameTv, recyclerView);
    }
    // getResourceName turns the int id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
