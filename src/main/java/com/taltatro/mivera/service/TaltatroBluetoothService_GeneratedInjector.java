package com.taltatro.mivera.service;

/**
 * Implemented by the app's service component: fills the injected fields of TaltatroBluetoothService.
 */
public interface TaltatroBluetoothService_GeneratedInjector {
    void injectTaltatroBluetoothService(TaltatroBluetoothService service);
}
