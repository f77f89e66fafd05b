/*
 * Builds CheckAppUpdateWorker instances for WorkManager through Hilt's assisted worker factory,
 * handing each worker the service from the app component's alnonixService provider.
 */
package app.di;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.alnonix.lmiotappv4.service.CheckAppUpdateWorker;

public class CheckAppUpdateWorkerFactory implements WorkerAssistedFactory {
  public final AppComponent delegate;

  public CheckAppUpdateWorkerFactory(AppComponent delegate) {
    this.delegate = delegate;
  }

  @Override
  public ListenableWorker create(Context appContext, WorkerParameters params) {
    // get() is called on every create call, not once when the factory is built.
    return new CheckAppUpdateWorker(appContext, params, delegate.self.alnonixService.get());
  }
}
