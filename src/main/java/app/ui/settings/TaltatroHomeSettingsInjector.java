/*
 * Injects TaltatroHomeSettingsActivity once, when its context becomes available. The activity's
 * injected flag blocks repeats, and the generated component, cast to TaltatroHomeSettingsCallback,
 * performs the injection.
 */
package app.ui.settings;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import com.taltatro.app.oem.taltatro.ui.activity.Hilt_TaltatroHomeSettingsActivity;
import com.taltatro.app.oem.taltatro.ui.activity.TaltatroHomeSettingsActivity;

public class TaltatroHomeSettingsInjector implements OnContextAvailableListener {
  public final Hilt_TaltatroHomeSettingsActivity activity;

  public TaltatroHomeSettingsInjector(Hilt_TaltatroHomeSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (activity.injected) {
      return;
    }
    // Flag set first, so a repeated callback returns early.
    activity.injected = true;
    ((TaltatroHomeSettingsCallback) activity.generatedComponent()).inject(((TaltatroHomeSettingsActivity) activity));
  }

}
