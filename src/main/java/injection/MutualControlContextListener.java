/*
 * Injects MutualControlActivity's members once, when the activity's context becomes available, by
 * casting the activity's generated component to MutualControlInjector and calling its inject
 * method.
 */
package injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.alnonix.lmiotappv4.ui.device.detail.activity.Hilt_MutualControlActivity;
import com.alnonix.lmiotappv4.ui.device.detail.activity.MutualControlActivity;

public class MutualControlContextListener implements OnContextAvailableListener {
  public final Hilt_MutualControlActivity activity;

  public MutualControlContextListener(Hilt_MutualControlActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    Hilt_MutualControlActivity target = activity;
    // The flag is set before injecting, so any later callback on the same activity does nothing;
    // the context argument is not used.
    if (!target.injected) {
      target.injected = true;
      ((MutualControlInjector) target.generatedComponent()).injectMutualControlActivity((MutualControlActivity) target);
    }
  }
}
