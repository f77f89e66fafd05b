/*
 * Holds a lazily created activity component for BindPhoneActivity, guarded by double-checked
 * locking on componentLock. The constructor hands this activity to a BindPhoneInjectListener
 * registered for context availability, so the listener runs during ComponentActivity's onCreate
 * dispatch. The public injected flag starts false.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.personal;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

import com.alnonix.lmiotappv4.base.BaseActivity;

import app.personal.BindPhoneInjectListener;

/**
 * Hilt base of BindPhoneActivity: injects it once its context is available (BindPhoneInjectListener) and
 * gives it Hilt's view-model factory.
 */
public abstract class Hilt_BindPhoneActivity extends BaseActivity implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_BindPhoneActivity() {
    addOnContextAvailableListener(new BindPhoneInjectListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked check handles the common case; the repeated check inside the lock ensures only
    // one manager is built if two threads arrive first together.
    if (componentManager == null) {
      synchronized (componentLock) {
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
