/*
 * Binds the import_list_item layout, whose top view is a single Button. There are no children to
 * look up, so bind only checks for null and casts. It stores that Button both as the root and as
 * importBtn.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.alnonix.lmiotappv4.R;

public final class ImportListItemBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button importBtn;

  /**
   * rootView and importBtn receive the same Button from bind.
   */
  private ImportListItemBinding(@NonNull Button rootView, @NonNull Button importBtn) {
    this.rootView = rootView;
    this.importBtn = importBtn;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the Button itself; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.import_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportListItemBinding bind(@NonNull View rootView) {
    // Explicit null check, since there is no lookup that would otherwise fail with a named id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // importBtn is the top view itself; a top view that is not a Button throws ClassCastException
    // here.
    Button importBtn = (Button) rootView;

    return new ImportListItemBinding((Button) rootView, importBtn);
  }
}
