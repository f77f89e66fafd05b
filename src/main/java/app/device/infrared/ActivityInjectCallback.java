/*
 * Injects dependencies into a Hilt_InfraredChildCreateActivity once its context becomes available.
 * The listener holds the activity and is triggered by the context-aware callback, and it only
 * injects while the activity's injected flag is unset.
 */
package app.device.infrared;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;


import com.alnonix.lmiotappv4.ui.device.control.fragment.infraredtransponder.Hilt_InfraredChildCreateActivity;
import com.alnonix.lmiotappv4.ui.device.control.fragment.infraredtransponder.InfraredChildCreateActivity;

public class ActivityInjectCallback implements OnContextAvailableListener {

    public final Hilt_InfraredChildCreateActivity activity;

    public ActivityInjectCallback(Hilt_InfraredChildCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_InfraredChildCreateActivity activity = this.activity;
        // The flag is set before injecting, so a second callback, or a failed first attempt, never
        // injects again.
        if (!activity.injected) {
            activity.injected = true;
            ((InfraredChildCreateInjector) activity.generatedComponent())
                    .injectInfraredChild((InfraredChildCreateActivity) activity);
        }
    }
}
