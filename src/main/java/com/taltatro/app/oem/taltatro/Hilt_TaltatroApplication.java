/*
 * Supplies the app-wide Hilt component: the manager builds an AppComponent from this Application
 * through the supplier on first request and returns that same instance afterwards, and onCreate
 * uses it to inject the application.
 */
package com.taltatro.app.oem.taltatro;

import dagger.hilt.internal.GeneratedComponentManager;
import com.alnonix.lmiotappv4.BaseApplication;


import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import app.di.AppComponent;
import app.di.TaltatroApplicationInjector;

public abstract class Hilt_TaltatroApplication extends BaseApplication implements
    GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      new ComponentSupplier() {
        @Override
        public Object get() {
          return new AppComponent(Hilt_TaltatroApplication.this);
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override public void onCreate() {
    ((TaltatroApplicationInjector) generatedComponent()).injectTaltatroApplication((TaltatroApplication) this);
    // Injection runs before super.onCreate, so injected members are already set when the base
    // class's onCreate executes.
    super.onCreate();
  }
}
