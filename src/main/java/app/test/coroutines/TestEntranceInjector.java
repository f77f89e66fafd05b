/*
 * Injects dependencies into TestEntranceActivity when its context first becomes available, using
 * the activity's generated component cast to TestEntranceCallback.
 */
package app.test.coroutines;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import com.alnonix.lmiotappv4.ui.test.Hilt_TestEntranceActivity;
import com.alnonix.lmiotappv4.ui.test.TestEntranceActivity;

public class TestEntranceInjector implements OnContextAvailableListener {
  public final Hilt_TestEntranceActivity activity;

  public TestEntranceInjector(Hilt_TestEntranceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (activity.injected) {
      return;
    }
    // Set before injecting, so any later context callback returns at the check above.
    activity.injected = true;
    ((TestEntranceCallback) activity.generatedComponent()).inject(((TestEntranceActivity) activity));
  }

}
