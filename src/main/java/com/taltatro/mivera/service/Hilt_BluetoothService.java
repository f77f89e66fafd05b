/*
 * generatedComponent creates one ServiceComponentManager per service on first use, by
 * double-checked locking on lock, and returns that manager's component. onCreate casts the
 * component to BluetoothService_GeneratedInjector, passes this service to it, then runs
 * Service.onCreate, so a subclass sees its fields set once its own super.onCreate call returns.
 */
package com.taltatro.mivera.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of BluetoothService: asks the app's service component to fill its injected fields once, before
 * onCreate runs.
 */
public abstract class Hilt_BluetoothService extends Service implements GeneratedComponentManager<Object> {
    /**
     * Volatile so a thread that skips the lock sees a fully built manager.
     */
    public volatile ServiceComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag stops a repeated onCreate on the same instance from injecting a second time.
        if (!injected) {
            injected = true;
            ((BluetoothService_GeneratedInjector) generatedComponent()).injectBluetoothService((BluetoothService) this);
        }
        super.onCreate();
    }
}
