/*
 * Gives MainActivity, on top of BaseActivity, a lazily built activity component. A listener
 * registered in the constructor injects the activity when its context first becomes available,
 * casting the component to MainActivity_GeneratedInjector for that call. View models come from a
 * factory that wraps the inherited default.
 */
package com.alnonix.lmiotappv4.ui.main;

import androidx.lifecycle.ViewModelProvider;

import com.alnonix.lmiotappv4.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of MainActivity: its component comes from the activity component manager, which injects the
 * activity once its context is available and gives its view models the component's factory.
 */
public abstract class Hilt_MainActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public Hilt_MainActivity() {
        super();
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists; the second check under the lock
        // stops two first callers from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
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
