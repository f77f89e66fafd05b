/*
 * Binds the fragment_area layout: a toolbar inside an app bar, a swipe-to-refresh list, and an
 * empty-state button, text and group. bind resolves all seven children in declaration order and
 * builds the binding only after every lookup succeeds. If a lookup fails, it throws with the name
 * of the first missing id. The inflate overloads always end by calling bind on a freshly inflated
 * root, so the same checks apply whichever entry point is used. Fields are final and public, while
 * the root stays private behind getRoot.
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

public final class FragmentAreaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final Button emptyBtn;

    @NonNull
    public final TextView emptyContentTv;

    /**
     * A ConstraintLayout Group sets the visibility of the views it references together, so one
     * call on emptyGroup can show or hide the whole empty state.
     */
    @NonNull
    public final Group emptyGroup;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The SwipeRefreshLayout and the RecyclerView are bound as separate fields, so refresh
     * callbacks and the list adapter are wired independently.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final Toolbar toolbar;

    private FragmentAreaBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appbarLayout, @NonNull Button emptyBtn,
            @NonNull TextView emptyContentTv, @NonNull Group emptyGroup,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.emptyBtn = emptyBtn;
        this.emptyContentTv = emptyContentTv;
        this.emptyGroup = emptyGroup;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, because a true value would make inflate return
        // the parent and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_area, parent, false);
        // Requires a non-null parent when true; otherwise parent.addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAreaBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, reported below.
        int id;
        missingId: {
            id = R.id.appbar_layout;
            // Order matters only for reporting. If empty_btn and toolbar are both missing, the
            // loop exits at empty_btn, after appbar_layout succeeds, and only empty_btn is named.
            AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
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

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentAreaBinding((ConstraintLayout) rootView, appbarLayout, emptyBtn,
                emptyContentTv, emptyGroup, recyclerView, refreshLayout, toolbar);
        }
        // For example, a missing refresh_layout leaves id set to R.id.refresh_layout, giving
        // "Missing required view with ID: " followed by a name ending in id/refresh_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
