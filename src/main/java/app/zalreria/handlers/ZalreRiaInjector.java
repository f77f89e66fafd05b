package app.zalreria.handlers;

import com.alnonix.lmiotappv4.ui.user.ZalreRiaActivity;

/**
 * Hilt injector for ZalreRiaActivity: the application's component implements it.
 */
public interface ZalreRiaInjector {
    void injectZalreRia(ZalreRiaActivity activity);
}
