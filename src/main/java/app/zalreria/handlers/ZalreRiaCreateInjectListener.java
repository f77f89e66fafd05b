/*
 * Runs member injection for the activity the first time a context becomes available. The
 * activity's injected flag, which both objects share, makes every later callback do nothing.
 */
package app.zalreria.handlers;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import com.alnonix.lmiotappv4.ui.user.Hilt_ZalreRiaCreateActivity;
import com.alnonix.lmiotappv4.ui.user.ZalreRiaCreateActivity;

/**
 * Injects ZalreRiaCreateActivity once its context is available (registered by Hilt_ZalreRiaCreateActivity).
 */
public class ZalreRiaCreateInjectListener implements OnContextAvailableListener {

    public final Hilt_ZalreRiaCreateActivity activity;

    public ZalreRiaCreateInjectListener(Hilt_ZalreRiaCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is set before injecting, so a repeated callback on this activity returns
            // without injecting again.
            activity.injected = true;
            ((ZalreRiaCreateInjector) activity.generatedComponent()).injectZalreRiaCreate((ZalreRiaCreateActivity) activity);
        }
    }
}
