/*
 * Binds the add-voice-command screen layout to typed fields. inflate loads the layout and hands
 * its root to bind, which looks up seven required child views by id and either builds the binding
 * or throws naming the first missing id. Callers then reach the views through the public fields
 * and the root through getRoot.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.alnonix.lmiotappv4.R;

/**
 * Every field is final and set once in the private constructor, so a binding holds the views found
 * at bind time and never re-queries the hierarchy.
 */
public final class ActivityAddVoiceCommandBinding implements ViewBinding {

    public final AppBarLayout appbarLayout;
    public final EditText editText;
    public final RadioGroup radioGroup;
    public final TextView selectSceneTextView;
    public final TextView settingsVoiceTextView;
    private final ConstraintLayout rootView;
    public final SwitchCompat switchCompat;
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityAddVoiceCommandBinding(ConstraintLayout constraintLayout, AppBarLayout appBarLayout, EditText editText, RadioGroup radioGroup, TextView textView, TextView textView2, SwitchCompat switchCompat, androidx.appcompat.widget.Toolbar toolbar2) {
        this.rootView = constraintLayout;
        this.appbarLayout = appBarLayout;
        this.editText = editText;
        this.radioGroup = radioGroup;
        this.selectSceneTextView = textView;
        this.settingsVoiceTextView = textView2;
        this.switchCompat = switchCompat;
        this.toolbar = toolbar2;
    }

    /**
     * Checks the views in a fixed order (appbar, edit text, radio group, two text views, switch,
     * toolbar) and stops at the first null. Because i always holds the id just tried, a missing
     * radio group produces an error naming radioGroup, not a later view.
     */
    public static ActivityAddVoiceCommandBinding bind(View view) {
        int i = R.id.appbarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (appBarLayout != null) {
            i = R.id.editText;
            EditText editText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (editText != null) {
                i = R.id.radioGroup;
                RadioGroup radioGroup = (RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (radioGroup != null) {
                    i = R.id.selectScene_textView;
                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.settingsVoice_textView;
                        TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = R.id.switchCompat;
                            SwitchCompat switchCompat = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (switchCompat != null) {
                                i = R.id.toolbar;
                                androidx.appcompat.widget.Toolbar toolbar2 = (androidx.appcompat.widget.Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (toolbar2 != null) {
                                    // The cast requires the passed view itself to be a
                                    // ConstraintLayout; any other root type throws
                                    // ClassCastException, and only after all children were found.
                                    return new ActivityAddVoiceCommandBinding((ConstraintLayout) view, appBarLayout, editText, radioGroup, textView, textView2, switchCompat, toolbar2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityAddVoiceCommandBinding inflate(LayoutInflater layoutInflater) {
        // No parent and no attach, so the caller must add getRoot() to a hierarchy itself.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }


    public static ActivityAddVoiceCommandBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is passed only so the root gets fitting layout params. Attaching is done
        // separately below so that bind always receives the inflated layout root rather than the
        // parent.
        View inflate = layoutInflater.inflate(R.layout.activity_add_voice_command, viewGroup, false);
        // When z is true, viewGroup must be non-null, since addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
