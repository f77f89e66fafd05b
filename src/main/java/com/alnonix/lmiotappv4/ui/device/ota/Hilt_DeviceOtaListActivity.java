/*
 * Base activity that gives its subclass a lazily built Hilt activity component and a view-model
 * factory drawn from it. The constructor registers OtaListActivityInjectorImpl to run once a
 * context is available, and generatedComponent builds the ActivityComponentManager on first call
 * and reuses it afterwards.
 */
package com.alnonix.lmiotappv4.ui.device.ota;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

import com.alnonix.lmiotappv4.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import ota.OtaListActivityInjectorImpl;



public abstract class Hilt_DeviceOtaListActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public Hilt_DeviceOtaListActivity() {
        super();
        // Listener called once the context is available.
        addOnContextAvailableListener(new OtaListActivityInjectorImpl(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field skips the lock once set, and the recheck
        // under lock keeps two racing threads from creating two managers.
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
        // Wraps the superclass factory so view models are created through the activity component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
