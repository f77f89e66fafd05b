package com.alnonix.lmiotappv4.ui.device.control.fragment.galririx;

import app.galririx.GalriRixListCallback;

import app.galririx.GalriRixListListener;

public abstract class Hilt_GalriRixListActivity extends GalriRixBaseActivity {
    public boolean injected3 = false;

    public Hilt_GalriRixListActivity() {
        super();
        // Listener called once the context is available.
        addOnContextAvailableListener(new GalriRixListCallback(this));
    }

    @Override
    public void inject() {
        // This uses its own flag and does not call super.inject(), so only onGalriRixListReady runs
        // for this class, and only on the first call.
        if (!injected3) {
            injected3 = true;
            ((GalriRixListListener) generatedComponent()).onGalriRixListReady((GalriRixListActivity) this);
        }
    }
}
