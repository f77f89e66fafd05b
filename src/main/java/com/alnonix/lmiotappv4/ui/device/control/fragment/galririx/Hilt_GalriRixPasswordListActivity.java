/*
 * Gives the GalriRix password list screen its injection setup. A GalriRixPasswordListCallback for
 * this activity is added as a context-available listener in the constructor. The
 * ActivityComponentManager is built on the first generatedComponent call under double-checked
 * locking, and ViewModels are obtained through Hilt's wrapper around the superclass factory.
 */
package com.alnonix.lmiotappv4.ui.device.control.fragment.galririx;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

import app.galririx.GalriRixPasswordListCallback;

import com.alnonix.lmiotappv4.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;



public abstract class Hilt_GalriRixPasswordListActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile makes the unlocked read in generatedComponent see a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    /**
     * The callback receives this activity now and is run later by the framework.
     */
    public Hilt_GalriRixPasswordListActivity() {
        super();
        // Listener called once the context is available.
        addOnContextAvailableListener(new GalriRixPasswordListCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                // Without this second check, two threads that both saw null would each build a
                // separate manager.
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
