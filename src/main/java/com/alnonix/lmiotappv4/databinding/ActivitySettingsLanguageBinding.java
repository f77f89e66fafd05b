/*
 * Binds the activity_settings_language layout, which has a LinearLayout root, three language text
 * rows and a toolbar, each exposed as a typed, non-null field. inflate builds the view tree and
 * passes it to bind. bind checks the four views in order, builds the binding only when all exist,
 * and otherwise throws with the first missing id's name.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.widget.AlnonixToolbar;

public final class ActivitySettingsLanguageBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout roots elsewhere, this root is a LinearLayout, so getRoot and the
   * cast in bind use that type.
   */
  private final LinearLayout rootView;

  public final TextView languageChineseTv;

  public final TextView languageEnglishTv;

  public final TextView languageTraditionalChineseTv;

  public final AlnonixToolbar toolbar;

  /**
   * Private, so instances come only from bind, after all four views have been checked as non-null.
   */
  private ActivitySettingsLanguageBinding(LinearLayout rootView, TextView languageChineseTv,
      TextView languageEnglishTv, TextView languageTraditionalChineseTv, AlnonixToolbar toolbar) {
    this.rootView = rootView;
    this.languageChineseTv = languageChineseTv;
    this.languageEnglishTv = languageEnglishTv;
    this.languageTraditionalChineseTv = languageTraditionalChineseTv;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingsLanguageBinding inflate(LayoutInflater inflater) {
    // Detached inflate: with no parent, the root's layout params are left for whoever adds the
    // view later.
    return inflate(inflater, null, false);
  }

  public static ActivitySettingsLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the next step, so the root goes to bind whether or not it is added to
    // parent.
    View root = inflater.inflate(R.layout.activity_settings_language, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is Chinese, English, Traditional Chinese, then toolbar; with Chinese and English both
   * missing, only language_chinese_tv is named.
   */
  public static ActivitySettingsLanguageBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.language_chinese_tv;
      TextView languageChineseTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (languageChineseTv == null) {
        break missingId;
      }

      id = R.id.language_english_tv;
      TextView languageEnglishTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (languageEnglishTv == null) {
        break missingId;
      }

      id = R.id.language_traditional_chinese_tv;
      TextView languageTraditionalChineseTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (languageTraditionalChineseTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AlnonixToolbar toolbar = (AlnonixToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup passed and fails with
      // ClassCastException for any other root type.
      return new ActivitySettingsLanguageBinding((LinearLayout) rootView, languageChineseTv,
          languageEnglishTv, languageTraditionalChineseTv, toolbar);
    }
    // The id left by the break is turned into its resource name, which the exception message then
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
