/*
 * Binds the area detail layout (a tab bar, a custom toolbar and a ViewPager2 under a
 * ConstraintLayout root) to final fields. inflate produces the view, and bind resolves the three
 * children or throws naming the first missing one.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.alnonix.lmiotappv4.R;

public final class ActivityAreaDetailBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final com.alnonix.lmiotappv4.widget.AlnonixToolbar toolbar;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Called only by bind, after every lookup has succeeded.
     */
    private ActivityAreaDetailBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull TabLayout tabLayout, @NonNull com.alnonix.lmiotappv4.widget.AlnonixToolbar toolbar, @NonNull androidx.viewpager2.widget.ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAreaDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAreaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout's own root, which bind
        // expects; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_area_detail, parent, false);
        // Passing attachToParent true with a null parent throws from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAreaDetailBinding bind(@NonNull View rootView) {
        // Lookups run in the order tab layout, toolbar, view pager. id is reassigned before each
        // one, so the thrown message names the first child not found; for example, a missing
        // view_pager is reported even though both earlier views exist.
        int id = R.id.tab_layout;
        TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (tabLayout != null) {
            id = R.id.toolbar;
            com.alnonix.lmiotappv4.widget.AlnonixToolbar toolbar = (com.alnonix.lmiotappv4.widget.AlnonixToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                id = R.id.view_pager;
                androidx.viewpager2.widget.ViewPager2 viewPager = (androidx.viewpager2.widget.ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (viewPager != null) {
                    // rootView must be a ConstraintLayout or this cast fails.
                    return new ActivityAreaDetailBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, tabLayout, toolbar, viewPager);
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
