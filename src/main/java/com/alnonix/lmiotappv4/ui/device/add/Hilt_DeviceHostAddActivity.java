/*
 * Prepares the add-host-device screen for injection. The constructor attaches a
 * DeviceHostAddContextListener that receives this activity. generatedComponent lazily makes one
 * ActivityComponentManager using double-checked locking on lock.
 * getDefaultViewModelProviderFactory passes the inherited factory to Hilt, so ViewModels can be
 * resolved through the activity's component.
 */
package com.alnonix.lmiotappv4.ui.device.add;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

import com.alnonix.lmiotappv4.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.device.inject.DeviceHostAddContextListener;



public abstract class Hilt_DeviceHostAddActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile lets the unlocked null check in generatedComponent see a manager that another
     * thread has fully published.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    /**
     * The listener gets a reference to this activity at construction, before any context exists.
     */
    public Hilt_DeviceHostAddActivity() {
        super();
        // Listener called once the context is available.
        addOnContextAvailableListener(new DeviceHostAddContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    // Reached only by the first thread to find the field still null while holding
                    // the lock; others reuse its manager.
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
