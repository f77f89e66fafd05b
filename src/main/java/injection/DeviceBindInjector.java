/*
 * Member-injection contract for DeviceBindActivity, implemented by the generated
 * ApplicationComponent.
 */
package injection;

import com.alnonix.lmiotappv4.ui.device.detail.activity.DeviceBindActivity;

public interface DeviceBindInjector {
  void injectDeviceBindActivity(
      DeviceBindActivity activity);
}
