/*
 * Member-injection contract for MutualControlActivity, implemented by the generated
 * ApplicationComponent.
 */
package injection;

import com.alnonix.lmiotappv4.ui.device.detail.activity.MutualControlActivity;

public interface MutualControlInjector {
  void injectMutualControlActivity(
      MutualControlActivity activity);
}
