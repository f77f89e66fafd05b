/*
 * Shared singleton factory; each createProvider call builds and returns a new ScanProvider
 * instance.
 */
package app.ui.providers;

import a9.ProviderBase;

import t8.ScanProvider;

import z8.Provider;

public class ProviderFactoryA extends ProviderBase {
    public static final ProviderFactoryA INSTANCE = new ProviderFactoryA();

    @Override
    public Provider createProvider() {
        return new ScanProvider();
    }
}
