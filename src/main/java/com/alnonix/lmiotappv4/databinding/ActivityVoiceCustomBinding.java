/*
 * Binds the views of activity_voice_custom: an AppBarLayout, an AppCompatTextView, a RecyclerView
 * and a Toolbar under a ConstraintLayout root. inflate builds the tree and passes the root to
 * bind, which checks the four ids in that order. bind then either returns a binding holding all of
 * them or throws naming the first id not found.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.alnonix.lmiotappv4.R;

/**
 * Holds the views of activity_voice_custom. Its toolbar is the androidx Toolbar, not the
 * AlnonixToolbar used by the other screens here, so code expecting AlnonixToolbar cannot take this
 * field.
 */
public final class ActivityVoiceCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final AppCompatTextView nullVoiceTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityVoiceCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull AppCompatTextView nullVoiceTextView,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.nullVoiceTextView = nullVoiceTextView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root; addView below attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_voice_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceCustomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.nullVoice_textView;
      // Casts to AppCompatTextView, so a plain TextView under nullVoice_textView throws
      // ClassCastException.
      AppCompatTextView nullVoiceTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nullVoiceTextView == null) {
        break missingId;
      }

      // The id here is recyclerView, a different resource id from the recycler_view used by the
      // monitor report layouts.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null views.
      return new ActivityVoiceCustomBinding((ConstraintLayout) rootView, appbarLayout,
          nullVoiceTextView, recyclerView, toolbar);
    }
    // id holds the failing lookup, for example R.id.toolbar when only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
