/*
 * Abstract loading fragment that owns a Hilt fragment component and, on attach, wraps its context
 * and injects itself as an AreaFragment through FragmentComponent. The component manager is
 * created on the first generatedComponent call and reused for every later lookup. getContext, the
 * layout inflater and the default view-model factory all go through this fragment's wrapper or
 * Hilt's fragment factory.
 */
package app.home;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.device.BaseLoadingFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class ComponentFragmentBase extends BaseLoadingFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    /**
     * Stays null until generatedComponent first runs; volatile lets other threads see the manager
     * once it is published.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ComponentFragmentBase(@LayoutRes int layoutId) {
        super(layoutId);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContextWrapper();
        this.inject();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Fails if this fragment already holds a wrapper tied to another activity, so one instance
        // cannot be carried between activities.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        this.inject();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: after the first call the lock is never taken again, and two
        // racing first calls still build only one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // For example, before attach both values are null and the method returns null; after the
        // first attach it keeps returning the same wrapper.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform default factory in Hilt's fragment factory so that Hilt-injected view
        // models can be created for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    // Hands this fragment to its component once.
    public void inject() {
        if (!injected) {
            // The flag flips before the component call, so the pair of overloads in one attach,
            // and any later re-attach, inject only once.
            injected = true;
            ((FragmentComponent) generatedComponent()).inject((AreaFragment) this);
        }

    }

}
