package com.taltatro.mivera.service;

/**
 * Implemented by the app's service component: fills the injected fields of MqttMessageService.
 */
public interface MqttMessageService_GeneratedInjector {
    void injectMqttMessageService(MqttMessageService service);
}
