/*
 * Builds HostListBackupRedundantDeleteWorker instances for WorkManager through Hilt's assisted
 * worker factory, handing each worker the client from the app component's mqttClient provider.
 */
package app.di;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.alnonix.lmiotappv4.service.HostListBackupRedundantDeleteWorker;

public class HostListBackupRedundantDeleteWorkerFactory implements WorkerAssistedFactory {
  public final AppComponent delegate;

  public HostListBackupRedundantDeleteWorkerFactory(AppComponent delegate) {
    this.delegate = delegate;
  }

  @Override
  public ListenableWorker create(Context appContext, WorkerParameters params) {
    // get() is called on every create call, so the client is fetched per worker and not at factory
    // construction.
    return new HostListBackupRedundantDeleteWorker(appContext, params, delegate.self.mqttClient.get());
  }
}
