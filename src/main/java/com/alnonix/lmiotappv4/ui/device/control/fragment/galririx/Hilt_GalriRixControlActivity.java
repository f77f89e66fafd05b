package com.alnonix.lmiotappv4.ui.device.control.fragment.galririx;

import app.galririx.GalriRixControlCallback;

import app.galririx.GalriRixControlListener;

public abstract class Hilt_GalriRixControlActivity extends GalriRixBaseActivity {
    public boolean injected2 = false;

    public Hilt_GalriRixControlActivity() {
        // super() registers the base listener first, so this listener is added after it.
        super();
        // Listener called once the context is available.
        addOnContextAvailableListener(new GalriRixControlCallback(this));
    }

    @Override
    public void inject() {
        // This flag is separate from the base's injected flag, and super.inject() is never called,
        // so only onGalriRixControlReady runs, once.
        if (!injected2) {
            injected2 = true;
            ((GalriRixControlListener) generatedComponent()).onGalriRixControlReady((GalriRixControlActivity) this);
        }
    }
}
