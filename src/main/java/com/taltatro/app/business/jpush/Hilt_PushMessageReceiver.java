/*
 * Injects a push receiver's dependencies the first time it receives a broadcast, taking them from
 * the Hilt component held by the Application. The receiver must itself be a PushMessageReceiver,
 * or the cast in the injection call throws ClassCastException.
 */
package com.taltatro.app.business.jpush;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponentManager;

import app.push.PushReceiverInjector;

public abstract class Hilt_PushMessageReceiver extends BroadcastReceiver {

  public volatile boolean injected = false;

  public final Object lock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    // The volatile read skips the lock after the first injection, and the second check inside the
    // lock stops two racing threads from both injecting.
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          Application application = Contexts.getApplication(context.getApplicationContext());
          Object app = application;
          if (!(app instanceof GeneratedComponentManager)) {
            throw new IllegalArgumentException(String.format(
              "Hilt BroadcastReceiver must be attached to an @AndroidEntryPoint Application. Found: %s",
              app.getClass()));
          }
          ((PushReceiverInjector) ((GeneratedComponentManager<?>) app).generatedComponent())
              .inject((PushMessageReceiver) this);
          injected = true;
        }
      }
    }
  }
}
