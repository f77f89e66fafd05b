/*
 * Lets a component inject dependencies into a given DeviceDetailActivity.
 */
package app.devicedetail;

import com.alnonix.lmiotappv4.ui.device.detail.DeviceDetailActivity;

public interface DeviceDetailInjector {
    void inject(DeviceDetailActivity deviceDetailActivity);
}
