/*
 * Abstract BaseDeviceFragment that connects Hilt's FragmentComponentManager to the fragment
 * lifecycle. On attach it lazily wraps the host context and injects the fragment once through
 * ServiceInjector, casting itself to InfraredTransponderFragment. Any other concrete type
 * therefore throws ClassCastException during attach. The wrapped context is then handed out by
 * getContext and used by the layout inflater, and the view-model factory is wrapped too, so every
 * dependency lookup from this fragment goes through one component.
 */
package app.device.infrared;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.device.BaseDeviceFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragmentBaseH extends BaseDeviceFragment
        implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked lock in generatedComponent never exposes a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped to true before the injection call, so one fragment instance is injected at most once
     * even if injection throws.
     */
    public boolean injected = false;

    public HiltFragmentBaseH(int i1) {
        super(i1);
    }

    @Override
    public final Object generatedComponent() {
        // The second null check under componentLock ensures only one manager is ever created, even
        // with concurrent first calls.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only while the fragment has never been attached. Once a wrapper exists it
        // is returned even after the superclass context is cleared.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to Hilt so view models can receive dependencies from this fragment's
        // component, and falls back to the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Lazily built and kept. The context passed to a later attach is not rewrapped.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the superclass inflater so views inflated by this fragment can look up its
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((ServiceInjector) generatedComponent()).injectService((InfraredTransponderFragment) this);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when an existing wrapper belongs to a different activity
        // than the one now attaching.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }
}
