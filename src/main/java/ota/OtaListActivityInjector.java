/*
 * Component contract that injects dependencies into a DeviceOtaListActivity.
 */
package ota;

import com.alnonix.lmiotappv4.ui.device.ota.DeviceOtaListActivity;

public interface OtaListActivityInjector {
  void injectOtaListActivity(DeviceOtaListActivity deviceOtaListActivity);
}
