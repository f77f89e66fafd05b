/*
 * Injection entry point the generated component implements for TestMonitorDateReportActivity.
 */
package app.test.coroutines;

import com.alnonix.lmiotappv4.ui.test.TestMonitorDateReportActivity;

public interface TestMonitorDateReportCallback {
  void inject(TestMonitorDateReportActivity activity);
}
