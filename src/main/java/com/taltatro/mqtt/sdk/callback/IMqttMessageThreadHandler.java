/*
 * Lets the SDK's user decide which thread runs each Runnable passed to execute.
 */
package com.taltatro.mqtt.sdk.callback;

/**
 * 自定义线程
 */
public interface IMqttMessageThreadHandler {

    void execute(Runnable run);
}
