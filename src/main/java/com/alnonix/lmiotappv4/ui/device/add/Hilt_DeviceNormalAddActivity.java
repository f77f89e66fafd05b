/*
 * Connects the normal device-add screen to dependency injection. A DeviceNormalAddContextListener
 * for this activity is registered when the object is built. The component manager is created at
 * most once, on the first generatedComponent call, and ViewModel creation goes through Hilt's
 * activity factory layered on the inherited default.
 */
package com.alnonix.lmiotappv4.ui.device.add;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

import com.alnonix.lmiotappv4.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.device.inject.DeviceNormalAddContextListener;



public abstract class Hilt_DeviceNormalAddActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Null until the first generatedComponent call; after that it always refers to the same
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    /**
     * Registered here, so the listener exists before the activity is given a context.
     */
    public Hilt_DeviceNormalAddActivity() {
        super();
        // Listener called once the context is available.
        addOnContextAvailableListener(new DeviceNormalAddContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // With two threads racing, both may pass the outer check, but only one can see null
            // inside this block.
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
