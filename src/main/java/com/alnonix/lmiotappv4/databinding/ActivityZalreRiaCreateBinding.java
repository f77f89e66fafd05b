/*
 * Binds R.layout.activity_host_users_create to a ConstraintLayout root and six children: two title
 * TextViews, an AlnonixToolbar, an ImageView, an EditText and a Spinner. inflate creates the tree
 * and passes it to bind. bind resolves title_1, title_2, toolbar, user_icon_iv, user_name_et and
 * user_type_spinner in that order. The first id not found stops the lookups and is reported in a
 * NullPointerException. With all six present, the private constructor stores them in public final
 * fields that are never reassigned.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.AlnonixToolbar;

public final class ActivityZalreRiaCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final AlnonixToolbar toolbar;

  @NonNull
  public final ImageView userIconIv;

  /**
   * Typed as EditText so callers can read and set its text directly; bind casts to it, which
   * throws ClassCastException for a view of another class.
   */
  @NonNull
  public final EditText userNameEt;

  /**
   * Cast to Spinner in bind; this binding sets no adapter or selection on it.
   */
  @NonNull
  public final Spinner userTypeSpinner;

  /**
   * Private, so instances come only from bind after all six lookups succeed; arguments are stored
   * in field order as given.
   */
  private ActivityZalreRiaCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull AlnonixToolbar toolbar,
      @NonNull ImageView userIconIv, @NonNull EditText userNameEt,
      @NonNull Spinner userTypeSpinner) {
    this.rootView = rootView;
    this.title1 = title1;
    this.title2 = title2;
    this.toolbar = toolbar;
    this.userIconIv = userIconIv;
    this.userNameEt = userNameEt;
    this.userTypeSpinner = userTypeSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZalreRiaCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZalreRiaCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_host_users_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZalreRiaCreateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // title_1 is checked first, so if title_1 and user_name_et are both absent, only title_1
      // appears in the exception.
      id = R.id.title_1;
      TextView title1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AlnonixToolbar toolbar = (AlnonixToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_icon_iv;
      ImageView userIconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userIconIv == null) {
        break missingId;
      }

      id = R.id.user_name_et;
      EditText userNameEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (userNameEt == null) {
        break missingId;
      }

      id = R.id.user_type_spinner;
      Spinner userTypeSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (userTypeSpinner == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root must be a ConstraintLayout or the
      // cast throws.
      return new ActivityZalreRiaCreateBinding((ConstraintLayout) rootView, title1, title2,
          toolbar, userIconIv, userNameEt, userTypeSpinner);
    }
    // Converts the failed numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never gets a binding with empty
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
