/*
 * Gives typed access to the progress bar and message text of the dialog_progress layout. Inflation
 * and binding follow one path: inflate creates the tree detached, attaches it only on request, and
 * then calls bind. bind resolves both children, or it throws an exception that names the first one
 * it could not find. The root LinearLayout is kept only for getRoot.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.alnonix.lmiotappv4.R;

public final class DialogProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar dialogLoadingProgressBar;

    @NonNull
    public final TextView dialogLoadingProgressText;

    private DialogProgressBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar dialogLoadingProgressBar,
            @NonNull TextView dialogLoadingProgressText) {
        this.rootView = rootView;
        this.dialogLoadingProgressBar = dialogLoadingProgressBar;
        this.dialogLoadingProgressText = dialogLoadingProgressText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the layout's root are ignored, and the caller
        // must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that the returned view is the dialog's own LinearLayout, which
        // the cast in bind relies on.
        View root = inflater.inflate(R.layout.dialog_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProgressBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, reported below.
        int id;
        missingId: {
            id = R.id.dialog_loading_progress_bar;
            // The bar is looked up before the text, so a layout missing both reports
            // dialog_loading_progress_bar.
            ProgressBar dialogLoadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (dialogLoadingProgressBar == null) {
                break missingId;
            }

            id = R.id.dialog_loading_progress_text;
            TextView dialogLoadingProgressText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogLoadingProgressText == null) {
                break missingId;
            }

            return new DialogProgressBinding((LinearLayout) rootView, dialogLoadingProgressBar,
                dialogLoadingProgressText);
        }
        // getResourceName turns the int id into a package:type/entry name, such as one ending in
        // id/dialog_loading_progress_text. It throws Resources.NotFoundException if the id is
        // unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
