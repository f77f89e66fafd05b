package com.taltatro.mqtt.sdk.callback;

/**
 * 监听mqtt连接变化接口
 */

public interface OnMqttStateChangedListener {

    /**
     * 连接状态发生变化回调
     * @param message 详细消息说明
     * @param messageCode 对应消息说明的标识
     * @param exception 可能连接发生错误时回调异常信息
     */
    void onStateChanged(String message, int messageCode, Throwable exception);
}
