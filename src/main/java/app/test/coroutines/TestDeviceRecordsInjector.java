/*
 * Runs field injection for TestDeviceRecordsActivity once its context becomes available. The
 * activity's injected flag stops a second pass, and the activity's generated component, cast to
 * TestDeviceRecordsCallback, does the injection.
 */
package app.test.coroutines;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import com.alnonix.lmiotappv4.ui.test.Hilt_TestDeviceRecordsActivity;
import com.alnonix.lmiotappv4.ui.test.TestDeviceRecordsActivity;

public class TestDeviceRecordsInjector implements OnContextAvailableListener {
  public final Hilt_TestDeviceRecordsActivity activity;

  public TestDeviceRecordsInjector(Hilt_TestDeviceRecordsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (activity.injected) {
      return;
    }
    activity.injected = true;
    ((TestDeviceRecordsCallback) activity.generatedComponent()).inject(((TestDeviceRecordsActivity) activity));
  }

}
