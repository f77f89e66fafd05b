/*
 * Sets up injection for the mutual control screen. The constructor registers a
 * MutualControlContextListener for this activity. generatedComponent makes one
 * ActivityComponentManager on first use, with double-checked locking so concurrent callers share
 * it, and getDefaultViewModelProviderFactory lets Hilt supply ViewModels ahead of the inherited
 * factory.
 */
package com.alnonix.lmiotappv4.ui.device.detail.activity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

import com.alnonix.lmiotappv4.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import injection.MutualControlContextListener;



public abstract class Hilt_MutualControlActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile so the unsynchronized null check observes a completely constructed manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    /**
     * Registered during construction, ahead of the framework attaching the context.
     */
    public Hilt_MutualControlActivity() {
        super();
        // Listener called once the context is available.
        addOnContextAvailableListener(new MutualControlContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                // Re-checked inside the lock: of two threads racing on first use, only one creates
                // the manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
