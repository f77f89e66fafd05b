/*
 * Binds the fragment_auto layout: an app bar with a toolbar, title and content texts, a divider
 * view, a refreshable list, and an empty-state group. Inflation always goes through bind. bind
 * checks ten children in a fixed order and returns a binding only when all are present. Any
 * absence ends the labeled block and becomes a NullPointerException that names the resource. The
 * binding holds nothing beyond these final references and the private root.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.alnonix.lmiotappv4.R;

public final class FragmentAutoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final Button emptyBtn;

    @NonNull
    public final TextView emptyContentTv;

    @NonNull
    public final Group emptyGroup;

    /**
     * Held as a plain View because bind never casts it, so any view type with this id is accepted.
     */
    @NonNull
    public final View line;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds the refresh container separately from recyclerView, so each can be configured on its
     * own.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * titleTv and contentTv are separate TextViews from emptyContentTv, which belongs with
     * emptyBtn in the empty-state set.
     */
    @NonNull
    public final TextView titleTv;

    @NonNull
    public final Toolbar toolbar;

    private FragmentAutoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull TextView contentTv,
            @NonNull Button emptyBtn, @NonNull TextView emptyContentTv, @NonNull Group emptyGroup,
            @NonNull View line, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView titleTv,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.contentTv = contentTv;
        this.emptyBtn = emptyBtn;
        this.emptyContentTv = emptyContentTv;
        this.emptyGroup = emptyGroup;
        this.line = line;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleTv = titleTv;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAutoBinding inflate(@NonNull LayoutInflater inflater) {
        // A detached inflate gives the layout's root no parent-derived layout params; the caller
        // attaches getRoot() later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAutoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the returned view is the layout's ConstraintLayout, which bind
        // casts. A true value would return the parent and break that cast.
        View root = inflater.inflate(R.layout.fragment_auto, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAutoBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, reported below.
        int id;
        missingId: {
            id = R.id.app_bar_layout;
            // Each step sets id before the lookup, so id always names the lookup that just failed
            // when the block exits.
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.content_tv;
            TextView contentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.empty_btn;
            Button emptyBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (emptyBtn == null) {
                break missingId;
            }

            id = R.id.empty_content_tv;
            TextView emptyContentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyContentTv == null) {
                break missingId;
            }

            id = R.id.empty_group;
            Group emptyGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (emptyGroup == null) {
                break missingId;
            }

            id = R.id.line;
            // No cast, unlike the other lookups, so only absence fails here.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Every argument is non-null at this point, matching the @NonNull fields. The root
            // cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new FragmentAutoBinding((ConstraintLayout) rootView, appBarLayout, contentTv,
                emptyBtn, emptyContentTv, emptyGroup, line, recyclerView, refreshLayout, titleTv,
                toolbar);
        }
        // If app_bar_layout and title_tv are both absent, the exit happens at the first check, so
        // the message names only the one ending in id/app_bar_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
