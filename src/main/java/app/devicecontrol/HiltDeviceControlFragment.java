/*
 * Lets a BaseDeviceFragment take part in Hilt injection. A FragmentComponentManager is built
 * lazily and supplies the component. On attach, the fragment wraps its host context and has that
 * component inject it. getContext and the layout inflater both hand out Hilt-wrapped contexts, so
 * lookups and inflated views see the fragment component. Because inject() casts this to
 * ElectricMeterFragment, every concrete subclass must be one. The injected flag limits injection
 * to the first attach.
 */
package app.devicecontrol;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.device.BaseDeviceFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

/**
 * Hilt base for MeterControlFragment: wraps the context and injects on attach.
 */
public abstract class HiltDeviceControlFragment extends BaseDeviceFragment implements GeneratedComponentManager<Object> {

    /**
     * Built once from the host context by ensureContextWrapper and then reused; it stays null
     * until the fragment first has a context.
     */
    public ContextWrapper fragmentContext; // Component Context
    /**
     * volatile so that the double-checked creation in generatedComponent hands other threads a
     * fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set before injection runs, so a second onAttach call does not inject the fields again.
     */
    public boolean injected = false;

    public HiltDeviceControlFragment(int layout) {
        super(layout);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach there is no base context to wrap, so null is returned as a plain
        // Fragment would; once a wrapper exists, it keeps being returned.
        if (super.getContext() == null && fragmentContext == null) {
            return null;
        }
        ensureContextWrapper();
        return fragmentContext;
    }

    /*
     * Factory for Hilt Fragments
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that ViewModels requested by this fragment can be built by
        // Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (fragmentContext == null) {
            Context fragContext = super.getContext();
            fragmentContext = FragmentComponentManager.createContextWrapper(fragContext, this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rebuilt on a Hilt-wrapped context so views inflated for this fragment
        // can reach its component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // Both casts must hold: the component has to implement MeterControlInjector and this
            // object has to be an ElectricMeterFragment, or a ClassCastException is thrown.
            MeterControlInjector injector = (MeterControlInjector) generatedComponent();
            injector.injectMeterControl((ElectricMeterFragment) this);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment is attached again to a different activity, since the cached
        // wrapper would still point at the first one.
        dagger.hilt.internal.Preconditions.checkState(fragmentContext == null
                        || FragmentComponentManager.findActivity(fragmentContext) == activity,
                "onAttach called multiple times with different Context!" + " Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

}
