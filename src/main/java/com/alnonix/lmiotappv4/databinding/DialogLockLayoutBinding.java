/*
 * Wraps the dialog_lock_layout view tree in an object that holds typed references to its gesture
 * switch and pattern lock view. Either inflate overload builds the tree and passes its root to
 * bind, which looks up each required child once and calls the private constructor. Code that
 * inflated the layout some other way can call bind directly. The references are final, so a
 * binding keeps the views it found at bind time.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.andrognito.patternlockview.PatternLockView;
import com.alnonix.lmiotappv4.R;

public final class DialogLockLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwitchCompat gestureLockSwitch;

    @NonNull
    public final PatternLockView patternLockView;

    private DialogLockLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull SwitchCompat gestureLockSwitch, @NonNull PatternLockView patternLockView) {
        this.rootView = rootView;
        this.gestureLockSwitch = gestureLockSwitch;
        this.patternLockView = patternLockView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLockLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout's own root and not
        // the parent, which is the view bind expects; a given parent still supplies layout params.
        // Attaching happens by hand below, so attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_lock_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLockLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, reported below.
        int id;
        missingId: {
            id = R.id.gesture_lock_switch;
            // Lookups search below the root in a fixed order, so if both views are missing, only
            // the switch is named.
            SwitchCompat gestureLockSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (gestureLockSwitch == null) {
                break missingId;
            }

            id = R.id.pattern_lock_view;
            PatternLockView patternLockView = (PatternLockView) ViewBindings.findChildViewById(rootView, id);
            if (patternLockView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new DialogLockLayoutBinding((ConstraintLayout) rootView, gestureLockSwitch,
                patternLockView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
