package com.taltatro.mqtt.sdk.callback;

/**
 * mqtt操作监听器
 */
public interface OnMqttActionListener {
    /**
     * 成功
     */
    void onSuccess();

    /**
     * 失败
     */
    void onFailure(Throwable exception);
}
