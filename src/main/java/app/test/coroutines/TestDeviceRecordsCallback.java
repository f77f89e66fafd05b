/*
 * Injection entry point the generated component implements for TestDeviceRecordsActivity.
 */
package app.test.coroutines;

import com.alnonix.lmiotappv4.ui.test.TestDeviceRecordsActivity;

public interface TestDeviceRecordsCallback {
  void inject(TestDeviceRecordsActivity activity);
}
