/*
 * Prepares the device detail screen for dependency injection. The constructor registers a
 * DeviceDetailContextListener that holds this activity. generatedComponent builds a single
 * ActivityComponentManager lazily, using a volatile field and a synchronized re-check, and
 * getDefaultViewModelProviderFactory hands the inherited factory to Hilt to wrap.
 */
package com.alnonix.lmiotappv4.ui.device.detail;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

import com.alnonix.lmiotappv4.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.devicedetail.DeviceDetailContextListener;



public abstract class Hilt_DeviceDetailActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Read without locking on the fast path, which is why it is volatile.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    /**
     * The listener is added before any context exists and is invoked by the framework once it
     * does.
     */
    public Hilt_DeviceDetailActivity() {
        super();
        // Listener called once the context is available.
        addOnContextAvailableListener(new DeviceDetailContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                // Second check under the lock: a thread that queued behind the creating thread
                // finds the manager already set.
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
