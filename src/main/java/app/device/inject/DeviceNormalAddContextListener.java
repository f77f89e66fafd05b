package app.device.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.alnonix.lmiotappv4.ui.device.add.Hilt_DeviceNormalAddActivity;

/**
 * Injects DeviceNormalAddActivity when its context becomes available. The activity has no injected
 * fields, so injecting means building its component once, before its view models are asked for.
 */
public class DeviceNormalAddContextListener implements OnContextAvailableListener {
    public final Hilt_DeviceNormalAddActivity activity;

    public DeviceNormalAddContextListener(Hilt_DeviceNormalAddActivity activity) {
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
