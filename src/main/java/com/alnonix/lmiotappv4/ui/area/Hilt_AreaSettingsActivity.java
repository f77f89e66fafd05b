/*
 * Wires dependency injection into the area settings screen. An AreaSettingsInjector built around
 * this activity is added as a context-available listener in the constructor. The activity
 * component manager is created lazily in generatedComponent, and the default ViewModel factory is
 * replaced with Hilt's activity factory, which wraps the superclass factory.
 */
package com.alnonix.lmiotappv4.ui.area;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

import areainjection.AreaSettingsInjector;

import com.alnonix.lmiotappv4.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;



public abstract class Hilt_AreaSettingsActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Written once under lock and then only read; volatile makes that single write visible to
     * readers that skip the lock.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    /**
     * The listener holds this activity, so it can reach generatedComponent after the context is
     * attached.
     */
    public Hilt_AreaSettingsActivity() {
        super();
        // Listener called once the context is available.
        addOnContextAvailableListener(new AreaSettingsInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                // Re-checked inside synchronized so concurrent first calls still yield a single
                // manager instance.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
    }
}
