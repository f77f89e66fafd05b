/*
 * Gives DownloadActivity one activity component, built on the first generatedComponent call and
 * reused after. A DownloadInjectListener created with this activity is registered in the
 * constructor, so it is attached before onCreate dispatches the available context. The public
 * injected flag begins false, and view models are built through Hilt's wrapper around the
 * inherited factory.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.personal;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

import com.alnonix.lmiotappv4.base.BaseActivity;

import app.personal.DownloadInjectListener;

/**
 * Hilt base of DownloadActivity: injects it once its context is available (DownloadInjectListener) and
 * gives it Hilt's view-model factory.
 */
public abstract class Hilt_DownloadActivity extends BaseActivity implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_DownloadActivity() {
    addOnContextAvailableListener(new DownloadInjectListener(this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Only reached while the field is still null under componentLock, so a second thread
          // that lost the race reuses this manager.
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
