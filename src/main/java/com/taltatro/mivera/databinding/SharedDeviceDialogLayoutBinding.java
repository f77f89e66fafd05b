/*
 * Binds the shared_device_dialog_layout layout: a ConstraintLayout root holding a label TextView
 * and a Material TextInputLayout and TextInputEditText, all exposed as fields. inflate inflates
 * the XML and passes its root to bind. bind resolves label_textView, textInputLayout and
 * userId_editText in that order, and either returns the filled holder or throws, naming the first
 * ID it could not find.
 */
package com.taltatro.mivera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.taltatro.mivera.R;

public final class SharedDeviceDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelTextView;

  /**
   * Cast to the Material TextInputLayout type, so the view with this ID must be that class, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Resolved by its own ID rather than through textInputLayout, so reading its text does not
   * depend on going through that wrapper.
   */
  @NonNull
  public final TextInputEditText userIdEditText;

  private SharedDeviceDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelTextView, @NonNull TextInputLayout textInputLayout,
      @NonNull TextInputEditText userIdEditText) {
    this.rootView = rootView;
    this.labelTextView = labelTextView;
    this.textInputLayout = textInputLayout;
    this.userIdEditText = userIdEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedDeviceDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedDeviceDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attachToRoot false makes the call return the dialog
    // layout's own root for bind.
    View root = inflater.inflate(R.layout.shared_device_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedDeviceDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the throw below; falling through to the return means all three
    // views exist.
    missingId: {
      id = R.id.label_textView;
      TextView labelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // Looked up last, so a missing edit text is reported only when the label and the input
      // layout were both found.
      id = R.id.userId_editText;
      TextInputEditText userIdEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (userIdEditText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even though every child was
      // found.
      return new SharedDeviceDialogLayoutBinding((ConstraintLayout) rootView, labelTextView,
          textInputLayout, userIdEditText);
    }
    // Runs only after a break from the labeled block; getResourceName reads the ID left by the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
