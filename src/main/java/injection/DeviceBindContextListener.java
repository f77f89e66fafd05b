/*
 * Injects DeviceBindActivity's members once, when the activity's context becomes available, by
 * casting the activity's generated component to DeviceBindInjector and calling its inject method.
 */
package injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.alnonix.lmiotappv4.ui.device.detail.activity.DeviceBindActivity;
import com.alnonix.lmiotappv4.ui.device.detail.activity.Hilt_DeviceBindActivity;

public class DeviceBindContextListener implements OnContextAvailableListener {
  public final Hilt_DeviceBindActivity activity;

  public DeviceBindContextListener(Hilt_DeviceBindActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    Hilt_DeviceBindActivity target = activity;
    // The flag is set before injecting, so any later callback on the same activity does nothing;
    // the context argument is not used.
    if (!target.injected) {
      target.injected = true;
      ((DeviceBindInjector) target.generatedComponent()).injectDeviceBindActivity((DeviceBindActivity) target);
    }
  }
}
