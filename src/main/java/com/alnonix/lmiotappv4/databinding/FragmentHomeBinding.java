/*
 * Binds the home screen's layout, which is a collapsing app bar over a swipe-to-refresh list, to
 * typed fields on one immutable object. inflate produces the view tree and delegates to bind. bind
 * looks up thirteen children by ID in declaration order and hands them to the private constructor.
 * If any of them is absent, it throws instead of returning a partial binding. The root is a
 * CoordinatorLayout, and getRoot returns it with that type.
 */
package com.alnonix.lmiotappv4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.alnonix.lmiotappv4.R;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * The app bar, collapsing toolbar and toolbar are three separate views that are nested in the
     * layout. Each one is still found by its own ID lookup from the root rather than through its
     * parent.
     */
    public final AppBarLayout appBarLayout;
    public final ImageView backgroundIv;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    public final TextView hostConnectTv;
    public final Button hostEmptyBtn;
    /**
     * A container for the empty-host state, with hostEmptyBtn among the views found under the same
     * root. Nothing in this class shows or hides it.
     */
    public final LinearLayout hostEmptyLayout;
    public final ImageView hostListIconIv;
    public final ImageButton hostMenuBtn;
    public final TextView hostMsgTv;
    /**
     * The list and the SwipeRefreshLayout that wraps it are bound as separate fields. Refresh
     * callbacks and adapters must be set on each of them by the caller.
     */
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Private and returned by getRoot. It is the same CoordinatorLayout that bind received.
     */
    private final CoordinatorLayout rootView;
    public final TextView titleTv;
    public final Toolbar toolbar;

    /**
     * Only bind calls this, with arguments that have all passed null checks, so no field is ever
     * null. The order of same-typed parameters, such as the two ImageViews and the three
     * TextViews, must match bind's call exactly, or the fields would be silently swapped.
     */
    private FragmentHomeBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout2, ImageView imageView, CollapsingToolbarLayout collapsingToolbarLayout2, TextView textView, Button button, LinearLayout linearLayout, ImageView imageView2, ImageButton imageButton, TextView textView2, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout, TextView textView3, Toolbar toolbar2) {
        this.rootView = coordinatorLayout;
        this.appBarLayout = appBarLayout2;
        this.backgroundIv = imageView;
        this.collapsingToolbarLayout = collapsingToolbarLayout2;
        this.hostConnectTv = textView;
        this.hostEmptyBtn = button;
        this.hostEmptyLayout = linearLayout;
        this.hostListIconIv = imageView2;
        this.hostMenuBtn = imageButton;
        this.hostMsgTv = textView2;
        this.recyclerView = recyclerView2;
        this.refreshLayout = swipeRefreshLayout;
        this.titleTv = textView3;
        this.toolbar = toolbar2;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Without a parent, the root's layout_* attributes get no LayoutParams at inflation time.
     */
    public static FragmentHomeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup only supplies LayoutParams during inflation, because attachToRoot is always false.
     * When z is true the view is then added explicitly, and viewGroup must be non-null for that
     * addView call.
     */
    public static FragmentHomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup sets i first, so on any null the code skips straight to the throw with i naming
     * that ID. Lookups search the views beneath view. A view found with the wrong class fails its
     * cast with a ClassCastException instead.
     */
    public static FragmentHomeBinding bind(View view) {
        // The app bar is checked first, so when several views are missing the message names the
        // earliest one in this order.
        int i = R.id.app_bar_layout;
        AppBarLayout appBarLayout2 = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_layout);
        if (appBarLayout2 != null) {
            i = R.id.background_iv;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.background_iv);
            if (imageView != null) {
                i = R.id.collapsing_toolbar_layout;
                CollapsingToolbarLayout collapsingToolbarLayout2 = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, R.id.collapsing_toolbar_layout);
                if (collapsingToolbarLayout2 != null) {
                    i = R.id.host_connect_tv;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.host_connect_tv);
                    if (textView != null) {
                        i = R.id.host_empty_btn;
                        Button button = (Button) ViewBindings.findChildViewById(view, R.id.host_empty_btn);
                        if (button != null) {
                            i = R.id.host_empty_layout;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.host_empty_layout);
                            if (linearLayout != null) {
                                i = R.id.host_list_icon_iv;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.host_list_icon_iv);
                                if (imageView2 != null) {
                                    i = R.id.host_menu_btn;
                                    ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.host_menu_btn);
                                    if (imageButton != null) {
                                        i = R.id.host_msg_tv;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.host_msg_tv);
                                        if (textView2 != null) {
                                            i = R.id.recycler_view;
                                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                                            if (recyclerView2 != null) {
                                                i = R.id.refresh_layout;
                                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.refresh_layout);
                                                if (swipeRefreshLayout != null) {
                                                    i = R.id.title_tv;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.title_tv);
                                                    if (textView3 != null) {
                                                        i = R.id.toolbar;
                                                        Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                        if (toolbar2 != null) {
                                                            // Reached only after all thirteen lookups succeed.
                                                            // The final cast requires the tree's root to be a
                                                            // CoordinatorLayout.
                                                            return new FragmentHomeBinding((CoordinatorLayout) view, appBarLayout2, imageView, collapsingToolbarLayout2, textView, button, linearLayout, imageView2, imageButton, textView2, recyclerView2, swipeRefreshLayout, textView3, toolbar2);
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
                }
            }
        }
        // The message ends with the missing view's resource entry. For example, if the toolbar
        // alone is absent, i holds R.id.toolbar and the message ends with "id/toolbar".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
