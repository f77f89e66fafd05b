package com.alnonix.lmiotappv4.ui.test;

import androidx.lifecycle.ViewModelProvider;

import com.alnonix.lmiotappv4.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import mb.b_2;
import app.test.coroutines.TestMonitorDateReportInjector;

public abstract class Hilt_TestMonitorDateReportActivity extends BaseActivity implements b_2 {

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_TestMonitorDateReportActivity() {
    // Registered in the constructor because a context-available listener only fires if it is added
    // before the activity's context becomes available; added later, injection would never run.
    addOnContextAvailableListener(new TestMonitorDateReportInjector(this));
  }

  @Override
  public final Object g() {
    // Lazily create the component manager (double-checked locking)
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock so two threads that both saw null still create just one
        // manager.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return kb.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
