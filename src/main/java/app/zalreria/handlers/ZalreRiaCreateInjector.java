package app.zalreria.handlers;

import com.alnonix.lmiotappv4.ui.user.ZalreRiaCreateActivity;

/**
 * Hilt injector for ZalreRiaCreateActivity: the application's component implements it.
 */
public interface ZalreRiaCreateInjector {
    void injectZalreRiaCreate(ZalreRiaCreateActivity activity);
}
