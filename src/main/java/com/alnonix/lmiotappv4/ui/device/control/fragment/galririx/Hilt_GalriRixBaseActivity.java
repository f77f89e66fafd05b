/*
 * Injection base for the GalriRix screens. The constructor registers a GalriRixBaseCallback
 * holding this activity. inject() hands the activity to the component's onGalriRixBaseReady at
 * most once per instance. The component comes from a lazily created ActivityComponentManager
 * guarded by double-checked locking, and ViewModels come from Hilt's activity factory wrapping the
 * inherited one.
 */
package com.alnonix.lmiotappv4.ui.device.control.fragment.galririx;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

import app.galririx.GalriRixBaseCallback;

import app.galririx.GalriRixBaseListener;

import com.alnonix.lmiotappv4.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;



public abstract class Hilt_GalriRixBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    /**
     * Flipped to true on the first inject() call; later calls then do nothing.
     */
    public boolean injected = false;

    public Hilt_GalriRixBaseActivity() {
        super();
        // Listener called once the context is available.
        addOnContextAvailableListener(new GalriRixBaseCallback(this));
    }

    /**
     * Public and overridable: a subclass that overrides this without calling super replaces this
     * body, and onGalriRixBaseReady is then never called for that object.
     */
    public void inject() {
        if (!injected) {
            // Set before the component call, so a re-entrant inject() from inside
            // onGalriRixBaseReady returns at once. The cast requires this object to be a
            // GalriRixBaseActivity.
            injected = true;
            ((GalriRixBaseListener) generatedComponent()).onGalriRixBaseReady((GalriRixBaseActivity) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                // Re-checked under the lock so concurrent first calls still share one manager.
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
