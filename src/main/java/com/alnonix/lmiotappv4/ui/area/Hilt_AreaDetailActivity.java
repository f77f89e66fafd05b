/*
 * Sets up dependency injection for the area detail screen. The constructor registers an
 * AreaDetailInjector for the context-available event. generatedComponent creates one
 * ActivityComponentManager on demand, guarded by a volatile field and a lock. The view-model
 * factory is routed through Hilt so this screen's ViewModels can be supplied by injection.
 */
package com.alnonix.lmiotappv4.ui.area;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

import areainjection.AreaDetailInjector;

import com.alnonix.lmiotappv4.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;



public abstract class Hilt_AreaDetailActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;

    /**
     * Used only to serialize the first creation of componentManager.
     */
    public final Object lock = new Object();

    public boolean injected = false;

    /**
     * Registering in the constructor puts the listener in place before the framework hands the
     * activity its context.
     */
    public Hilt_AreaDetailActivity() {
        super();
        // Listener called once the context is available.
        addOnContextAvailableListener(new AreaDetailInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                // Second null check under the lock stops two racing threads from each building a
                // manager; the loser of the race reuses the winner's.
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
