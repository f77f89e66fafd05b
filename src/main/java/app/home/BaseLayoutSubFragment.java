/*
 * Layer over HomeHostFragment that repeats the attach-time setup with its own context wrapper and
 * injected flag, then injects itself through BaseLayoutSubFragmentInjector as a HomeFragment. It
 * gets its component from the inherited generatedComponent. Its wrapper is built around whatever
 * context the parent's getContext returns.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseLayoutSubFragment extends HomeHostFragment {

    /**
     * Declared here, so it hides any same-named field in the parent, and this class works only
     * with its own copy.
     */
    public ContextWrapper contextWrapper;

    public boolean injected = false;

    public BaseLayoutSubFragment(@LayoutRes int layoutId) {
        super(layoutId);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initOwnContextWrapper();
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
        // Fails once this class's wrapper exists but was built for a different activity than the
        // one attaching now.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initOwnContextWrapper();
        this.inject();
    }

    private void initOwnContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Null comes back only when the parent gives no context and this layer has no wrapper yet.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initOwnContextWrapper();
        return contextWrapper;
    }

    @Override
    public void inject() {
        if (!injected) {
            // Uses a separate flag from the parent's, so calls from either onAttach overload
            // inject at most once as a HomeFragment.
            injected = true;
            ((BaseLayoutSubFragmentInjector) generatedComponent()).inject((HomeFragment) this);
        }
    }

}
