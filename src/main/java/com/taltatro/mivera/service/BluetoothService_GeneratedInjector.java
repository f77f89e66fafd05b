package com.taltatro.mivera.service;

/**
 * Implemented by the app's service component: fills the injected fields of BluetoothService.
 */
public interface BluetoothService_GeneratedInjector {
    void injectBluetoothService(BluetoothService service);
}
