package com.taltatro.mqtt.sdk.callback;

/**
 * 消息到达监听器
 */
public interface OnMessageArrivedListener {

    /**
     * 接收到消息后回调
     *
     * @param topic   主题类型
     * @param message 接收到的消息
     * @param method  消息的加密方式
     */
    void onMessageArrived(String topic, String message, String method);
}
