/*
 * Abstract BaseActivity subclass that exposes an activity component through one
 * ActivityComponentManager and routes view-model creation through Hilt's activity factory. Its
 * constructor adds a TestEntranceInjector, which runs when androidx makes the context available.
 */
package com.alnonix.lmiotappv4.ui.test;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

import com.alnonix.lmiotappv4.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import app.test.coroutines.TestEntranceInjector;

public abstract class Hilt_TestEntranceActivity extends BaseActivity implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_TestEntranceActivity() {
    addOnContextAvailableListener(new TestEntranceInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // Lazily create the component manager (double-checked locking)
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under componentLock because another thread may have created the manager
        // between the volatile read and acquiring the lock; without this check two managers could
        // exist.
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
