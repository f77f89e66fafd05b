/*
 * Adds Hilt injection on top of BaseActivity for the activity that extends it. The constructor
 * hooks the injector onto context availability, generatedComponent makes the component manager on
 * first call and reuses it after, and the default view model factory comes back wrapped by Hilt.
 */
package com.taltatro.app.oem.taltatro.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import com.alnonix.lmiotappv4.base.BaseActivity;

import app.ui.settings.TaltatroHomeSettingsInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of TaltatroHomeSettingsActivity: its component comes from the activity component manager, and
 * TaltatroHomeSettingsInjector asks it to inject the activity once the context is available.
 */
public abstract class Hilt_TaltatroHomeSettingsActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Written once under the lock; volatile makes that write visible to the unlocked read in
     * generatedComponent.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public Hilt_TaltatroHomeSettingsActivity() {
        super();
        addOnContextAvailableListener(new TaltatroHomeSettingsInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // A double check: the outer test avoids locking once the manager exists, and the inner
        // test keeps racing threads from making two.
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
        // The factory from the superclass is passed in as the fallback for Hilt's activity
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
