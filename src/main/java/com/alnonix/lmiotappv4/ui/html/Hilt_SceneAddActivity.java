/*
 * Gives SceneAddActivity its activity component, created lazily on the first generatedComponent
 * call and cached in componentManager. Injection runs from a listener added in the constructor:
 * the first time a context is available it casts the component to AppComponent.ActivityC and calls
 * injectSceneAdd, so members are ready when onCreate continues. The default view-model factory is
 * wrapped rather than replaced, keeping the inherited one as fallback.
 */
package com.alnonix.lmiotappv4.ui.html;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of SceneAddActivity: builds the activity component lazily, injects the activity's JS bridge
 * (AddSceneAndroidJs) once its context is available, and gives its view models the component's factory.
 */
public abstract class Hilt_SceneAddActivity extends WebActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public Hilt_SceneAddActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                if (!injected) {
                    // Set before injecting, so a later dispatch returns without injecting again; a
                    // subclass other than SceneAddActivity, or a component lacking ActivityC,
                    // makes the cast throw ClassCastException.
                    injected = true;
                    ((AppComponent.ActivityC) generatedComponent()).injectSceneAdd((SceneAddActivity) Hilt_SceneAddActivity.this);
                }
            }
        });
    }

    @Override
    public final Object generatedComponent() {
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
