/*
 * Runs dependency injection for the device detail activity once its context is available, by
 * casting the activity's generated component to DeviceDetailInjector and passing it the activity.
 */
package app.devicedetail;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;


import com.alnonix.lmiotappv4.ui.device.detail.DeviceDetailActivity;
import com.alnonix.lmiotappv4.ui.device.detail.Hilt_DeviceDetailActivity;

public class DeviceDetailContextListener implements OnContextAvailableListener {
    public final Hilt_DeviceDetailActivity activity;

    public DeviceDetailContextListener(Hilt_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_DeviceDetailActivity hiltActivity = this.activity;
        // Inject only once, the first time a context becomes available.
        if (!hiltActivity.injected) {
            // The flag is set before inject runs, so later callbacks skip injection even if this
            // call throws.
            hiltActivity.injected = true;
            ((DeviceDetailInjector) hiltActivity.generatedComponent()).inject((DeviceDetailActivity) hiltActivity);
        }
    }
}
