/*
 * On the first context-available callback, the activity's members are injected, and the injected
 * flag it shares with the activity makes every later call a no-op.
 */
package app.zalreria.handlers;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import com.alnonix.lmiotappv4.ui.user.Hilt_ZalreRiaActivity;
import com.alnonix.lmiotappv4.ui.user.ZalreRiaActivity;

/**
 * Injects ZalreRiaActivity once its context is available (registered by Hilt_ZalreRiaActivity).
 */
public class ZalreRiaInjectListener implements OnContextAvailableListener {

    public final Hilt_ZalreRiaActivity activity;

    public ZalreRiaInjectListener(Hilt_ZalreRiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // generatedComponent() must return a ZalreRiaInjector and the activity must be a
            // ZalreRiaActivity, or the casts throw ClassCastException.
            activity.injected = true;
            ((ZalreRiaInjector) activity.generatedComponent()).injectZalreRia((ZalreRiaActivity) activity);
        }
    }
}
