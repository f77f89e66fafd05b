/*
 * Inflates the scene_switch_bind_dialog_content layout, whose root is itself a RecyclerView, and
 * wraps it in a holder. There are no separate children to look up, so binding cannot fail on a
 * missing id, only on a null or wrongly typed root.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alnonix.lmiotappv4.R;

public final class SceneSwitchBindDialogContentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Holds the same object as rootView, since the root is the RecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private SceneSwitchBindDialogContentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneSwitchBindDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneSwitchBindDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scene_switch_bind_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneSwitchBindDialogContentBinding bind(@NonNull View rootView) {
    // The explicit null check is the only validation, because no child lookup exists to fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws a ClassCastException at this cast.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new SceneSwitchBindDialogContentBinding((RecyclerView) rootView, recyclerView);
  }
}
