package com.alnonix.lmiotappv4.ui.main;

/**
 * Implemented by the app's activity component: fills the injected members of MainActivity.
 */
public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity activity);
}
