/*
 * Shared singleton factory; each createProvider call returns a newly built ControlProvider
 * instance.
 */
package app.ui.providers;

import a9.ProviderBase;

import t8.ControlProvider;

import z8.Provider;

public class ProviderFactoryC extends ProviderBase {
  public static final ProviderFactoryC INSTANCE = new ProviderFactoryC();

  @Override
  public Provider createProvider() {
    return new ControlProvider();
  }
}
