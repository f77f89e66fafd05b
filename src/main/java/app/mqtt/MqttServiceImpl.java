/*
 * Wraps an Eclipse Paho asynchronous client behind the IMqttService contract and turns its
 * callbacks into state codes for onStateChanged and into listener calls. init must run before
 * connect, because it copies the server address into mServerIp and builds the connectOptions that
 * connect hands to Paho. connect creates the single client on first use and installs a
 * CallbackListener, which passes incoming messages to the registered arrival listeners. publish,
 * subscribe and unsubscribe stop early through failIfNotConnected, then report Paho's outcome
 * through runInMqttMessageThreadHandler. destroy tears the client down.
 */
package app.mqtt;

import com.taltatro.mqtt.sdk.ConnectOption;
import com.taltatro.mqtt.sdk.IMqttService;
import com.taltatro.mqtt.sdk.callback.OnMqttActionListener;

import java.io.UnsupportedEncodingException;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttAsyncClient;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttClientPersistence;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.eclipse.paho.client.mqttv3.persist.MqttDefaultFilePersistence;

public class MqttServiceImpl extends IMqttService {
    /**
     * Null until the first connect, and null again after a destroy whose teardown throws no
     * exception; failIfNotConnected treats null as a failure.
     */
    public IMqttAsyncClient client;
    /**
     * Never null, because the constructor substitutes a default ConnectOption when it is given
     * null.
     */
    public final ConnectOption option;
    /**
     * Built by init and passed to every connect call; it stays null if init never ran.
     */
    public MqttConnectOptions connectOptions;

    public MqttServiceImpl(ConnectOption mqttConnectOption) {
        System.out.println(MqttServiceImpl.class.getName()+" version: 1.0.1.3");
        option = mqttConnectOption == null ? new ConnectOption() : mqttConnectOption;
    }

    /**
     * Returns true when the caller must stop: reason code 0 means there is no client and 32109
     * means the client is not connected. The failure is posted through
     * runInMqttMessageThreadHandler, and a null listener only gets the boolean back.
     */
    public final boolean failIfNotConnected(final OnMqttActionListener listener) {
        if (client == null) {
            if (listener != null) {
                runInMqttMessageThreadHandler(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(new MqttException(0));
                    }
                });
            }
            return true;
        } else if (!client.isConnected()) {

            if (listener != null) {
                runInMqttMessageThreadHandler(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(new MqttException(32109));
                    }
                });
            }
            return true;
        }
        return false;
    }

    public final class CallbackListener implements MqttCallbackExtended {

        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            // Paho calls this after the first connect and after each automatic reconnect, so both
            // report 20003; the success branch in connect leaves state reporting to this method.
            mCurrentState = 20003;
            onStateChanged(20003, null);
        }

        @Override
        public void connectionLost(Throwable cause) {
            // The cause is passed on, and because init enables automatic reconnect, Paho retries
            // by itself and calls connectComplete again on success.
            mCurrentState = 20005;
            onStateChanged(20005, cause);
        }

        @Override
        public void messageArrived(final String topic, final MqttMessage message) {
            final String msg;
            try {
                // UTF-8 is supported on every Java platform, so this catch is not expected to run;
                // malformed bytes are replaced, not rejected.
                msg = new String(message.getPayload(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return;
            }


            if (mOnMessageArrivedListeners.isEmpty())
                return;

            // Walks from the last index down to zero, so a listener that removes itself during
            // onMessageArrived does not shift the lower indices still to be visited. Each listener
            // gets the server address, the topic and the decoded text.
            for (int i = mOnMessageArrivedListeners.size() - 1; i >= 0; i--) {
                mOnMessageArrivedListeners.get(i).onMessageArrived(mServerIp, topic, msg);
            }

        }

        /**
         * Publish outcomes already reach callers through the per-call action listener in publish.
         */
        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
        }
    }

    @Override
    public void connect() {
        // 修改状态
        mCurrentState = 20002;
        // 状态回调
        onStateChanged(20002, null);

        String serverUri = "tcp://" + mServerIp;

        try {
            // The client is built once and reused by later connects, so its server URI and the
            // random ID from generateClientId stay fixed even if mServerIp changes afterwards.
            if (client == null) {
                MqttClientPersistence clientPersistence;
                // File persistence is used only when the option is 2 and a non-empty directory is
                // set. Option 2 with a null or empty directory, or any other option value, falls
                // back to memory.
                if (option.getClientPersistence() == 2) {
                    String directory = option.getFilePersistenceDirectory();
                    if (directory == null || directory.length() == 0) {
                        clientPersistence = new MemoryPersistence();
                    } else {
                        clientPersistence = new MqttDefaultFilePersistence(directory);
                    }
                } else {
                    clientPersistence = new MemoryPersistence();
                }

                client = new MqttAsyncClient(serverUri, MqttClient.generateClientId(), clientPersistence);
            }

            // Installed again on every connect, replacing any callback set by an earlier call.
            client.setCallback(new CallbackListener());

            // Returns at once; success arrives later through connectComplete, and failure arrives
            // through the onFailure below.
            client.connect(connectOptions, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                }

                @Override
                public void onFailure(final IMqttToken asyncActionToken,
                    final Throwable exception) {
                    // An asynchronous failure reports 20004 with Paho's exception as the cause,
                    // while a synchronous MqttException in the catch below reports 20004 with a
                    // null cause.
                    mCurrentState = 20004;
                    onStateChanged(20004, exception);
                }
            });

        } catch (MqttException e) {
            // 修改状态
            mCurrentState = 20004;
            // 状态回调
            onStateChanged(20004, null);
        }
    }

    @Override
    public String getServerIp() {
        // Reads straight from the option rather than from mServerIp, so it works even before init.
        return option.getServerUri();
    }

    @Override
    public void init() {
        // 修改状态
        mCurrentState = 20001;
        // 状态回调
        onStateChanged(20001, null);

        mServerIp = option.getServerUri();

        mTag = MqttServiceImpl.class.getName() + "(" + mServerIp + ")";

        connectOptions = new MqttConnectOptions();
        // Fixes the protocol at MQTT 3.1.1, so Paho does not try other versions.
        connectOptions.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);

        String username = option.getUserName();
        // Credentials are set only when they are non-empty, so an empty user name or password
        // connects without that field.
        if (username != null && username.length() != 0) {
            // 和服务器约定的账号
            connectOptions.setUserName(username);
        }
        String password = option.getPassword();
        if (password != null && password.length() != 0) {
            // 和服务器约定的密码
            connectOptions.setPassword(password.toCharArray());
        }
        // Automatic reconnect lets Paho restore a dropped link by itself, which produces
        // connectionLost and then connectComplete; the other limits are copied unchanged from the
        // ConnectOption.
        connectOptions.setAutomaticReconnect(true);
        connectOptions.setConnectionTimeout(option.getConnectionTimeout());
        connectOptions.setMaxReconnectDelay(option.getMaxReconnectDelay());
        connectOptions.setKeepAliveInterval(option.getKeepAliveInterval());
        connectOptions.setMaxInflight(option.getMaxInflight());
    }

    @Override
    public void destroy() {
        // The base class is cleaned up first, even when the early return below skips the final
        // state report.
        super.destroy();

        if (client == null) {
            return;
        }

        // Listeners are dropped before disconnecting, so messages that arrive during shutdown
        // reach no one.
        clearOnMessageArrivedListener();

        // Any exception here is swallowed and skips the remaining steps, so client becomes null
        // only if disconnect, close and setCallback all succeed; 20010 is reported either way.
        try {
            client.disconnect();
            client.close();
            client.setCallback(null);
            client = null;
        } catch (Exception e) {

        }
        // 修改状态
        mCurrentState = 20010;
        // 状态回调
        onStateChanged(20010, null, true);
    }

    @Override
    public void publish(String topic, String body, int qos, final OnMqttActionListener listener) {
        // Returns early when there is no connected client; the failure has already been posted to
        // the listener.
        if (failIfNotConnected(listener))
            return;

        try {
            MqttMessage message = new MqttMessage(body.getBytes());
            // 0 最多一次 消息会收到：0次和1次
            // 1 最少一次 消息会收到：至少1次
            // 2 只能一次 消息只会收到：1次
            message.setQos(1);
            // Both outcomes are handed to runInMqttMessageThreadHandler instead of calling the
            // listener directly.
            client.publish(topic, message, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken arg0) {
                    if (listener != null) {
                        runInMqttMessageThreadHandler(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(IMqttToken arg0, final Throwable arg1) {
                    if (listener != null) {
                        runInMqttMessageThreadHandler(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(arg1);
                            }
                        });
                    }
                }
            });

        } catch (MqttException e) {
            // A synchronous MqttException reaches the listener directly on the calling thread,
            // unlike the asynchronous outcomes.
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    @Override
    public void subscribe(String topic, int qos, final OnMqttActionListener listener) {
        if (failIfNotConnected(listener))
            return;
        try {
            // The requested qos goes to Paho unchanged, and the outcome is posted through the
            // handler in the same way as publish.
            client.subscribe(topic, qos, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken arg0) {
                    if (listener != null) {
                        runInMqttMessageThreadHandler(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(IMqttToken arg0, final Throwable arg1) {
                    if (listener != null) {
                        runInMqttMessageThreadHandler(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(arg1);
                            }
                        });
                    }
                }
            });
        } catch (MqttException e) {
            if (listener != null) {
                listener.onFailure(e);
            }
        }

    }

    @Override
    public void unsubscribe(String topic, final OnMqttActionListener listener) {
        if (failIfNotConnected(listener))
            return;
        try {
            // Follows the same pattern as subscribe: an early exit when not connected, the outcome
            // posted through the handler, and synchronous exceptions delivered inline.
            client.unsubscribe(topic, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken arg0) {
                    if (listener != null) {
                        runInMqttMessageThreadHandler(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(IMqttToken arg0, final Throwable arg1) {
                    if (listener != null) {
                        runInMqttMessageThreadHandler(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(arg1);
                            }
                        });
                    }
                }
            });
        } catch (MqttException e) {
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    @Override
    public void subscribe(String[] topics, int[] qos, final OnMqttActionListener listener) {
        if (failIfNotConnected(listener))
            return;
        try {
            // Paho pairs topics[i] with qos[i] and expects both arrays to be the same length; one
            // token covers the whole batch, so the listener is told once.
            client.subscribe(topics, qos, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken arg0) {
                    if (listener != null) {
                        runInMqttMessageThreadHandler(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(IMqttToken arg0, final Throwable arg1) {
                    if (listener != null) {
                        runInMqttMessageThreadHandler(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(arg1);
                            }
                        });
                    }
                }
            });
        } catch (MqttException e) {
            if (listener != null) {
                listener.onFailure(e);
            }
        }

    }

    @Override
    public void unsubscribe(String[] topic, final OnMqttActionListener listener) {
        if (failIfNotConnected(listener))
            return;
        try {
            // One call removes all the listed topics, and the listener is notified once for the
            // batch.
            client.unsubscribe(topic, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken arg0) {
                    if (listener != null) {
                        runInMqttMessageThreadHandler(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(IMqttToken arg0, final Throwable arg1) {
                    if (listener != null) {
                        runInMqttMessageThreadHandler(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailure(arg1);
                            }
                        });
                    }
                }
            });
        } catch (MqttException e) {
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }
}
