/*
 * Implements an AppCompat ActionMode drawn in an ActionBarContextView, with menu behavior handed
 * to an ActionMode.Callback. The constructor builds a MenuBuilder on the view's context and
 * registers itself as that menu's callback, so item taps reach onActionItemClicked and menu mode
 * changes rerun onPrepareActionMode and open the overflow menu. Title, subtitle and custom view
 * live in the view; only a weak reference to the custom view is kept here.
 */
package ui.actionmode;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.view.ActionMode;

import java.lang.ref.WeakReference;

public class ActionModeImpl extends ActionMode
        implements MenuBuilder.Callback {

    public Context context;

    /**
     * Set once by finish so the destroy callback runs at most once.
     */
    public boolean finished;

    public ActionMode.Callback callback;

    public ActionBarContextView actionBarView;

    public WeakReference<View> customViewRef;

    public MenuBuilder menu;

    public ActionModeImpl(Context context, ActionBarContextView actionBarView,
                          ActionMode.Callback callback, boolean preferProgress) {

        this.context = context;

        this.actionBarView = actionBarView;
        this.callback = callback;

        menu = new MenuBuilder(actionBarView.getContext());

        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items without their own setting show as
        // actions when space allows.
        menu.setDefaultShowAsAction(1);
        menu.setCallback(this);

    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {

        return callback.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {

        invalidate();

        actionBarView.showOverflowMenu();


    }

    @Override
    public void finish() {

        // A second finish returns here without calling onDestroyActionMode again.
        if (finished)
            return;

        finished = true;

        callback.onDestroyActionMode(this);
    }

    @Override
    public View getCustomView() {

        WeakReference<View> ref;

        // The weak reference can be cleared once the view is collected, in which case this returns
        // null even after setCustomView.
        return (ref = customViewRef) != null ? ref.get() : null;
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // Builds a new inflater on each call, tied to the view's context.
        return new SupportMenuInflater(actionBarView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return actionBarView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return actionBarView.getTitle();
    }

    @Override
    public void invalidate() {
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public boolean isTitleOptional() {
        return actionBarView.isTitleOptional();
    }

    @Override
    public void setCustomView(View view) {

        actionBarView.setCustomView(view);

        // Passing null clears the reference, so getCustomView then returns null.
        customViewRef = (view != null ? new WeakReference<>(view) : null);
    }

    @Override
    public void setSubtitle(int resId) {
        // The string is resolved with the constructor's context, not the view's.
        String string = context.getString(resId);
        actionBarView.setSubtitle(string);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        actionBarView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(int resId) {
        String string = context.getString(resId);
        actionBarView.setTitle(string);
    }

    @Override
    public void setTitle(CharSequence title) {
        actionBarView.setTitle(title);
    }

    @Override
    public void setTitleOptionalHint(boolean optional) {
        super.setTitleOptionalHint(optional);
        actionBarView.setTitleOptional(optional);
    }
}
