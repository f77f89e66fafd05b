package app.devicecontrol.jump;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.alnonix.lmiotappv4.ui.device.control.Hilt_DeviceControlActivity;

/**
 * Injects DeviceControlActivity when its context becomes available. The activity has no injected
 * fields, so injecting means building its component once, before its view models are asked for.
 */
public class DeviceControlInjector implements OnContextAvailableListener {
    public final Hilt_DeviceControlActivity activity;

    public DeviceControlInjector(Hilt_DeviceControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            activity.generatedComponent();
        }
    }
}
