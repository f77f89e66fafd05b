/*
 * Lets a component inject dependencies into a given PushMessageReceiver.
 */
package app.push;

import com.taltatro.app.business.jpush.PushMessageReceiver;

public interface PushReceiverInjector {
    void inject(PushMessageReceiver pushMessageReceiver);
}
