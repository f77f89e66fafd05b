/*
 * Shared singleton factory; each createProvider call builds and returns a new ConfigProvider
 * instance.
 */
package app.ui.providers;

import a9.ProviderBase;

import t8.ConfigProvider;

import z8.Provider;

public class ProviderFactoryB extends ProviderBase {
    public static final ProviderFactoryB INSTANCE = new ProviderFactoryB();

    @Override
    public Provider createProvider() {
        return new ConfigProvider();
    }
}
