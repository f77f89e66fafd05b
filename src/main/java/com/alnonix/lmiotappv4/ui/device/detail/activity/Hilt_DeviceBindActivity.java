/*
 * Adds injection support to the device bind screen. A DeviceBindContextListener built with this
 * activity is registered in the constructor. The activity component manager is made lazily and
 * exactly once via double-checked locking on lock, and ViewModels are created through Hilt's
 * factory, which wraps the inherited one.
 */
package com.alnonix.lmiotappv4.ui.device.detail.activity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

import com.alnonix.lmiotappv4.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import injection.DeviceBindContextListener;



public abstract class Hilt_DeviceBindActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Starts null and is set a single time; volatile lets unlocked readers see that write safely.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    /**
     * The listener is registered before a context is attached, so it is ready when the
     * context-available event fires.
     */
    public Hilt_DeviceBindActivity() {
        super();
        // Listener called once the context is available.
        addOnContextAvailableListener(new DeviceBindContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                // Prevents a second manager when several threads pass the outer null check
                // together.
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
