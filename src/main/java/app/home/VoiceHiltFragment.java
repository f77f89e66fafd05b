/*
 * Sets up Hilt injection for a fragment by hand. On attach it wraps the context, then injects once
 * by casting its component to DeviceFragmentInjector and passing itself as a VoiceFragment, so
 * only a VoiceFragment subclass can attach without a ClassCastException. The component manager is
 * created lazily on first use. The wrapped context also serves getContext, the layout inflater and
 * the default ViewModel factory.
 */
package app.home;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.device.BaseLoadingFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class VoiceHiltFragment extends BaseLoadingFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    /**
     * volatile together with componentLock lets generatedComponent create the manager only once,
     * even when it is called from several threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads call inject, and this flag keeps the component from injecting twice.
     */
    public boolean injected = false;

    public VoiceHiltFragment(@LayoutRes int layoutId) {
        super(layoutId);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContextWrapper();
        this.inject();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // A second attach must be to the activity the wrapper was built on; attaching the same
        // instance to another activity fails here.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        this.inject();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Built from super.getContext() because this class's getContext returns the wrapper
            // itself.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach both are null, so callers get null rather than a wrapper around
        // nothing.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one so that Hilt view models can be created in this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    // Hands this fragment to its component once.
    public void inject() {
        if (!injected) {
            injected = true;
            ((DeviceFragmentInjector) generatedComponent()).inject((VoiceFragment) this);
        }
    }

}
