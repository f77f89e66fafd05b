/*
 * Binds the area settings layout to typed fields: a floor text view, an icon, three divider views,
 * a name input, three titles and a custom toolbar. inflate loads the layout and passes its root to
 * bind, which requires all ten children and otherwise throws with the name of the first one
 * missing. The resulting object just exposes those views and the root.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alnonix.lmiotappv4.R;

/**
 * Fields are assigned once in the private constructor and never changed, so each one refers to the
 * view found when bind ran.
 */
public final class ActivityAreaSettingsBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.alnonix.lmiotappv4.widget.DrawableTextView floorTv;

    @NonNull
    public final ImageView iconIv;

    /**
     * Typed as plain View because no narrower type is cast here, so code using it can rely only on
     * View methods.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final EditText nameEt;

    @NonNull
    public final TextView title1;

    @NonNull
    public final TextView title2;

    @NonNull
    public final TextView title3;

    @NonNull
    public final com.alnonix.lmiotappv4.widget.AlnonixToolbar toolbar;

    /**
     * Parameter order must match the call in bind exactly. Several arguments share a type (three
     * Views, three TextViews), so a swap would still compile but wire the wrong view.
     */
    private ActivityAreaSettingsBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.alnonix.lmiotappv4.widget.DrawableTextView floorTv, @NonNull ImageView iconIv, @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull EditText nameEt, @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3, @NonNull com.alnonix.lmiotappv4.widget.AlnonixToolbar toolbar) {
        this.rootView = rootView;
        this.floorTv = floorTv;
        this.iconIv = iconIv;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.nameEt = nameEt;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAreaSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false); the caller must place getRoot() into a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAreaSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root itself; attaching to the
        // parent is done by hand afterwards.
        View root = inflater.inflate(R.layout.activity_area_settings, parent, false);
        // A null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAreaSettingsBinding bind(@NonNull View rootView) {
        // Ten lookups run in a fixed order: floor, icon, three lines, name, three titles, toolbar.
        // Each success reassigns id to the next one, so after a failure id holds exactly the
        // missing view; for example, a missing title_2 yields a message naming title_2 even though
        // title_1 was found.
        int id = R.id.floor_tv;
        com.alnonix.lmiotappv4.widget.DrawableTextView floorTv = (com.alnonix.lmiotappv4.widget.DrawableTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (floorTv != null) {
            id = R.id.icon_iv;
            ImageView iconIv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (iconIv != null) {
                id = R.id.line_1;
                // No cast is needed here because findChildViewById already returns a View, and any
                // view type with this id is accepted.
                View line1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (line1 != null) {
                    id = R.id.line_2;
                    View line2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (line2 != null) {
                        id = R.id.line_3;
                        View line3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (line3 != null) {
                            id = R.id.name_et;
                            EditText nameEt = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (nameEt != null) {
                                id = R.id.title_1;
                                TextView title1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (title1 != null) {
                                    id = R.id.title_2;
                                    TextView title2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (title2 != null) {
                                        id = R.id.title_3;
                                        TextView title3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (title3 != null) {
                                            id = R.id.toolbar;
                                            com.alnonix.lmiotappv4.widget.AlnonixToolbar toolbar = (com.alnonix.lmiotappv4.widget.AlnonixToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (toolbar != null) {
                                                // Requires rootView to be a ConstraintLayout; the
                                                // cast happens only after all ten children are
                                                // found.
                                                return new ActivityAreaSettingsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, floorTv, iconIv, line1, line2, line3, nameEt, title1, title2, title3, toolbar);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses the full resource name of the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
