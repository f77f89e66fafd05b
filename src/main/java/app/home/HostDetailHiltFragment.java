/*
 * Hilt attach layer over PersonalFragment2 that keeps its own context wrapper and injected flag,
 * and injects itself through HostDetailInjector as a PersonalFragment. The component comes from
 * the inherited generatedComponent. getContext and the inflater hand out contexts wrapped around
 * this fragment.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HostDetailHiltFragment extends PersonalFragment2 {

    /**
     * Hides any same-named parent field; built from the parent's getContext on the first attach or
     * the first getContext call.
     */
    public ContextWrapper contextWrapper;
    public boolean injected = false;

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
        // A wrapper from an earlier attach must belong to the activity now attaching, or the check
        // fails.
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
        // Once built, the wrapper is returned even when the parent's getContext has become null.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initOwnContextWrapper();
        return contextWrapper;
    }

    @Override
    public void inject() {
        if (!injected) {
            // This class's own flag, checked and set before the call, so the two onAttach
            // overloads inject only once.
            injected = true;
            ((HostDetailInjector) generatedComponent()).inject((PersonalFragment) this);
        }
    }

}
