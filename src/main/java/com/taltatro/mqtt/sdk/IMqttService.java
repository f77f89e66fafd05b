/*
 * Base class for MQTT client implementations. Subclasses supply connect, publish and subscribe;
 * this class keeps the state and message listener lists, the current state code and the server
 * address. onStateChanged logs when debug is on, then notifies listeners on the singleton's
 * message thread handler. Entering state 20003 starts a subscription to the user id topic, retried
 * every 2 seconds while it fails and the state stays 20003, until destroy stops the retry thread.
 */
package com.taltatro.mqtt.sdk;

import com.taltatro.mqtt.sdk.callback.OnMessageArrivedListener;
import com.taltatro.mqtt.sdk.callback.OnMqttActionListener;
import com.taltatro.mqtt.sdk.callback.OnMqttStateChangedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.mqtt.dispatch.MqttLog;

public abstract class IMqttService {
    public String mTag = getClass().getName();

    /**
     * Synchronized so any thread can add or remove listeners while the message thread reads them.
     */
    public final List<OnMqttStateChangedListener> mOnMqttStateChangedListeners
            = Collections.synchronizedList(new ArrayList<>());
    public final List<OnMessageArrivedListener> mOnMessageArrivedListeners
            = Collections.synchronizedList(new ArrayList<>());

    /**
     * Starts at 20001; the resubscribe retry goes ahead only while this field equals 20003.
     */
    public int mCurrentState = 20001;
    public String mServerIp = "";

    /**
     * This thread only times the retry delay; the subscribe itself is posted back to the message
     * thread.
     */
    private final ScheduledExecutorService mUserIdReSubscribeExecutor =
            Executors.newSingleThreadScheduledExecutor();

    public abstract void connect();

    /**
     * shutdownNow cancels any pending resubscribe; a subscribe that fails after this schedules none.
     */
    public void destroy() {
        mUserIdReSubscribeExecutor.shutdownNow();
    }

    public abstract String getServerIp();

    public void addOnMessageArrivedListener(OnMessageArrivedListener onMessageArrivedListener) {
        mOnMessageArrivedListeners.add(onMessageArrivedListener);
    }

    // 订阅失败时，若状态仍为20003，则2秒后重新订阅
    private void autoSubscribeUserId() {
        // Subscribes at qos 0 to the current user id. Success reports state 20011; failure reports
        // 20012 before any retry is scheduled.
        subscribe(TaltatroMqtt.getInstance().getUserId(), 0, new OnMqttActionListener() {
            @Override
            public void onFailure(Throwable cause) {
                onStateChanged(20012, cause);
                // schedule throws RejectedExecutionException once the executor is shut down, so
                // the check must come first.
                if (mUserIdReSubscribeExecutor.isShutdown()) return;
                mUserIdReSubscribeExecutor.schedule(new Runnable() {
                    @Override
                    public void run() {
                        if (getStates() == 20003) {
                            // The state is read again after the delay, and the new attempt runs on
                            // the message thread like the first one.
                            runInMqttMessageThreadHandler(new Runnable() {
                                @Override
                                public void run() {
                                    autoSubscribeUserId();
                                }
                            });
                        }
                    }
                }, 2, TimeUnit.SECONDS);
            }

            @Override
            public void onSuccess() {
                onStateChanged(20011, null);
            }
        });
    }

    public void addOnStateChangedListener(OnMqttStateChangedListener onMqttStateChangedListener) {
        mOnMqttStateChangedListeners.add(onMqttStateChangedListener);
    }

    public void clearOnMessageArrivedListener() {
        mOnMessageArrivedListeners.clear();
    }

    public void clearOnStateChangedListener() {
        mOnMqttStateChangedListeners.clear();
    }

    public int getStates() {
        return mCurrentState;
    }

    public abstract void init();

    public void onStateChanged(int state, Throwable cause) {
        onStateChanged(state, cause, false);
    }

    /**
     * Passing true clears the state listeners inside the same posted task, after they have
     * received this state.
     */
    public void onStateChanged(final int state, final Throwable cause, final boolean clearOnStateChangedListener) {
        final String message = mTag + " state = [" + state + "], cause = [" + cause + "]";
        if (TaltatroMqtt.getInstance().isDebug()) {
            MqttLog.logger.info(message);
        }
        runInMqttMessageThreadHandler(new Runnable() {
            @Override
            public void run() {
                // Iterating from the last index down means a listener that removes itself during
                // its callback does not cause the next one to be skipped.
                for (int i = mOnMqttStateChangedListeners.size() - 1; i >= 0; i--) {
                    mOnMqttStateChangedListeners.get(i).onStateChanged(mServerIp, state, cause);
                }
                if (state == 20003) {
                    autoSubscribeUserId();
                }
                if (clearOnStateChangedListener) {
                    clearOnStateChangedListener();
                }
            }
        });
    }

    public void removeOnMessageArrivedListener(OnMessageArrivedListener onMessageArrivedListener) {
        mOnMessageArrivedListeners.remove(onMessageArrivedListener);
    }

    public void removeOnStateChangedListener(OnMqttStateChangedListener onMqttStateChangedListener) {
        mOnMqttStateChangedListeners.remove(onMqttStateChangedListener);
    }

    public void runInMqttMessageThreadHandler(Runnable runnable) {
        TaltatroMqtt.getInstance().getMqttMessageThreadHandler().execute(runnable);
    }

    public abstract void publish(String topic, String message, int qos, OnMqttActionListener listener);

    public abstract void subscribe(String topic, int qos, OnMqttActionListener listener);

    public abstract void subscribe(String[] topic, int[] qos, OnMqttActionListener listener);

    public abstract void unsubscribe(String topic, OnMqttActionListener listener);

    public abstract void unsubscribe(String[] topic, OnMqttActionListener listener);
}
