/*
 * Performs one-time injection of TestMonitorDateReportActivity when its context becomes available.
 * The injected flag on the activity short-circuits repeats, then the generated component, cast to
 * TestMonitorDateReportCallback, injects the activity.
 */
package app.test.coroutines;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import com.alnonix.lmiotappv4.ui.test.Hilt_TestMonitorDateReportActivity;
import com.alnonix.lmiotappv4.ui.test.TestMonitorDateReportActivity;

public class TestMonitorDateReportInjector implements OnContextAvailableListener {
  public final Hilt_TestMonitorDateReportActivity activity;

  public TestMonitorDateReportInjector(Hilt_TestMonitorDateReportActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (activity.injected) {
      return;
    }
    // Marked first, so a repeated callback skips injection.
    activity.injected = true;
    ((TestMonitorDateReportCallback) activity.generatedComponent()).inject(((TestMonitorDateReportActivity) activity));
  }

}
