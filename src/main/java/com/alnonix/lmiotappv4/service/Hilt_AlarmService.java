/*
 * Gives the alarm service its dependencies. The component is built on first request and used to
 * inject the service exactly once, inside onCreate, before the platform's Service.onCreate runs.
 */
package com.alnonix.lmiotappv4.service;

import dagger.hilt.internal.GeneratedComponentManager;
import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;


import r6.AlarmServiceComponent;

public abstract class Hilt_AlarmService extends Service implements GeneratedComponentManager<Object> {
    /**
     * volatile so that a thread reading a non-null manager without taking the lock still sees it
     * fully constructed.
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
        // The flag is set before injecting, so a repeated onCreate on the same instance skips
        // injection. The cast assumes this object is an AlarmService; any other subclass would
        // throw ClassCastException.
        if (!injected) {
            injected = true;
            ((AlarmServiceComponent) generatedComponent()).injectAlarmService((AlarmService) this);
        }
        super.onCreate();
    }
}
