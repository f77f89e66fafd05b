/*
 * Injection entry point the generated component implements for TestEntranceActivity.
 */
package app.test.coroutines;

import com.alnonix.lmiotappv4.ui.test.TestEntranceActivity;

public interface TestEntranceCallback {
  void inject(TestEntranceActivity activity);
}
