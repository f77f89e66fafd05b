/*
 * Context-available listener that performs Hilt injection for the OTA list activity by casting its
 * generated component to OtaListActivityInjector.
 */
package ota;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.alnonix.lmiotappv4.ui.device.ota.DeviceOtaListActivity;
import com.alnonix.lmiotappv4.ui.device.ota.Hilt_DeviceOtaListActivity;

public class OtaListActivityInjectorImpl implements OnContextAvailableListener {

    public final Hilt_DeviceOtaListActivity activity;

    public OtaListActivityInjectorImpl(Hilt_DeviceOtaListActivity activity) {
        this.activity = activity;
    }

    // Injects the activity once, when its context becomes available.
    @Override
    public void onContextAvailable(Context context) {
        // The injected flag is set before injecting, so later context callbacks skip the
        // injection.
        if (!activity.injected) {
            activity.injected = true;
            ((OtaListActivityInjector) activity.generatedComponent()).injectOtaListActivity((DeviceOtaListActivity) activity);
        }
    }

}
