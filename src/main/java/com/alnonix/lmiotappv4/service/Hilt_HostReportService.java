/*
 * Injects the host report service once when it is created. generatedComponent lazily creates a
 * ServiceComponentManager for this service, and onCreate casts that manager's component to
 * HostReportServiceComponent to fill the service's fields before calling super.onCreate.
 */
package com.alnonix.lmiotappv4.service;

import dagger.hilt.internal.GeneratedComponentManager;
import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;


import r6.HostReportServiceComponent;

public abstract class Hilt_HostReportService extends Service implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Fast path without locking; once the manager exists, every later call returns straight
        // through to it.
        if (componentManager == null) {
            synchronized (lock) {
                // Checked again under the lock: if two threads both saw null above, the first one
                // in creates the manager and the second finds it set and reuses it.
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((HostReportServiceComponent) generatedComponent()).injectHostReportService((HostReportService) this);
        }
        super.onCreate();
    }
}
