/*
 * Sets up injection for the infrared child-creation screen. An ActivityInjectCallback wrapping
 * this activity is registered at construction time. generatedComponent creates the activity's
 * component manager only once, even when called from several threads, and the ViewModel factory is
 * rerouted through Hilt's activity factory over the inherited default.
 */
package com.alnonix.lmiotappv4.ui.device.control.fragment.infraredtransponder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

import app.device.infrared.ActivityInjectCallback;

import com.alnonix.lmiotappv4.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;



public abstract class Hilt_InfraredChildCreateActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Assigned exactly once, inside the synchronized block; volatile publishes that write to
     * threads that skip the lock.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    /**
     * Registration happens before the activity has a context, so the callback is in place when the
     * context arrives.
     */
    public Hilt_InfraredChildCreateActivity() {
        super();
        // Listener called once the context is available.
        addOnContextAvailableListener(new ActivityInjectCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    // Only the first thread to find null while holding the lock builds the
                    // manager; later threads reuse it.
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
